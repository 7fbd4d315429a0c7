package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetOrderConfigUsecase. Each get call pulls an orders repository from the
 * stored provider and wraps it in a freshly constructed use case.
 */
public final class GetOrderConfigUsecase_Factory implements Factory<GetOrderConfigUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetOrderConfigUsecase_Factory(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // Runs only with assertions enabled; otherwise a null provider fails at the first get.
    assert ordersRepositoryProvider != null;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetOrderConfigUsecase get() {
    return new GetOrderConfigUsecase(ordersRepositoryProvider.get());
  }

  public static Factory<GetOrderConfigUsecase> create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrderConfigUsecase_Factory(ordersRepositoryProvider);
  }
}
