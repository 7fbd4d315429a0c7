/*
 * Fills the injected fields of a CartCheckoutActivity. It runs the BaseActivity injector first,
 * then sets mPresenter by asking the provider once per injection.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartCheckoutActivity_MembersInjector implements MembersInjector<CartCheckoutActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CartCheckoutPresenter> mPresenterProvider;

  public CartCheckoutActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<CartCheckoutPresenter> mPresenterProvider) {
    // These asserts only check anything when assertions are enabled; otherwise a null provider is
    // noticed only at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CartCheckoutActivity instance) {
    // A null target fails at once with a clear message instead of failing inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent-class fields are filled before the subclass field, following the inheritance order.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CartCheckoutActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<CartCheckoutPresenter> mPresenterProvider) {
    return new CartCheckoutActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
