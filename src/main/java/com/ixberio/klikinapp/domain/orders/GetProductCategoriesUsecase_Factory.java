/*
 * Builds GetProductCategoriesUsecase objects by pulling an OrdersRepository from the held provider
 * whenever get() is called.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductCategoriesUsecase_Factory implements Factory<GetProductCategoriesUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetProductCategoriesUsecase_Factory(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only surfaces when get() dereferences it.
    assert ordersRepositoryProvider != null;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetProductCategoriesUsecase get() {
    // Each call creates a new use case; whether the repository is shared between them depends on
    // the provider's scoping.
    return new GetProductCategoriesUsecase(ordersRepositoryProvider.get());
  }

  public static Factory<GetProductCategoriesUsecase> create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetProductCategoriesUsecase_Factory(ordersRepositoryProvider);
  }
}
