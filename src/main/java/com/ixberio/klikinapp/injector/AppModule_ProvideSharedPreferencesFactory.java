/*
 * Hands out AppModule's SharedPreferences through the Factory interface, calling the module on
 * every get() and throwing NullPointerException if it returns null.
 */
package com.ixberio.klikinapp.injector;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // The module opens the private preferences file named after the package, so each call receives
    // that file's preferences object.
    SharedPreferences provided = module.provideSharedPreferences();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(AppModule module) {
    return new AppModule_ProvideSharedPreferencesFactory(module);
  }
}
