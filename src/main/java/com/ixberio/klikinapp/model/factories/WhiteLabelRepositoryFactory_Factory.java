/*
 * A Dagger Factory that builds a new WhiteLabelRepositoryFactory per get call from a mock-source
 * provider and a REST-source provider. The static create method only stores the providers, and
 * neither is asked for an instance until get.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.WhiteLabelMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.WhiteLabelRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhiteLabelRepositoryFactory_Factory implements Factory<WhiteLabelRepositoryFactory> {
  private final Provider<WhiteLabelMockDataSource> mockDataSourceProvider;
  private final Provider<WhiteLabelRestDataSource> restDataSourceProvider;

  public WhiteLabelRepositoryFactory_Factory(Provider<WhiteLabelMockDataSource> mockDataSourceProvider, Provider<WhiteLabelRestDataSource> restDataSourceProvider) {
    // Java asserts check only when assertions are enabled. Otherwise a null provider is accepted
    // here and only fails when get dereferences it.
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
  }

  @Override
  public WhiteLabelRepositoryFactory get() {
    // The mock source goes first, matching the order of the WhiteLabelRepositoryFactory
    // constructor.
    return new WhiteLabelRepositoryFactory(mockDataSourceProvider.get(), restDataSourceProvider.get());
  }

  public static Factory<WhiteLabelRepositoryFactory> create(Provider<WhiteLabelMockDataSource> mockDataSourceProvider, Provider<WhiteLabelRestDataSource> restDataSourceProvider) {
    return new WhiteLabelRepositoryFactory_Factory(mockDataSourceProvider, restDataSourceProvider);
  }
}
