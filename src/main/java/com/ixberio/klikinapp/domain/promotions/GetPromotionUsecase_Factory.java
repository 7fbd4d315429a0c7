/*
 * Supplies GetPromotionUsecase instances, each constructed with a PromotionsRepository from the
 * injected provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPromotionUsecase_Factory implements Factory<GetPromotionUsecase> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public GetPromotionUsecase_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    // This null check depends on assertions being enabled; without them, a null provider is
    // noticed only inside get().
    assert promotionsRepositoryProvider != null;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public GetPromotionUsecase get() {
    // Each call produces a separate use case around whatever repository the provider hands back at
    // that moment.
    return new GetPromotionUsecase(promotionsRepositoryProvider.get());
  }

  public static Factory<GetPromotionUsecase> create(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new GetPromotionUsecase_Factory(promotionsRepositoryProvider);
  }
}
