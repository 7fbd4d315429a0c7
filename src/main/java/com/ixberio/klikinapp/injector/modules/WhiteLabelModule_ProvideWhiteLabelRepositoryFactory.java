/*
 * Provider of WhiteLabelRepository. On each get() it fetches a WhiteLabelRepositoryFactory from
 * its provider, asks the module for the repository and rejects null.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.factories.WhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhiteLabelModule_ProvideWhiteLabelRepositoryFactory implements Factory<WhiteLabelRepository> {
  private final WhiteLabelModule module;
  private final Provider<WhiteLabelRepositoryFactory> whiteLabelRepositoryFactoryProvider;

  /**
   * The asserts catch null arguments only when assertions are enabled; otherwise a null surfaces
   * on the first get().
   */
  public WhiteLabelModule_ProvideWhiteLabelRepositoryFactory(WhiteLabelModule module, Provider<WhiteLabelRepositoryFactory> whiteLabelRepositoryFactoryProvider) {
    assert module != null;
    this.module = module;
    assert whiteLabelRepositoryFactoryProvider != null;
    this.whiteLabelRepositoryFactoryProvider = whiteLabelRepositoryFactoryProvider;
  }

  @Override
  public WhiteLabelRepository get() {
    // No caching happens here, so whether repeated calls return the same repository depends on the
    // factory's getRepository. A null from it becomes a NullPointerException here instead of later
    // at a use site.
    WhiteLabelRepository provided = module.provideWhiteLabelRepository(whiteLabelRepositoryFactoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WhiteLabelRepository> create(WhiteLabelModule module, Provider<WhiteLabelRepositoryFactory> whiteLabelRepositoryFactoryProvider) {
    return new WhiteLabelModule_ProvideWhiteLabelRepositoryFactory(module, whiteLabelRepositoryFactoryProvider);
  }
}
