package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CreateOrderUsecase. Each get asks the provider for an orders repository and
 * builds a new use case from it.
 */
public final class CreateOrderUsecase_Factory implements Factory<CreateOrderUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public CreateOrderUsecase_Factory(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // Only checked with assertions enabled; otherwise a null provider fails with a
    // NullPointerException inside get.
    assert ordersRepositoryProvider != null;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public CreateOrderUsecase get() {
    return new CreateOrderUsecase(ordersRepositoryProvider.get());
  }

  public static Factory<CreateOrderUsecase> create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new CreateOrderUsecase_Factory(ordersRepositoryProvider);
  }
}
