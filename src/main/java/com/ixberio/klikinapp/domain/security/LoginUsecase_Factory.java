/*
 * Dagger factory that builds a new LoginUsecase on every get(). It fetches SecurityRepository from
 * its provider at that moment, so whether usecases share one repository depends on that provider.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUsecase_Factory implements Factory<LoginUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public LoginUsecase_Factory(
      Provider<SecurityRepository> securityRepositoryProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails on the first get().
    assert securityRepositoryProvider != null;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public LoginUsecase get() {
    return new LoginUsecase(securityRepositoryProvider.get());
  }

  public static Factory<LoginUsecase> create(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new LoginUsecase_Factory(securityRepositoryProvider);
  }
}
