/*
 * Supplies a fresh LogoutUsecase on each get(), built around whatever SecurityRepository the
 * stored provider returns at that call.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUsecase_Factory implements Factory<LogoutUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public LogoutUsecase_Factory(
      Provider<SecurityRepository> securityRepositoryProvider) {
    // This check only runs with assertions on; with them off, a null provider is stored and breaks
    // inside get().
    assert securityRepositoryProvider != null;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public LogoutUsecase get() {
    return new LogoutUsecase(securityRepositoryProvider.get());
  }

  /**
   * The component calls this to wire the factory into its graph.
   */
  public static Factory<LogoutUsecase> create(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new LogoutUsecase_Factory(securityRepositoryProvider);
  }
}
