package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetFranchisePublicInfoUsecase. On each get it asks the stored provider for a
 * commerces repository and returns a new use case built around it.
 */
public final class GetFranchisePublicInfoUsecase_Factory implements Factory<GetFranchisePublicInfoUsecase> {
  private final Provider<CommercesRepository> commercesRepositoryProvider;

  public GetFranchisePublicInfoUsecase_Factory(
      Provider<CommercesRepository> commercesRepositoryProvider) {
    // Effective only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException in get.
    assert commercesRepositoryProvider != null;
    this.commercesRepositoryProvider = commercesRepositoryProvider;
  }

  @Override
  public GetFranchisePublicInfoUsecase get() {
    return new GetFranchisePublicInfoUsecase(commercesRepositoryProvider.get());
  }

  public static Factory<GetFranchisePublicInfoUsecase> create(
      Provider<CommercesRepository> commercesRepositoryProvider) {
    return new GetFranchisePublicInfoUsecase_Factory(commercesRepositoryProvider);
  }
}
