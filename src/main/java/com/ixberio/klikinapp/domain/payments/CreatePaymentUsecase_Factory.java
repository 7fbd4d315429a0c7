/*
 * Creates CreatePaymentUsecase objects by handing each one a PaymentsRepository obtained from the
 * injected provider.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePaymentUsecase_Factory implements Factory<CreatePaymentUsecase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public CreatePaymentUsecase_Factory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    // This assertion is evaluated only with assertions enabled; without them, a null provider
    // fails later, when get() calls it.
    assert paymentsRepositoryProvider != null;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public CreatePaymentUsecase get() {
    // Each call yields a distinct use case, and the repository is fetched anew from the provider
    // each time.
    return new CreatePaymentUsecase(paymentsRepositoryProvider.get());
  }

  public static Factory<CreatePaymentUsecase> create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new CreatePaymentUsecase_Factory(paymentsRepositoryProvider);
  }
}
