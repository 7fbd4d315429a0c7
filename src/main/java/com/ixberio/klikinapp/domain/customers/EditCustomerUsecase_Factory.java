package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.repository.CustomersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for EditCustomerUsecase. It builds a new use case on every get, using whatever
 * repository the provider returns at that moment.
 */
public final class EditCustomerUsecase_Factory implements Factory<EditCustomerUsecase> {
  private final Provider<CustomersRepository> customersRepositoryProvider;

  public EditCustomerUsecase_Factory(
      Provider<CustomersRepository> customersRepositoryProvider) {
    // Only enforced with assertions enabled; otherwise a null provider shows up later as a
    // NullPointerException.
    assert customersRepositoryProvider != null;
    this.customersRepositoryProvider = customersRepositoryProvider;
  }

  @Override
  public EditCustomerUsecase get() {
    return new EditCustomerUsecase(customersRepositoryProvider.get());
  }

  public static Factory<EditCustomerUsecase> create(
      Provider<CustomersRepository> customersRepositoryProvider) {
    return new EditCustomerUsecase_Factory(customersRepositoryProvider);
  }
}
