/*
 * Supplies CheckDiscountCodesAvailabilityUsecase instances, each constructed with a
 * PromotionsRepository pulled from the held provider whenever get() runs.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckDiscountCodesAvailabilityUsecase_Factory implements Factory<CheckDiscountCodesAvailabilityUsecase> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public CheckDiscountCodesAvailabilityUsecase_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    // This check is evaluated only when assertions are enabled; otherwise a null provider is
    // detected only when get() calls it.
    assert promotionsRepositoryProvider != null;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public CheckDiscountCodesAvailabilityUsecase get() {
    // The provider is consulted each time, so every call returns a different use case object.
    return new CheckDiscountCodesAvailabilityUsecase(promotionsRepositoryProvider.get());
  }

  public static Factory<CheckDiscountCodesAvailabilityUsecase> create(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new CheckDiscountCodesAvailabilityUsecase_Factory(promotionsRepositoryProvider);
  }
}
