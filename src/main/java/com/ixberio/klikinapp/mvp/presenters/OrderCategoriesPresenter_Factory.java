/*
 * Dagger factory that builds an OrderCategoriesPresenter on each get() call. It asks the provider
 * for a GetProductCategoriesUsecase and passes it to the constructor, then lets the members
 * injector fill the presenter's injected fields before returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCategoriesPresenter_Factory implements Factory<OrderCategoriesPresenter> {
  private final MembersInjector<OrderCategoriesPresenter> membersInjector;

  private final Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider;

  public OrderCategoriesPresenter_Factory(
      MembersInjector<OrderCategoriesPresenter> membersInjector,
      Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getProductCategoriesUsecaseProvider != null;
    this.getProductCategoriesUsecaseProvider = getProductCategoriesUsecaseProvider;
  }

  @Override
  public OrderCategoriesPresenter get() {
    // Nothing is cached: each call makes a new presenter, and the provider decides whether the use
    // case is new or shared.
    OrderCategoriesPresenter instance =
        new OrderCategoriesPresenter(getProductCategoriesUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderCategoriesPresenter> create(
      MembersInjector<OrderCategoriesPresenter> membersInjector,
      Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider) {
    return new OrderCategoriesPresenter_Factory(membersInjector, getProductCategoriesUsecaseProvider);
  }
}
