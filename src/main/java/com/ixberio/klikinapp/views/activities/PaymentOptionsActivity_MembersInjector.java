/*
 * Fills the injected fields of a PaymentOptionsActivity: the BaseActivity injector fills the
 * inherited fields, then the payment presenter is taken from its provider. The constructor and the
 * static create factory only keep both collaborators; injection happens only when injectMembers
 * receives a non-null activity.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentOptionsActivity_MembersInjector implements MembersInjector<PaymentOptionsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PaymentPresenter> mPresenterProvider;

  public PaymentOptionsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PaymentOptionsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked for a presenter on each injection, after the base-class fields are
    // already set.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PaymentOptionsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentPresenter> mPresenterProvider) {
    return new PaymentOptionsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
