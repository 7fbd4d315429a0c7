/*
 * Produces GetCouponsUsecase instances, each built with a PromotionsRepository taken from the
 * stored provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCouponsUsecase_Factory implements Factory<GetCouponsUsecase> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public GetCouponsUsecase_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    // This assertion applies only when assertions are enabled; otherwise a null provider surfaces
    // at the first get().
    assert promotionsRepositoryProvider != null;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public GetCouponsUsecase get() {
    // A distinct use case is created per call, wrapping the repository the provider returns.
    return new GetCouponsUsecase(promotionsRepositoryProvider.get());
  }

  public static Factory<GetCouponsUsecase> create(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new GetCouponsUsecase_Factory(promotionsRepositoryProvider);
  }
}
