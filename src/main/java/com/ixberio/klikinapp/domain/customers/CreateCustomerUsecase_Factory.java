package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.repository.CustomersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CreateCustomerUsecase. Each get pulls a customers repository from the held
 * provider and returns a new use case, so instances are not shared by this factory.
 */
public final class CreateCustomerUsecase_Factory implements Factory<CreateCustomerUsecase> {
  private final Provider<CustomersRepository> customersRepositoryProvider;

  public CreateCustomerUsecase_Factory(
      Provider<CustomersRepository> customersRepositoryProvider) {
    // Skipped unless assertions are enabled; a null provider otherwise fails with a
    // NullPointerException in get.
    assert customersRepositoryProvider != null;
    this.customersRepositoryProvider = customersRepositoryProvider;
  }

  @Override
  public CreateCustomerUsecase get() {
    return new CreateCustomerUsecase(customersRepositoryProvider.get());
  }

  public static Factory<CreateCustomerUsecase> create(
      Provider<CustomersRepository> customersRepositoryProvider) {
    return new CreateCustomerUsecase_Factory(customersRepositoryProvider);
  }
}
