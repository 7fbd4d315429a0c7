/*
 * Turns AppModule.providePaymentsRepository into a Factory for the graph: get() asks its provider
 * for a PaymentsRepositoryFactory, passes it to the module and returns the repository only if it
 * is non-null.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.PaymentsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePaymentsRepositoryFactory implements Factory<PaymentsRepository> {
  private final AppModule module;
  private final Provider<PaymentsRepositoryFactory> paymentsRepositoryFactoryProvider;

  public AppModule_ProvidePaymentsRepositoryFactory(AppModule module, Provider<PaymentsRepositoryFactory> paymentsRepositoryFactoryProvider) {
    // These checks are assertions only; with assertions disabled, a null here fails later inside
    // get().
    assert module != null;
    this.module = module;
    assert paymentsRepositoryFactoryProvider != null;
    this.paymentsRepositoryFactoryProvider = paymentsRepositoryFactoryProvider;
  }

  @Override
  public PaymentsRepository get() {
    PaymentsRepository provided = module.providePaymentsRepository(paymentsRepositoryFactoryProvider.get());
    // Rejecting null stops a missing payments repository from being injected silently.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PaymentsRepository> create(AppModule module, Provider<PaymentsRepositoryFactory> paymentsRepositoryFactoryProvider) {
    return new AppModule_ProvidePaymentsRepositoryFactory(module, paymentsRepositoryFactoryProvider);
  }
}
