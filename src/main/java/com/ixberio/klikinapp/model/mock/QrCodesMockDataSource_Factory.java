/*
 * Dagger factory whose create() returns the single INSTANCE; each get() call builds a new
 * QrCodesMockDataSource.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum QrCodesMockDataSource_Factory implements Factory<QrCodesMockDataSource> {
INSTANCE;

  @Override
  public QrCodesMockDataSource get() {
    return new QrCodesMockDataSource();
  }

  public static Factory<QrCodesMockDataSource> create() {
    return INSTANCE;
  }
}
