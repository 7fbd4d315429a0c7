/*
 * Dagger factory producing a new RegistrationUsecase on each get() call; the SecurityRepository is
 * looked up through the provider each time rather than captured at construction.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationUsecase_Factory implements Factory<RegistrationUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public RegistrationUsecase_Factory(
      Provider<SecurityRepository> securityRepositoryProvider) {
    // This null check is active only when the JVM runs with assertions enabled.
    assert securityRepositoryProvider != null;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public RegistrationUsecase get() {
    return new RegistrationUsecase(securityRepositoryProvider.get());
  }

  /**
   * The activities component calls this to register this usecase's provider.
   */
  public static Factory<RegistrationUsecase> create(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new RegistrationUsecase_Factory(securityRepositoryProvider);
  }
}
