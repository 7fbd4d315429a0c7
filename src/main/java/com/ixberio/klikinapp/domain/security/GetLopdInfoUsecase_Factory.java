/*
 * Creates GetLopdInfoUsecase objects, each given a SecurityRepository obtained from the injected
 * provider.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLopdInfoUsecase_Factory implements Factory<GetLopdInfoUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public GetLopdInfoUsecase_Factory(
      Provider<SecurityRepository> securityRepositoryProvider) {
    // This null check is active only with assertions enabled; otherwise a null provider first
    // fails when get() calls it.
    assert securityRepositoryProvider != null;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public GetLopdInfoUsecase get() {
    // Every call returns a newly built use case, and the repository is fetched from the provider
    // each time.
    return new GetLopdInfoUsecase(securityRepositoryProvider.get());
  }

  public static Factory<GetLopdInfoUsecase> create(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new GetLopdInfoUsecase_Factory(securityRepositoryProvider);
  }
}
