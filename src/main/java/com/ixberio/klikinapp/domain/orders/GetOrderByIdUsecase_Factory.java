package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetOrderByIdUsecase. It takes an orders repository from the provider on every
 * get and returns a new use case built around it.
 */
public final class GetOrderByIdUsecase_Factory implements Factory<GetOrderByIdUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetOrderByIdUsecase_Factory(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // Takes effect only with assertions enabled; a null provider otherwise surfaces as a
    // NullPointerException in get.
    assert ordersRepositoryProvider != null;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetOrderByIdUsecase get() {
    return new GetOrderByIdUsecase(ordersRepositoryProvider.get());
  }

  public static Factory<GetOrderByIdUsecase> create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrderByIdUsecase_Factory(ordersRepositoryProvider);
  }
}
