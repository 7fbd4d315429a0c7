/*
 * Dagger factory for SearchCommercesUsecase. Each get call takes a commerces repository from the
 * provider and constructs a fresh use case around it.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCommercesUsecase_Factory implements Factory<SearchCommercesUsecase> {
  private final Provider<CommercesRepository> commercesRepositoryProvider;

  public SearchCommercesUsecase_Factory(
      Provider<CommercesRepository> commercesRepositoryProvider) {
    // This check runs only when assertions are enabled; without it a null provider fails at the
    // first get.
    assert commercesRepositoryProvider != null;
    this.commercesRepositoryProvider = commercesRepositoryProvider;
  }

  @Override
  public SearchCommercesUsecase get() {
    return new SearchCommercesUsecase(commercesRepositoryProvider.get());
  }

  public static Factory<SearchCommercesUsecase> create(
      Provider<CommercesRepository> commercesRepositoryProvider) {
    return new SearchCommercesUsecase_Factory(commercesRepositoryProvider);
  }
}
