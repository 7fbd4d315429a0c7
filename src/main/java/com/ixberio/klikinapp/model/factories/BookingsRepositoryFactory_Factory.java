/*
 * Supplies BookingsRepositoryFactory instances through dagger's Factory interface. It holds
 * providers for the REST and mock bookings sources and asks each for a value whenever get runs.
 * create is a static shortcut to the constructor.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.BookingsMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.BookingsRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingsRepositoryFactory_Factory implements Factory<BookingsRepositoryFactory> {
  private final Provider<BookingsRestDataSource> restDataSourceProvider;
  private final Provider<BookingsMockDataSource> mockDataSourceProvider;

  public BookingsRepositoryFactory_Factory(Provider<BookingsRestDataSource> restDataSourceProvider, Provider<BookingsMockDataSource> mockDataSourceProvider) {
    // Java assertions run only when enabled in the JVM. Without them a null provider is stored and
    // fails later, inside get.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  @Override
  public BookingsRepositoryFactory get() {
    // Each call builds a new factory and pulls values from both providers. Whether those values
    // are shared depends on how the providers are scoped.
    return new BookingsRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<BookingsRepositoryFactory> create(Provider<BookingsRestDataSource> restDataSourceProvider, Provider<BookingsMockDataSource> mockDataSourceProvider) {
    return new BookingsRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
