/*
 * Fills the injectable fields of a NewOrderActivity: the BaseActivity injector sets the inherited
 * fields, then mPresenter is taken from its provider. create is a static factory that does the
 * same as the constructor.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrderActivity_MembersInjector implements MembersInjector<NewOrderActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NewOrderPresenter> mPresenterProvider;

  public NewOrderActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<NewOrderPresenter> mPresenterProvider) {
    // The asserts only run when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewOrderActivity instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before the subclass field, which gets whatever the provider
    // returns on this call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewOrderActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<NewOrderPresenter> mPresenterProvider) {
    return new NewOrderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
