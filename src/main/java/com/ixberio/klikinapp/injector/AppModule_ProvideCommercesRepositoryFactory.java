/*
 * Bridges AppModule.provideCommercesRepository into the graph as a Factory. Every get() obtains a
 * CommercesRepositoryFactory, calls the module with it and returns the result; this class stores
 * no instance, so any caching has to happen outside it.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.CommercesRepositoryFactory;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideCommercesRepositoryFactory implements Factory<CommercesRepository> {
  private final AppModule module;
  private final Provider<CommercesRepositoryFactory> commercesRepositoryFactoryProvider;

  public AppModule_ProvideCommercesRepositoryFactory(AppModule module, Provider<CommercesRepositoryFactory> commercesRepositoryFactoryProvider) {
    assert module != null;
    this.module = module;
    assert commercesRepositoryFactoryProvider != null;
    this.commercesRepositoryFactoryProvider = commercesRepositoryFactoryProvider;
  }

  @Override
  public CommercesRepository get() {
    // The factory provider is consulted on each call, not once at construction.
    CommercesRepository provided = module.provideCommercesRepository(commercesRepositoryFactoryProvider.get());
    // Null results are rejected here, so consumers never receive a null CommercesRepository.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CommercesRepository> create(AppModule module, Provider<CommercesRepositoryFactory> commercesRepositoryFactoryProvider) {
    return new AppModule_ProvideCommercesRepositoryFactory(module, commercesRepositoryFactoryProvider);
  }
}
