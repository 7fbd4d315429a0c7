/*
 * Injects a HomeActivity in a fixed order: the BaseActivity fields first, then a new HomePresenter
 * and a new CommercesListPresenter, each taken from its Provider. The static create method builds
 * the injector from the supertype injector and the two providers.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HomePresenter> mPresenterProvider;
  private final Provider<CommercesListPresenter> mCommercesListPresenterProvider;

  public HomeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<HomePresenter> mPresenterProvider, Provider<CommercesListPresenter> mCommercesListPresenterProvider) {
    // The asserts only run when assertions are enabled, so a null provider can otherwise slip
    // through until injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mCommercesListPresenterProvider != null;
    this.mCommercesListPresenterProvider = mCommercesListPresenterProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own fields, so anything the supertype
    // injects is already set when the presenters are assigned.
    supertypeInjector.injectMembers(instance);
    // A Provider may return a new or a shared instance per get(); this injector does not choose
    // which.
    instance.mPresenter = mPresenterProvider.get();
    instance.mCommercesListPresenter = mCommercesListPresenterProvider.get();
  }

  public static MembersInjector<HomeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<HomePresenter> mPresenterProvider, Provider<CommercesListPresenter> mCommercesListPresenterProvider) {
    return new HomeActivity_MembersInjector(supertypeInjector, mPresenterProvider, mCommercesListPresenterProvider);
  }
}
