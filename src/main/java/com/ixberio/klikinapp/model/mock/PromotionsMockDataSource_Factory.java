/*
 * Dagger factory whose create() returns the single INSTANCE; each get() call builds a new
 * PromotionsMockDataSource.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum PromotionsMockDataSource_Factory implements Factory<PromotionsMockDataSource> {
INSTANCE;

  @Override
  public PromotionsMockDataSource get() {
    return new PromotionsMockDataSource();
  }

  public static Factory<PromotionsMockDataSource> create() {
    return INSTANCE;
  }
}
