/*
 * Builds VerifyDiscountCodeUsecase objects by passing each one a PromotionsRepository that get()
 * pulls from the provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyDiscountCodeUsecase_Factory implements Factory<VerifyDiscountCodeUsecase> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public VerifyDiscountCodeUsecase_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    // This guard works only when assertions are enabled; without them, a null provider would first
    // fail inside get().
    assert promotionsRepositoryProvider != null;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public VerifyDiscountCodeUsecase get() {
    // The provider is asked again on each call, and every call yields a distinct use case
    // instance.
    return new VerifyDiscountCodeUsecase(promotionsRepositoryProvider.get());
  }

  public static Factory<VerifyDiscountCodeUsecase> create(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new VerifyDiscountCodeUsecase_Factory(promotionsRepositoryProvider);
  }
}
