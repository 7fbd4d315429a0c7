/*
 * A Dagger factory held as a single enum constant. Each get call builds a new data source, since
 * the source has no dependencies.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum CommercesMockDataSource_Factory implements Factory<CommercesMockDataSource> {
INSTANCE;

  @Override
  public CommercesMockDataSource get() {
    return new CommercesMockDataSource();
  }

  public static Factory<CommercesMockDataSource> create() {
    return INSTANCE;
  }
}
