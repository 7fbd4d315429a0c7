/*
 * Fills a CheckBookingFragment's fields: first the ones BaseFragment declares, through the
 * supertype injector, then mPresenter from the presenter provider.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckBookingFragment_MembersInjector implements MembersInjector<CheckBookingFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CheckBookingPresenter> mPresenterProvider;

  public CheckBookingFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<CheckBookingPresenter> mPresenterProvider) {
    // Asserts only run with assertions enabled; otherwise a null collaborator is stored and fails
    // later, on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CheckBookingFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider's scope decides whether this is a new presenter or a shared one.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CheckBookingFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<CheckBookingPresenter> mPresenterProvider) {
    return new CheckBookingFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
