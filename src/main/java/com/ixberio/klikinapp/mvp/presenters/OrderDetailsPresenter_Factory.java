/*
 * Dagger factory that builds OrderDetailsPresenter. It holds one Provider for each constructor
 * dependency plus a MembersInjector. get() asks each provider for a value, calls the constructor
 * with them and then runs member injection on the new instance. The static create method is
 * another way to call the constructor with the same arguments.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final MembersInjector<OrderDetailsPresenter> membersInjector;
  private final Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider;
  private final Provider<GetPaymentUsecase> getPaymentUsecaseProvider;
  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;
  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;
  private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

  public OrderDetailsPresenter_Factory(
      MembersInjector<OrderDetailsPresenter> membersInjector,
      Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider,
      Provider<GetPaymentUsecase> getPaymentUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is
    // accepted here and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getOrderByIdUsecaseProvider != null;
    this.getOrderByIdUsecaseProvider = getOrderByIdUsecaseProvider;
    assert getPaymentUsecaseProvider != null;
    this.getPaymentUsecaseProvider = getPaymentUsecaseProvider;
    assert getOrderConfigUsecaseProvider != null;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
    assert getOrderPromotionsUsecaseProvider != null;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    assert getPromotionsUsecaseProvider != null;
    this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // The providers are called on each get() in the order of the constructor's parameters, and
    // each value goes to the matching parameter.
    OrderDetailsPresenter instance =
        new OrderDetailsPresenter(
            getOrderByIdUsecaseProvider.get(),
            getPaymentUsecaseProvider.get(),
            getOrderConfigUsecaseProvider.get(),
            getOrderPromotionsUsecaseProvider.get(),
            getPromotionsUsecaseProvider.get());
    // Member injection runs after the constructor returns, so fields it injects into the presenter
    // or its superclass are still unset while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a new factory with the same arguments the constructor takes, typed as the Factory
   * interface.
   */
  public static Factory<OrderDetailsPresenter> create(
      MembersInjector<OrderDetailsPresenter> membersInjector,
      Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider,
      Provider<GetPaymentUsecase> getPaymentUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    return new OrderDetailsPresenter_Factory(
        membersInjector,
        getOrderByIdUsecaseProvider,
        getPaymentUsecaseProvider,
        getOrderConfigUsecaseProvider,
        getOrderPromotionsUsecaseProvider,
        getPromotionsUsecaseProvider);
  }
}
