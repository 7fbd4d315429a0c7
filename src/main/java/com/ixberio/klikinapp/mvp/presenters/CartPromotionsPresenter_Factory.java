/*
 * Builds a CartPromotionsPresenter on each get() call. It pulls a CreateOrderUsecase and a
 * CreatePaymentUsecase from their providers and passes them to the constructor. It then hands the
 * new instance to the members injector before returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPromotionsPresenter_Factory implements Factory<CartPromotionsPresenter> {
  private final MembersInjector<CartPromotionsPresenter> membersInjector;

  private final Provider<CreateOrderUsecase> createOrderUsecaseProvider;

  private final Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;

  public CartPromotionsPresenter_Factory(
      MembersInjector<CartPromotionsPresenter> membersInjector,
      Provider<CreateOrderUsecase> createOrderUsecaseProvider,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider) {
    // These asserts check the arguments only when the JVM runs with assertions enabled. Without
    // that, a null argument is stored and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createOrderUsecaseProvider != null;
    this.createOrderUsecaseProvider = createOrderUsecaseProvider;
    assert createPaymentUsecaseProvider != null;
    this.createPaymentUsecaseProvider = createPaymentUsecaseProvider;
  }

  @Override
  public CartPromotionsPresenter get() {
    // Java evaluates the arguments left to right, so the order provider is asked before the
    // payment provider, matching the constructor's parameter order.
    CartPromotionsPresenter instance =
        new CartPromotionsPresenter(
            createOrderUsecaseProvider.get(),
            createPaymentUsecaseProvider.get());
    // Member injection runs after construction because it needs a finished instance to write into.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CartPromotionsPresenter> create(
      MembersInjector<CartPromotionsPresenter> membersInjector,
      Provider<CreateOrderUsecase> createOrderUsecaseProvider,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider) {
    return new CartPromotionsPresenter_Factory(
        membersInjector,
        createOrderUsecaseProvider,
        createPaymentUsecaseProvider);
  }
}
