/*
 * Implements dagger's Factory for PaymentsRepositoryFactory. It holds providers for the REST and
 * mock payments sources, and get asks each for a value before calling the factory constructor.
 * create is the static entry point that wraps the constructor.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.PaymentsMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PaymentsRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsRepositoryFactory_Factory implements Factory<PaymentsRepositoryFactory> {
  private final Provider<PaymentsRestDataSource> restDataSourceProvider;
  private final Provider<PaymentsMockDataSource> mockDataSourceProvider;

  public PaymentsRepositoryFactory_Factory(Provider<PaymentsRestDataSource> restDataSourceProvider, Provider<PaymentsMockDataSource> mockDataSourceProvider) {
    // Checked only when assertions are enabled. Without them a null provider is kept and get fails
    // on it.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  @Override
  public PaymentsRepositoryFactory get() {
    // Each call creates a new PaymentsRepositoryFactory, and provider scoping decides whether the
    // data sources inside it are shared.
    return new PaymentsRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<PaymentsRepositoryFactory> create(Provider<PaymentsRestDataSource> restDataSourceProvider, Provider<PaymentsMockDataSource> mockDataSourceProvider) {
    return new PaymentsRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
