/*
 * A Dagger factory held as a single enum constant. Each get call builds a new data source, since
 * the source has no dependencies.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum CustomersMockDataSource_Factory implements Factory<CustomersMockDataSource> {
INSTANCE;

  @Override
  public CustomersMockDataSource get() {
    return new CustomersMockDataSource();
  }

  public static Factory<CustomersMockDataSource> create() {
    return INSTANCE;
  }
}
