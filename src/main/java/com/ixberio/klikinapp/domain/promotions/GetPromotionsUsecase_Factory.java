/*
 * Creates GetPromotionsUsecase objects, each given a PromotionsRepository pulled from the stored
 * provider when get() runs.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPromotionsUsecase_Factory implements Factory<GetPromotionsUsecase> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public GetPromotionsUsecase_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    // This assertion has an effect only when assertions are enabled; otherwise a null provider
    // first fails in get().
    assert promotionsRepositoryProvider != null;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public GetPromotionsUsecase get() {
    // Every call returns a new use case, and the repository is requested from the provider each
    // time.
    return new GetPromotionsUsecase(promotionsRepositoryProvider.get());
  }

  public static Factory<GetPromotionsUsecase> create(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new GetPromotionsUsecase_Factory(promotionsRepositoryProvider);
  }
}
