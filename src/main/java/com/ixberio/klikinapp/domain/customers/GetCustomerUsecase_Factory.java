package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.repository.CustomersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetCustomerUsecase. Each get asks the provider for a customers repository and
 * returns a newly constructed use case around it.
 */
public final class GetCustomerUsecase_Factory implements Factory<GetCustomerUsecase> {
  private final Provider<CustomersRepository> customersRepositoryProvider;

  public GetCustomerUsecase_Factory(
      Provider<CustomersRepository> customersRepositoryProvider) {
    // Takes effect only when assertions are enabled; a null provider otherwise fails at the first
    // get.
    assert customersRepositoryProvider != null;
    this.customersRepositoryProvider = customersRepositoryProvider;
  }

  @Override
  public GetCustomerUsecase get() {
    return new GetCustomerUsecase(customersRepositoryProvider.get());
  }

  public static Factory<GetCustomerUsecase> create(
      Provider<CustomersRepository> customersRepositoryProvider) {
    return new GetCustomerUsecase_Factory(customersRepositoryProvider);
  }
}
