package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetOrderSlotsUsecase. It keeps a provider of the orders repository and builds
 * a new use case from a freshly provided repository on each get.
 */
public final class GetOrderSlotsUsecase_Factory implements Factory<GetOrderSlotsUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetOrderSlotsUsecase_Factory(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails with a
    // NullPointerException in get.
    assert ordersRepositoryProvider != null;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetOrderSlotsUsecase get() {
    return new GetOrderSlotsUsecase(ordersRepositoryProvider.get());
  }

  public static Factory<GetOrderSlotsUsecase> create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrderSlotsUsecase_Factory(ordersRepositoryProvider);
  }
}
