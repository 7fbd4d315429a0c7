/*
 * Injects a FavoriteCommercesActivity in two steps: the injector for its BaseActivity part runs
 * first, then mPresenter is taken from the provider, which is asked once each time members are
 * injected.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteCommercesActivity_MembersInjector implements MembersInjector<FavoriteCommercesActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FavoriteCommercesListPresenter> mPresenterProvider;

  public FavoriteCommercesActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<FavoriteCommercesListPresenter> mPresenterProvider) {
    // These asserts do nothing unless assertions are enabled, in which case a null argument would
    // only fail during injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FavoriteCommercesActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent class is handled first, so its fields are ready before the subclass's presenter
    // is set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FavoriteCommercesActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<FavoriteCommercesListPresenter> mPresenterProvider) {
    return new FavoriteCommercesActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
