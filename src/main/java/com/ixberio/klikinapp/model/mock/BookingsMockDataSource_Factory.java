/*
 * A Dagger factory held as a single enum constant. Each get call builds a new data source, since
 * the source has no dependencies.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum BookingsMockDataSource_Factory implements Factory<BookingsMockDataSource> {
INSTANCE;

  @Override
  public BookingsMockDataSource get() {
    return new BookingsMockDataSource();
  }

  public static Factory<BookingsMockDataSource> create() {
    return INSTANCE;
  }
}
