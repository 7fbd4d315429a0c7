/*
 * Exposes AppModule's customers repository method as a Factory. get() fetches a
 * CustomersRepositoryFactory, hands it to the module and checks the returned repository before
 * giving it out.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.CustomersRepositoryFactory;
import com.ixberio.klikinapp.model.repository.CustomersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideCustomersRepositoryFactory implements Factory<CustomersRepository> {
  private final AppModule module;
  private final Provider<CustomersRepositoryFactory> customersRepositoryFactoryProvider;

  public AppModule_ProvideCustomersRepositoryFactory(AppModule module, Provider<CustomersRepositoryFactory> customersRepositoryFactoryProvider) {
    // The constructor arguments are guarded only when assertions are enabled at runtime; otherwise
    // a null fails on the first get().
    assert module != null;
    this.module = module;
    assert customersRepositoryFactoryProvider != null;
    this.customersRepositoryFactoryProvider = customersRepositoryFactoryProvider;
  }

  @Override
  public CustomersRepository get() {
    CustomersRepository provided = module.provideCustomersRepository(customersRepositoryFactoryProvider.get());
    // A module that returns null causes a NullPointerException citing the non-@Nullable @Provides
    // rule.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CustomersRepository> create(AppModule module, Provider<CustomersRepositoryFactory> customersRepositoryFactoryProvider) {
    return new AppModule_ProvideCustomersRepositoryFactory(module, customersRepositoryFactoryProvider);
  }
}
