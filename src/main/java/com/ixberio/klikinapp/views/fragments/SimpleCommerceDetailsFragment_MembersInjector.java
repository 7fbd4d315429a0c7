/*
 * Injects a SimpleCommerceDetailsFragment: base-class members go to the supertype injector first,
 * then the fragment's mPresenter is taken from its provider, in that order on each call.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.SimpleCommerceDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleCommerceDetailsFragment_MembersInjector implements MembersInjector<SimpleCommerceDetailsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SimpleCommerceDetailsPresenter> mPresenterProvider;

  public SimpleCommerceDetailsFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<SimpleCommerceDetailsPresenter> mPresenterProvider) {
    // These checks only run when assertions are enabled, so a null is not caught at construction
    // in a normal run.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SimpleCommerceDetailsFragment instance) {
    if (instance == null) {
      // Rejects a null fragment before touching either dependency.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider sets the presenter's lifetime; this line only stores it.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SimpleCommerceDetailsFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<SimpleCommerceDetailsPresenter> mPresenterProvider) {
    return new SimpleCommerceDetailsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
