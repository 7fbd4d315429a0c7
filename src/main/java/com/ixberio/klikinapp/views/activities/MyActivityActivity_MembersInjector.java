/*
 * Injects a MyActivityActivity by running the CustomerListActivity injector first and then
 * assigning a MyOrdersListPresenter from its provider. The static create method is a plain wrapper
 * around the constructor.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyActivityActivity_MembersInjector implements MembersInjector<MyActivityActivity> {
  private final MembersInjector<CustomerListActivity> supertypeInjector;
  private final Provider<MyOrdersListPresenter> mPresenterProvider;

  public MyActivityActivity_MembersInjector(MembersInjector<CustomerListActivity> supertypeInjector, Provider<MyOrdersListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyActivityActivity instance) {
    // A null target throws a NullPointerException with a message instead of failing later inside
    // the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so inherited fields are ready before the presenter field is set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyActivityActivity> create(MembersInjector<CustomerListActivity> supertypeInjector, Provider<MyOrdersListPresenter> mPresenterProvider) {
    return new MyActivityActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
