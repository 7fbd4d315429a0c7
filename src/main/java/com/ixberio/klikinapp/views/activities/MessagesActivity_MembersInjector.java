/*
 * Injects a MessagesActivity by running the CustomerListActivity injector first and then assigning
 * a MessagesPresenter from its provider. Its supertype is CustomerListActivity, not BaseActivity,
 * matching the class hierarchy.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesActivity_MembersInjector implements MembersInjector<MessagesActivity> {
  private final MembersInjector<CustomerListActivity> supertypeInjector;
  private final Provider<MessagesPresenter> mPresenterProvider;

  public MessagesActivity_MembersInjector(MembersInjector<CustomerListActivity> supertypeInjector, Provider<MessagesPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessagesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the supertype injector first fills any fields declared on CustomerListActivity and
    // above before mPresenter is set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessagesActivity> create(MembersInjector<CustomerListActivity> supertypeInjector, Provider<MessagesPresenter> mPresenterProvider) {
    return new MessagesActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
