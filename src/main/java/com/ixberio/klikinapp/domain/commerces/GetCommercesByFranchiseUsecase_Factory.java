/*
 * Dagger factory for GetCommercesByFranchiseUsecase. It holds a provider of the commerces
 * repository, and each get call fetches one from it and wraps it in a newly built use case.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCommercesByFranchiseUsecase_Factory implements Factory<GetCommercesByFranchiseUsecase> {
  private final Provider<CommercesRepository> commercesRepositoryProvider;

  public GetCommercesByFranchiseUsecase_Factory(
      Provider<CommercesRepository> commercesRepositoryProvider) {
    // Assertions are usually disabled at runtime, so this check may not run; a null provider would
    // then fail with a NullPointerException inside get.
    assert commercesRepositoryProvider != null;
    this.commercesRepositoryProvider = commercesRepositoryProvider;
  }

  @Override
  public GetCommercesByFranchiseUsecase get() {
    return new GetCommercesByFranchiseUsecase(commercesRepositoryProvider.get());
  }

  public static Factory<GetCommercesByFranchiseUsecase> create(
      Provider<CommercesRepository> commercesRepositoryProvider) {
    return new GetCommercesByFranchiseUsecase_Factory(commercesRepositoryProvider);
  }
}
