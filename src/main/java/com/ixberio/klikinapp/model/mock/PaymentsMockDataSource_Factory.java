/*
 * Dagger factory whose create() returns the single INSTANCE; each get() call builds a new
 * PaymentsMockDataSource.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum PaymentsMockDataSource_Factory implements Factory<PaymentsMockDataSource> {
INSTANCE;

  @Override
  public PaymentsMockDataSource get() {
    return new PaymentsMockDataSource();
  }

  public static Factory<PaymentsMockDataSource> create() {
    return INSTANCE;
  }
}
