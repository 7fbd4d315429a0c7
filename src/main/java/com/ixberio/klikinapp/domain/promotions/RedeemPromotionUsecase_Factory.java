/*
 * Produces RedeemPromotionUsecase instances, each wired to a PromotionsRepository taken from the
 * held provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemPromotionUsecase_Factory implements Factory<RedeemPromotionUsecase> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public RedeemPromotionUsecase_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    // This check is evaluated only when assertions are enabled; otherwise a null provider goes
    // undetected until get() dereferences it.
    assert promotionsRepositoryProvider != null;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public RedeemPromotionUsecase get() {
    // A fresh use case is built per call; whether repositories are shared depends on the
    // provider's scope.
    return new RedeemPromotionUsecase(promotionsRepositoryProvider.get());
  }

  public static Factory<RedeemPromotionUsecase> create(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new RedeemPromotionUsecase_Factory(promotionsRepositoryProvider);
  }
}
