/*
 * Dagger factory that makes a new PaymentPresenter on each get(). It builds the presenter from the
 * provider's CreatePaymentUsecase, and the members injector then completes it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final MembersInjector<PaymentPresenter> membersInjector;
  private final Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;

  public PaymentPresenter_Factory(MembersInjector<PaymentPresenter> membersInjector,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider) {
    // This is asserted non-null only when assertions are enabled; otherwise null is kept until
    // get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createPaymentUsecaseProvider != null;
    this.createPaymentUsecaseProvider = createPaymentUsecaseProvider;
  }

  @Override
  public PaymentPresenter get() {
    PaymentPresenter instance = new PaymentPresenter(createPaymentUsecaseProvider.get());
    // Injection follows construction, so injected fields are set only after the constructor
    // returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaymentPresenter> create(MembersInjector<PaymentPresenter> membersInjector,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider) {
    return new PaymentPresenter_Factory(membersInjector, createPaymentUsecaseProvider);
  }
}
