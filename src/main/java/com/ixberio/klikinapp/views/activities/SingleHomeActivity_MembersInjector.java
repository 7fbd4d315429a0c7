/*
 * Fills the injected fields of a SingleHomeActivity. It keeps a BaseActivity injector and a
 * SingleHomePresenter provider, and on each injectMembers call it injects the base fields before
 * setting mPresenter.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleHomeActivity_MembersInjector implements MembersInjector<SingleHomeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SingleHomePresenter> mPresenterProvider;

  public SingleHomeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SingleHomePresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled. Without them, a null is stored and shows up
    // as an exception during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SingleHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass step comes first, so BaseActivity's fields are ready before the subclass
    // field is set.
    supertypeInjector.injectMembers(instance);
    // A fresh provider call per injection; sharing of the presenter depends on how the provider is
    // scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SingleHomeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SingleHomePresenter> mPresenterProvider) {
    return new SingleHomeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
