/*
 * Fills a CartDetailsActivity for injection. It calls the BaseActivity members injector first and
 * then assigns mPresenter from its provider, which is queried on every injection.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartDetailsActivity_MembersInjector implements MembersInjector<CartDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CartDetailsPresenter> mPresenterProvider;

  public CartDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<CartDetailsPresenter> mPresenterProvider) {
    // With assertions disabled these checks are skipped, and a null argument shows up only when
    // injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CartDetailsActivity instance) {
    // Rejects a null activity up front with a NullPointerException and a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CartDetailsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<CartDetailsPresenter> mPresenterProvider) {
    return new CartDetailsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
