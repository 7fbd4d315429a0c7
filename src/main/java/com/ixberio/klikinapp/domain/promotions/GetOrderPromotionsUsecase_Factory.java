/*
 * Builds GetOrderPromotionsUsecase objects, handing each a PromotionsRepository that get() takes
 * from the provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderPromotionsUsecase_Factory implements Factory<GetOrderPromotionsUsecase> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public GetOrderPromotionsUsecase_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    // This guard runs only with assertions enabled; otherwise a null provider would only fail once
    // get() dereferences it.
    assert promotionsRepositoryProvider != null;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public GetOrderPromotionsUsecase get() {
    // The provider is queried on every call, and each call returns a newly constructed use case.
    return new GetOrderPromotionsUsecase(promotionsRepositoryProvider.get());
  }

  public static Factory<GetOrderPromotionsUsecase> create(
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new GetOrderPromotionsUsecase_Factory(promotionsRepositoryProvider);
  }
}
