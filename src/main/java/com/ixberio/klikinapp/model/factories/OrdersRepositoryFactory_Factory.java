/*
 * Implements dagger's Factory for OrdersRepositoryFactory. It keeps providers for the REST and
 * mock orders sources, and each get call draws from both to build a new factory. create is a
 * static wrapper around the constructor.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.OrdersMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.OrdersRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersRepositoryFactory_Factory implements Factory<OrdersRepositoryFactory> {
  private final Provider<OrdersRestDataSource> restDataSourceProvider;
  private final Provider<OrdersMockDataSource> mockDataSourceProvider;

  public OrdersRepositoryFactory_Factory(Provider<OrdersRestDataSource> restDataSourceProvider, Provider<OrdersMockDataSource> mockDataSourceProvider) {
    // Active only with assertions enabled. Otherwise a null provider is stored and fails later, in
    // get.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  @Override
  public OrdersRepositoryFactory get() {
    // Builds a fresh OrdersRepositoryFactory on every call from the current provider values.
    return new OrdersRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<OrdersRepositoryFactory> create(Provider<OrdersRestDataSource> restDataSourceProvider, Provider<OrdersMockDataSource> mockDataSourceProvider) {
    return new OrdersRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
