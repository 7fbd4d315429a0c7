/*
 * Fills the injected fields of a RewardDetailsActivity. The constructor or create stores an
 * injector for BaseActivity and a presenter provider, and injectMembers first runs the
 * BaseActivity injection and then sets mPresenter.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardDetailsActivity_MembersInjector implements MembersInjector<RewardDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RewardDetailsPresenter> mPresenterProvider;

  public RewardDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<RewardDetailsPresenter> mPresenterProvider) {
    // These asserts reject null only when assertions are enabled. Otherwise a null argument is
    // stored and fails later, on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RewardDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own field, so the whole inheritance chain
    // is injected in one call.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call, so its scope decides whether activities share one
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RewardDetailsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<RewardDetailsPresenter> mPresenterProvider) {
    return new RewardDetailsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
