/*
 * Fills an OrderContactActivity's injected fields: the BaseActivity injector runs first, then
 * mPresenter takes whatever its provider returns on each injection. The static create method only
 * wraps the constructor, whose asserts reject null dependencies only when assertions are enabled.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderContactActivity_MembersInjector implements MembersInjector<OrderContactActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<OrderContactPresenter> mPresenterProvider;

  public OrderContactActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<OrderContactPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderContactActivity instance) {
    // A null activity fails here, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first so the subclass field is set last.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OrderContactActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<OrderContactPresenter> mPresenterProvider) {
    return new OrderContactActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
