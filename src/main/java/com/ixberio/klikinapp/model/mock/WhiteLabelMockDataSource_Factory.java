/*
 * Dagger factory whose create() returns the single INSTANCE; each get() call builds a new
 * WhiteLabelMockDataSource.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum WhiteLabelMockDataSource_Factory implements Factory<WhiteLabelMockDataSource> {
INSTANCE;

  @Override
  public WhiteLabelMockDataSource get() {
    return new WhiteLabelMockDataSource();
  }

  public static Factory<WhiteLabelMockDataSource> create() {
    return INSTANCE;
  }
}
