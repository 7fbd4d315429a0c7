/*
 * Builds GetPaymentUsecase objects, each given a PaymentsRepository taken from the provider when
 * get() runs.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentUsecase_Factory implements Factory<GetPaymentUsecase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public GetPaymentUsecase_Factory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    // This check depends on assertions being enabled; otherwise a null provider is noticed only
    // inside get().
    assert paymentsRepositoryProvider != null;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public GetPaymentUsecase get() {
    // A fresh use case comes back from each call, wrapping whatever repository the provider
    // supplies.
    return new GetPaymentUsecase(paymentsRepositoryProvider.get());
  }

  public static Factory<GetPaymentUsecase> create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetPaymentUsecase_Factory(paymentsRepositoryProvider);
  }
}
