/*
 * Fills the injectable fields of a MyCouponsActivity. It first runs the injector for
 * CustomerListActivity so the inherited fields are set, then assigns mPresenter from its provider.
 * create is a static factory that does the same as the constructor.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponsActivity_MembersInjector implements MembersInjector<MyCouponsActivity> {
  private final MembersInjector<CustomerListActivity> supertypeInjector;
  private final Provider<MyCouponsPresenter> mPresenterProvider;

  public MyCouponsActivity_MembersInjector(MembersInjector<CustomerListActivity> supertypeInjector, Provider<MyCouponsPresenter> mPresenterProvider) {
    // The asserts only run when assertions are enabled, so with them off a null argument is stored
    // as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyCouponsActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so inherited fields are ready before the subclass field; the
    // presenter is whatever the provider returns on this call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyCouponsActivity> create(MembersInjector<CustomerListActivity> supertypeInjector, Provider<MyCouponsPresenter> mPresenterProvider) {
    return new MyCouponsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
