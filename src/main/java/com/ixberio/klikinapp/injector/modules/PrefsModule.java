/*
 * Module that binds CredentialsPreference as a singleton, built by wrapping whatever
 * SharedPreferences instance the graph provides.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.SharedPreferences;

import com.ixberio.klikinapp.utils.CredentialsPreference;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class PrefsModule {

    @Provides
    @Singleton
    CredentialsPreference provideCredentials(SharedPreferences sharedPreferences) {
        return new CredentialsPreference(sharedPreferences);
    }
}
