/*
 * Injects an OrderCategoriesFragment by running the BaseFragment injector on it, then storing a
 * presenter from the provider in mPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCategoriesFragment_MembersInjector implements MembersInjector<OrderCategoriesFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<OrderCategoriesPresenter> mPresenterProvider;

  public OrderCategoriesFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<OrderCategoriesPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderCategoriesFragment instance) {
    // A null fragment stops here with a clear message, before either dependency is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so mPresenter is the last field set.
    supertypeInjector.injectMembers(instance);
    // The fragment gets whatever instance the provider hands out; the provider's scope decides
    // whether fragments share it.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OrderCategoriesFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<OrderCategoriesPresenter> mPresenterProvider) {
    return new OrderCategoriesFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
