/*
 * Bridges AppModule.provideSecurityRepository into the graph: on get() it resolves a
 * SecurityRepositoryFactory, has the module turn it into a SecurityRepository, and rejects null
 * before returning it.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.SecurityRepositoryFactory;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideSecurityRepositoryFactory implements Factory<SecurityRepository> {
  private final AppModule module;
  private final Provider<SecurityRepositoryFactory> securityRepositoryFactoryProvider;

  public AppModule_ProvideSecurityRepositoryFactory(AppModule module, Provider<SecurityRepositoryFactory> securityRepositoryFactoryProvider) {
    // The constructor checks are assertions, so they run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert securityRepositoryFactoryProvider != null;
    this.securityRepositoryFactoryProvider = securityRepositoryFactoryProvider;
  }

  @Override
  public SecurityRepository get() {
    // Each call repeats the module call; this class holds no repository between calls.
    SecurityRepository provided = module.provideSecurityRepository(securityRepositoryFactoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The component calls this to register the security binding.
   */
  public static Factory<SecurityRepository> create(AppModule module, Provider<SecurityRepositoryFactory> securityRepositoryFactoryProvider) {
    return new AppModule_ProvideSecurityRepositoryFactory(module, securityRepositoryFactoryProvider);
  }
}
