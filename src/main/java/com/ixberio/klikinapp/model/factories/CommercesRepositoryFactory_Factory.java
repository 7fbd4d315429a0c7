/*
 * Implements dagger's Factory for CommercesRepositoryFactory. It stores providers for the REST and
 * mock commerces sources and combines their values into a new factory on each get. The static
 * create simply wraps the constructor.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.CommercesMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommercesRepositoryFactory_Factory implements Factory<CommercesRepositoryFactory> {
  private final Provider<CommercesRestDataSource> restDataSourceProvider;
  private final Provider<CommercesMockDataSource> mockDataSourceProvider;

  public CommercesRepositoryFactory_Factory(Provider<CommercesRestDataSource> restDataSourceProvider, Provider<CommercesMockDataSource> mockDataSourceProvider) {
    // The checks run only with assertions enabled. Otherwise a null provider passes through here
    // and fails when get dereferences it.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  @Override
  public CommercesRepositoryFactory get() {
    // No caching happens here: every call creates a fresh CommercesRepositoryFactory from whatever
    // the two providers currently supply.
    return new CommercesRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<CommercesRepositoryFactory> create(Provider<CommercesRestDataSource> restDataSourceProvider, Provider<CommercesMockDataSource> mockDataSourceProvider) {
    return new CommercesRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
