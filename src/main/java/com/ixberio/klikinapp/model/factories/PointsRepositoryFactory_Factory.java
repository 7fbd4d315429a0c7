/*
 * Implements dagger's Factory for PointsRepositoryFactory. Providers for the REST and mock points
 * sources are stored once, and each get call pulls a value from both to build a new factory.
 * create builds this object statically.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.PointsMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PointsRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsRepositoryFactory_Factory implements Factory<PointsRepositoryFactory> {
  private final Provider<PointsRestDataSource> restDataSourceProvider;
  private final Provider<PointsMockDataSource> mockDataSourceProvider;

  public PointsRepositoryFactory_Factory(Provider<PointsRestDataSource> restDataSourceProvider, Provider<PointsMockDataSource> mockDataSourceProvider) {
    // Only enforced with assertions enabled. Otherwise a null provider is accepted and the failure
    // appears in get.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  @Override
  public PointsRepositoryFactory get() {
    // Returns a new factory on each call, built from fresh provider values.
    return new PointsRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<PointsRepositoryFactory> create(Provider<PointsRestDataSource> restDataSourceProvider, Provider<PointsMockDataSource> mockDataSourceProvider) {
    return new PointsRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
