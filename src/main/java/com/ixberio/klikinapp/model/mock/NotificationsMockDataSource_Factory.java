/*
 * Dagger factory whose create() returns the single INSTANCE; each get() call builds a new
 * NotificationsMockDataSource.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum NotificationsMockDataSource_Factory implements Factory<NotificationsMockDataSource> {
INSTANCE;

  @Override
  public NotificationsMockDataSource get() {
    return new NotificationsMockDataSource();
  }

  public static Factory<NotificationsMockDataSource> create() {
    return INSTANCE;
  }
}
