/*
 * Implements dagger's Factory for PromotionsRepositoryFactory by keeping providers for the REST
 * and mock promotions sources. Each get call takes a value from each provider and builds a new
 * factory from them. create is a static shortcut for constructing this object.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.PromotionsMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PromotionsRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionsRepositoryFactory_Factory implements Factory<PromotionsRepositoryFactory> {
  private final Provider<PromotionsRestDataSource> restDataSourceProvider;
  private final Provider<PromotionsMockDataSource> mockDataSourceProvider;

  public PromotionsRepositoryFactory_Factory(Provider<PromotionsRestDataSource> restDataSourceProvider, Provider<PromotionsMockDataSource> mockDataSourceProvider) {
    // Effective only with assertions enabled. Otherwise a null provider slips through and fails at
    // the first get call.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  @Override
  public PromotionsRepositoryFactory get() {
    // No instance is cached here. Every call builds a new PromotionsRepositoryFactory from what
    // the two providers currently supply.
    return new PromotionsRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<PromotionsRepositoryFactory> create(Provider<PromotionsRestDataSource> restDataSourceProvider, Provider<PromotionsMockDataSource> mockDataSourceProvider) {
    return new PromotionsRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
