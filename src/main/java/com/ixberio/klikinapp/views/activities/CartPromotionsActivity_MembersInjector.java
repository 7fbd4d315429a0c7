/*
 * Injects a CartPromotionsActivity. The BaseActivity injector runs on it first, then mPresenter
 * receives a fresh get() from the presenter provider, once for each injectMembers call.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartPromotionsActivity_MembersInjector implements MembersInjector<CartPromotionsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CartPromotionsPresenter> mPresenterProvider;

  public CartPromotionsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<CartPromotionsPresenter> mPresenterProvider) {
    // Assert statements only take effect with assertions on; otherwise a null injector or provider
    // fails later, when injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CartPromotionsActivity instance) {
    // A null instance is refused straight away with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared higher in the class hierarchy are set before the presenter field declared
    // here.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CartPromotionsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<CartPromotionsPresenter> mPresenterProvider) {
    return new CartPromotionsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
