/*
 * Gives a TutorialFragment its TutorialPresenter after first letting the supertype injector fill
 * BaseFragment's members. Both collaborators are fixed when the injector is built.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TutorialPresenter> mPresenterProvider;

  public TutorialFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<TutorialPresenter> mPresenterProvider) {
    // These assertions are skipped unless the JVM enables them.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // mPresenter is overwritten on every injection with the provider's next result.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TutorialFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<TutorialPresenter> mPresenterProvider) {
    return new TutorialFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
