/*
 * Returns the application held by AppModule through the Factory interface and throws if the module
 * hands back null; no provider is needed because the module already holds the instance.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.IxberioApplication;

import dagger.internal.Factory;

public final class AppModule_ProvideIxberioApplicationContextFactory implements Factory<IxberioApplication> {
  private final AppModule module;

  public AppModule_ProvideIxberioApplicationContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IxberioApplication get() {
    IxberioApplication provided = module.provideIxberioApplicationContext();
    // Null here would mean AppModule was built with a null application.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IxberioApplication> create(AppModule module) {
    return new AppModule_ProvideIxberioApplicationContextFactory(module);
  }
}
