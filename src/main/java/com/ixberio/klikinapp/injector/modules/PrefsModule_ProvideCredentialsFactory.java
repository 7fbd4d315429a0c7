/*
 * Provider of CredentialsPreference. It pulls SharedPreferences from its provider, passes it to
 * PrefsModule.provideCredentials and rejects a null result. Both constructor arguments are
 * asserted non-null, which is checked only when assertions are enabled.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.SharedPreferences;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsModule_ProvideCredentialsFactory implements Factory<CredentialsPreference> {
  private final PrefsModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefsModule_ProvideCredentialsFactory(PrefsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CredentialsPreference get() {
    // Nothing in this class caches. Because provideCredentials constructs a new object, every
    // get() yields a fresh CredentialsPreference, so any single-instance behaviour must come from
    // outside this class.
    CredentialsPreference provided = module.provideCredentials(sharedPreferencesProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CredentialsPreference> create(PrefsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefsModule_ProvideCredentialsFactory(module, sharedPreferencesProvider);
  }
}
