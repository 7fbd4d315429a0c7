/*
 * Dagger factory whose create() returns the single INSTANCE; each get() call builds a new
 * OrdersMockDataSource.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum OrdersMockDataSource_Factory implements Factory<OrdersMockDataSource> {
INSTANCE;

  @Override
  public OrdersMockDataSource get() {
    return new OrdersMockDataSource();
  }

  public static Factory<OrdersMockDataSource> create() {
    return INSTANCE;
  }
}
