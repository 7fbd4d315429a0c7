/*
 * Completes dependency injection for an OrderCategoryDetailsFragment: the supertype injector
 * handles BaseFragment's own members, then mPresenter comes from the details presenter provider.
 * create is a static shortcut for the constructor.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.OrderCategoryDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCategoryDetailsFragment_MembersInjector implements MembersInjector<OrderCategoryDetailsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<OrderCategoryDetailsPresenter> mPresenterProvider;

  public OrderCategoryDetailsFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<OrderCategoryDetailsPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails with a
    // NullPointerException on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderCategoryDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider call per injection, and the fragment keeps the presenter it returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OrderCategoryDetailsFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<OrderCategoryDetailsPresenter> mPresenterProvider) {
    return new OrderCategoryDetailsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
