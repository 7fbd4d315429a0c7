/*
 * Factory form of AppModule.provideOrdersRepository: get() resolves an OrdersRepositoryFactory,
 * lets the module produce the OrdersRepository, and throws NullPointerException if that result is
 * null.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.OrdersRepositoryFactory;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideOrdersRepositoryFactory implements Factory<OrdersRepository> {
  private final AppModule module;
  private final Provider<OrdersRepositoryFactory> ordersRepositoryFactoryProvider;

  public AppModule_ProvideOrdersRepositoryFactory(AppModule module, Provider<OrdersRepositoryFactory> ordersRepositoryFactoryProvider) {
    assert module != null;
    this.module = module;
    assert ordersRepositoryFactoryProvider != null;
    this.ordersRepositoryFactoryProvider = ordersRepositoryFactoryProvider;
  }

  @Override
  public OrdersRepository get() {
    // Nothing is memoized in this class; each get() goes through the module again.
    OrdersRepository provided = module.provideOrdersRepository(ordersRepositoryFactoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Pairs the module instance with the factory provider when the component is assembled.
   */
  public static Factory<OrdersRepository> create(AppModule module, Provider<OrdersRepositoryFactory> ordersRepositoryFactoryProvider) {
    return new AppModule_ProvideOrdersRepositoryFactory(module, ordersRepositoryFactoryProvider);
  }
}
