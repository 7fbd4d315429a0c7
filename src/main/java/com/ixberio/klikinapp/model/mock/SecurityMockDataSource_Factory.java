/*
 * Dagger factory whose create() returns the single INSTANCE; each get() call builds a new
 * SecurityMockDataSource.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum SecurityMockDataSource_Factory implements Factory<SecurityMockDataSource> {
INSTANCE;

  @Override
  public SecurityMockDataSource get() {
    return new SecurityMockDataSource();
  }

  public static Factory<SecurityMockDataSource> create() {
    return INSTANCE;
  }
}
