/*
 * A Dagger Factory that builds a new QrCodesRepositoryFactory on each get call from two providers,
 * one for the mock source and one for the REST source. The static create method only wraps the
 * providers, and nothing is resolved until get runs.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.QrCodesMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.QrCodesRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodesRepositoryFactory_Factory implements Factory<QrCodesRepositoryFactory> {
  private final Provider<QrCodesMockDataSource> mockDataSourceProvider;
  private final Provider<QrCodesRestDataSource> restDataSourceProvider;

  public QrCodesRepositoryFactory_Factory(Provider<QrCodesMockDataSource> mockDataSourceProvider, Provider<QrCodesRestDataSource> restDataSourceProvider) {
    // Java asserts only check when assertions are enabled. With them off, a null provider is
    // stored here and fails later in get.
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
  }

  @Override
  public QrCodesRepositoryFactory get() {
    // The arguments follow the constructor's order, mock first and then REST.
    return new QrCodesRepositoryFactory(mockDataSourceProvider.get(), restDataSourceProvider.get());
  }

  public static Factory<QrCodesRepositoryFactory> create(Provider<QrCodesMockDataSource> mockDataSourceProvider, Provider<QrCodesRestDataSource> restDataSourceProvider) {
    return new QrCodesRepositoryFactory_Factory(mockDataSourceProvider, restDataSourceProvider);
  }
}
