/*
 * Injects a CommerceCatalogueFragment in two steps: base-class members go through the supertype
 * injector, then the catalogue presenter goes into mPresenter. The static create factory and the
 * constructor build the same object.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceCatalogueFragment_MembersInjector implements MembersInjector<CommerceCatalogueFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CommerceCataloguePresenter> mPresenterProvider;

  public CommerceCatalogueFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<CommerceCataloguePresenter> mPresenterProvider) {
    // With assertions disabled these checks do nothing, so a null argument is only noticed when
    // injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommerceCatalogueFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are set first and mPresenter is assigned last.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CommerceCatalogueFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<CommerceCataloguePresenter> mPresenterProvider) {
    return new CommerceCatalogueFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
