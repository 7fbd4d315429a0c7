/*
 * Dagger factory that creates a new RewardDetailsPresenter on every get(). It passes the
 * RedeemPromotionUsecase from its provider to the constructor and then runs the members injector
 * on the result.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardDetailsPresenter_Factory implements Factory<RewardDetailsPresenter> {
  private final MembersInjector<RewardDetailsPresenter> membersInjector;
  private final Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  public RewardDetailsPresenter_Factory(MembersInjector<RewardDetailsPresenter> membersInjector,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider) {
    // These asserts run only with assertions enabled; without them, a null provider surfaces as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert redeemPromotionUsecaseProvider != null;
    this.redeemPromotionUsecaseProvider = redeemPromotionUsecaseProvider;
  }

  @Override
  public RewardDetailsPresenter get() {
    // The provider is queried on each call, so whether presenters share a use case depends on how
    // it is bound.
    RewardDetailsPresenter instance = new RewardDetailsPresenter(redeemPromotionUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RewardDetailsPresenter> create(MembersInjector<RewardDetailsPresenter> membersInjector,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider) {
    return new RewardDetailsPresenter_Factory(membersInjector, redeemPromotionUsecaseProvider);
  }
}
