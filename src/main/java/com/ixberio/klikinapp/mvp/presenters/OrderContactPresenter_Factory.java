/*
 * Dagger factory for OrderContactPresenter, which needs three use cases: payment creation, order
 * creation and customer editing. Each get() pulls one value from each provider and builds the
 * presenter through its constructor. It then runs the members injector, so injected fields are set
 * before the presenter is handed out.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderContactPresenter_Factory implements Factory<OrderContactPresenter> {
  private final MembersInjector<OrderContactPresenter> membersInjector;
  private final Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;
  private final Provider<CreateOrderUsecase> createOrderUsecaseProvider;
  private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  public OrderContactPresenter_Factory(MembersInjector<OrderContactPresenter> membersInjector,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<CreateOrderUsecase> createOrderUsecaseProvider,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
    // These null checks hold only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createPaymentUsecaseProvider != null;
    this.createPaymentUsecaseProvider = createPaymentUsecaseProvider;
    assert createOrderUsecaseProvider != null;
    this.createOrderUsecaseProvider = createOrderUsecaseProvider;
    assert editCustomerUsecaseProvider != null;
    this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
  }

  @Override
  public OrderContactPresenter get() {
    // Arguments follow the presenter constructor's order: the payment use case, then the order
    // one, then the customer one. The three types differ, so a swapped order would not compile.
    OrderContactPresenter instance = new OrderContactPresenter(createPaymentUsecaseProvider.get(), createOrderUsecaseProvider.get(), editCustomerUsecaseProvider.get());
    // Field injection runs after construction, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderContactPresenter> create(MembersInjector<OrderContactPresenter> membersInjector,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<CreateOrderUsecase> createOrderUsecaseProvider,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
    return new OrderContactPresenter_Factory(membersInjector, createPaymentUsecaseProvider, createOrderUsecaseProvider, editCustomerUsecaseProvider);
  }
}
