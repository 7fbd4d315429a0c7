/*
 * Dagger factory for GetCommerceUsecase. It asks the stored provider for a repository on every get
 * and builds a new use case each time, so every caller gets its own instance.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCommerceUsecase_Factory implements Factory<GetCommerceUsecase> {
  private final Provider<CommercesRepository> commercesRepositoryProvider;

  public GetCommerceUsecase_Factory(
      Provider<CommercesRepository> commercesRepositoryProvider) {
    // Only checked when assertions are enabled; a null provider otherwise goes unnoticed until get
    // dereferences it.
    assert commercesRepositoryProvider != null;
    this.commercesRepositoryProvider = commercesRepositoryProvider;
  }

  @Override
  public GetCommerceUsecase get() {
    return new GetCommerceUsecase(commercesRepositoryProvider.get());
  }

  public static Factory<GetCommerceUsecase> create(
      Provider<CommercesRepository> commercesRepositoryProvider) {
    return new GetCommerceUsecase_Factory(commercesRepositoryProvider);
  }
}
