/*
 * Dagger factory for OrderCategoryDetailsPresenter. Each get() takes a use case from the provider,
 * passes it to the constructor, and then runs the members injector on the new instance before
 * returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCategoryDetailsPresenter_Factory implements Factory<OrderCategoryDetailsPresenter> {
  private final MembersInjector<OrderCategoryDetailsPresenter> membersInjector;
  private final Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider;

  public OrderCategoryDetailsPresenter_Factory(
      MembersInjector<OrderCategoryDetailsPresenter> membersInjector,
      Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    // These null checks run only when Java assertions are enabled; without them, a null argument
    // is stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getProductsByCategoryUsecaseProvider != null;
    this.getProductsByCategoryUsecaseProvider = getProductsByCategoryUsecaseProvider;
  }

  @Override
  public OrderCategoryDetailsPresenter get() {
    OrderCategoryDetailsPresenter instance =
        new OrderCategoryDetailsPresenter(getProductsByCategoryUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that returns the factory typed as the Factory interface, built from the
   * same two arguments.
   */
  public static Factory<OrderCategoryDetailsPresenter> create(
      MembersInjector<OrderCategoryDetailsPresenter> membersInjector,
      Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    return new OrderCategoryDetailsPresenter_Factory(membersInjector, getProductsByCategoryUsecaseProvider);
  }
}
