/*
 * Produces a new MyCouponsPresenter per get() call. It passes the GetCouponsUsecase from its
 * provider to the constructor, then applies the members injector.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCouponsPresenter_Factory implements Factory<MyCouponsPresenter> {
  private final MembersInjector<MyCouponsPresenter> membersInjector;
  private final Provider<GetCouponsUsecase> getCouponsUsecaseProvider;

  public MyCouponsPresenter_Factory(MembersInjector<MyCouponsPresenter> membersInjector,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider) {
    // These null checks apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCouponsUsecaseProvider != null;
    this.getCouponsUsecaseProvider = getCouponsUsecaseProvider;
  }

  @Override
  public MyCouponsPresenter get() {
    // Each call asks the provider again, so whether presenters share one usecase depends on the
    // provider's scope.
    MyCouponsPresenter instance = new MyCouponsPresenter(getCouponsUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyCouponsPresenter> create(MembersInjector<MyCouponsPresenter> membersInjector,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider) {
    return new MyCouponsPresenter_Factory(membersInjector, getCouponsUsecaseProvider);
  }
}
