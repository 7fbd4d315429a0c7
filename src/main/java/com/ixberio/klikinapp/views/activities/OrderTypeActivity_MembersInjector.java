/*
 * Fills the injected fields of an OrderTypeActivity in one call: the BaseActivity injector runs
 * first for the base class's fields, then the presenter field is set from its provider. The
 * constructor and the static create factory only store these two collaborators; nothing is
 * injected until injectMembers is called with a non-null activity.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTypeActivity_MembersInjector implements MembersInjector<OrderTypeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<OrderTypePresenter> mPresenterProvider;

  public OrderTypeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<OrderTypePresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass's own field, so both levels are set by this
    // single call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OrderTypeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<OrderTypePresenter> mPresenterProvider) {
    return new OrderTypeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
