/*
 * Produces GetPaymentConfigUsecase instances, each wired to a PaymentsRepository fetched from the
 * stored provider at get() time.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentConfigUsecase_Factory implements Factory<GetPaymentConfigUsecase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public GetPaymentConfigUsecase_Factory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    // This guard applies only when assertions are enabled; with them off, a null provider is
    // caught at the first get().
    assert paymentsRepositoryProvider != null;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public GetPaymentConfigUsecase get() {
    // Since get() uses new, a second call never returns the first use case instance.
    return new GetPaymentConfigUsecase(paymentsRepositoryProvider.get());
  }

  public static Factory<GetPaymentConfigUsecase> create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetPaymentConfigUsecase_Factory(paymentsRepositoryProvider);
  }
}
