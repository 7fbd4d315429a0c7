/*
 * Gives a CommerceMoreInfoFragment its presenter after handing any BaseFragment members to the
 * supertype injector. Each injectMembers call asks the provider again.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceMoreInfoFragment_MembersInjector implements MembersInjector<CommerceMoreInfoFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CommerceMoreInfoPresenter> mPresenterProvider;

  public CommerceMoreInfoFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<CommerceMoreInfoPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommerceMoreInfoFragment instance) {
    // Throws a NullPointerException with an explicit message, rather than letting the supertype
    // injector fail.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs once per injection, so injecting the same fragment again replaces its presenter with
    // whatever the provider returns next.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CommerceMoreInfoFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<CommerceMoreInfoPresenter> mPresenterProvider) {
    return new CommerceMoreInfoFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
