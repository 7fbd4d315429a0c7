/*
 * Supplies GetProductsByCategoryUsecase instances, each built around an OrdersRepository taken
 * from the stored provider.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductsByCategoryUsecase_Factory implements Factory<GetProductsByCategoryUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public GetProductsByCategoryUsecase_Factory(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // This null check is skipped unless assertions are enabled, so a null provider is otherwise
    // detected only at the first get().
    assert ordersRepositoryProvider != null;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetProductsByCategoryUsecase get() {
    // The provider is queried on every call, so each use case receives whatever repository the
    // provider returns at that moment.
    return new GetProductsByCategoryUsecase(ordersRepositoryProvider.get());
  }

  public static Factory<GetProductsByCategoryUsecase> create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetProductsByCategoryUsecase_Factory(ordersRepositoryProvider);
  }
}
