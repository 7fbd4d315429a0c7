package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetOrdersUsecase. Each get asks the provider for an orders repository and
 * returns a newly built use case around it.
 */
public final class GetOrdersUsecase_Factory implements Factory<GetOrdersUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetOrdersUsecase_Factory(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // Enforced only with assertions enabled; a null provider otherwise fails when get runs.
    assert ordersRepositoryProvider != null;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetOrdersUsecase get() {
    return new GetOrdersUsecase(ordersRepositoryProvider.get());
  }

  public static Factory<GetOrdersUsecase> create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrdersUsecase_Factory(ordersRepositoryProvider);
  }
}
