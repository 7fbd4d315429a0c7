/*
 * Makes AppModule.providePromotionsRepository available as a Factory: each get() resolves a
 * PromotionsRepositoryFactory, calls the module with it and hands back the PromotionsRepository
 * after a null check.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.PromotionsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePromotionsRepositoryFactory implements Factory<PromotionsRepository> {
  private final AppModule module;
  private final Provider<PromotionsRepositoryFactory> promotionsRepositoryFactoryProvider;

  public AppModule_ProvidePromotionsRepositoryFactory(AppModule module, Provider<PromotionsRepositoryFactory> promotionsRepositoryFactoryProvider) {
    // Both arguments are checked by assert only; with assertions off, any null failure moves into
    // get().
    assert module != null;
    this.module = module;
    assert promotionsRepositoryFactoryProvider != null;
    this.promotionsRepositoryFactoryProvider = promotionsRepositoryFactoryProvider;
  }

  @Override
  public PromotionsRepository get() {
    PromotionsRepository provided = module.providePromotionsRepository(promotionsRepositoryFactoryProvider.get());
    // A null repository stops injection here with a NullPointerException instead of being passed
    // on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Combines the module and the promotions factory provider into one Factory.
   */
  public static Factory<PromotionsRepository> create(AppModule module, Provider<PromotionsRepositoryFactory> promotionsRepositoryFactoryProvider) {
    return new AppModule_ProvidePromotionsRepositoryFactory(module, promotionsRepositoryFactoryProvider);
  }
}
