/*
 * A Dagger Factory that creates a new SecurityRepositoryFactory on every get call, taking one
 * instance from each of its two providers. The static create method only wraps the providers, so
 * nothing is resolved until get.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.SecurityMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityRepositoryFactory_Factory implements Factory<SecurityRepositoryFactory> {
  private final Provider<SecurityRestDataSource> restDataSourceProvider;
  private final Provider<SecurityMockDataSource> mockDataSourceProvider;

  public SecurityRepositoryFactory_Factory(Provider<SecurityRestDataSource> restDataSourceProvider, Provider<SecurityMockDataSource> mockDataSourceProvider) {
    // Java asserts only run when assertions are enabled. With them off, a null provider is kept
    // and fails later in get.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  @Override
  public SecurityRepositoryFactory get() {
    // REST comes first here, matching the order of the SecurityRepositoryFactory constructor.
    return new SecurityRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<SecurityRepositoryFactory> create(Provider<SecurityRestDataSource> restDataSourceProvider, Provider<SecurityMockDataSource> mockDataSourceProvider) {
    return new SecurityRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
