/*
 * Dagger factory whose create() returns the single INSTANCE; each get() call builds a new
 * PointsMockDataSource.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum PointsMockDataSource_Factory implements Factory<PointsMockDataSource> {
INSTANCE;

  @Override
  public PointsMockDataSource get() {
    return new PointsMockDataSource();
  }

  public static Factory<PointsMockDataSource> create() {
    return INSTANCE;
  }
}
