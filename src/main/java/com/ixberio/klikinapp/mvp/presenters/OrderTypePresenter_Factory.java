/*
 * Builds OrderTypePresenter instances for Dagger. get() fetches one use case from each of the
 * three providers, passes them to the constructor, then lets the members injector fill in any
 * injectable fields or methods on the new instance before returning it; each call yields a new
 * presenter. The static create method wraps the same four arguments in a new factory.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTypePresenter_Factory implements Factory<OrderTypePresenter> {
  private final MembersInjector<OrderTypePresenter> membersInjector;
  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;
  private final Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider;
  private final Provider<GetPromotionsUsecase> getPromotionsUseCaseProvider;

  public OrderTypePresenter_Factory(MembersInjector<OrderTypePresenter> membersInjector,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUseCaseProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getOrderPromotionsUsecaseProvider != null;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    assert getOrderSlotsUsecaseProvider != null;
    this.getOrderSlotsUsecaseProvider = getOrderSlotsUsecaseProvider;
    assert getPromotionsUseCaseProvider != null;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
  }

  @Override
  public OrderTypePresenter get() {
    OrderTypePresenter instance = new OrderTypePresenter(
        getOrderPromotionsUsecaseProvider.get(),
        getOrderSlotsUsecaseProvider.get(),
        getPromotionsUseCaseProvider.get());
    // Runs after construction, so any member injection sees a fully built presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderTypePresenter> create(MembersInjector<OrderTypePresenter> membersInjector,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUseCaseProvider) {  
    return new OrderTypePresenter_Factory(membersInjector, getOrderPromotionsUsecaseProvider, getOrderSlotsUsecaseProvider, getPromotionsUseCaseProvider);
  }
}
