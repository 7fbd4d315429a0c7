/*
 * Implements dagger's Factory for CustomersRepositoryFactory by holding providers for the REST and
 * mock customers sources. Each get call asks both providers for a value and passes them to the
 * factory constructor. create offers a static way to build this object.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.CustomersMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomersRepositoryFactory_Factory implements Factory<CustomersRepositoryFactory> {
  private final Provider<CustomersRestDataSource> restDataSourceProvider;
  private final Provider<CustomersMockDataSource> mockDataSourceProvider;

  public CustomersRepositoryFactory_Factory(Provider<CustomersRestDataSource> restDataSourceProvider, Provider<CustomersMockDataSource> mockDataSourceProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider is kept and the failure
    // surfaces at the first get call.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  @Override
  public CustomersRepositoryFactory get() {
    // Every call returns a new CustomersRepositoryFactory, and provider scoping decides whether
    // its data sources are shared.
    return new CustomersRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<CustomersRepositoryFactory> create(Provider<CustomersRestDataSource> restDataSourceProvider, Provider<CustomersMockDataSource> mockDataSourceProvider) {
    return new CustomersRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
