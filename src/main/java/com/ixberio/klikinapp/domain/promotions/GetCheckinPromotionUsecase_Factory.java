/*
 * Creates GetCheckinPromotionUsecase objects, each wired to a PromotionsRepository obtained from
 * the injected provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCheckinPromotionUsecase_Factory implements Factory<GetCheckinPromotionUsecase> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public GetCheckinPromotionUsecase_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    // Unless assertions are enabled, this line has no effect, and a null provider first fails
    // inside get().
    assert promotionsRepositoryProvider != null;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public GetCheckinPromotionUsecase get() {
    // Each call builds a fresh use case; whether the repository instance is shared depends on how
    // the provider is scoped.
    return new GetCheckinPromotionUsecase(promotionsRepositoryProvider.get());
  }

  public static Factory<GetCheckinPromotionUsecase> create(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new GetCheckinPromotionUsecase_Factory(promotionsRepositoryProvider);
  }
}
