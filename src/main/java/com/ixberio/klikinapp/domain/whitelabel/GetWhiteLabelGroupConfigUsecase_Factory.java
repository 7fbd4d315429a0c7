/*
 * Dagger factory that builds a GetWhiteLabelGroupConfigUsecase. create() stores a repository
 * provider, and each get() asks it for a WhiteLabelRepository and wraps that in a new use case, so
 * nothing is cached at this level.
 */
package com.ixberio.klikinapp.domain.whitelabel;

import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWhiteLabelGroupConfigUsecase_Factory implements Factory<GetWhiteLabelGroupConfigUsecase> {
  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public GetWhiteLabelGroupConfigUsecase_Factory(
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    assert whiteLabelRepositoryProvider != null;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  @Override
  public GetWhiteLabelGroupConfigUsecase get() {
    // The repository is fetched on every call, so whether use cases share one repository depends
    // entirely on the provider handed to create(), such as a scoped one.
    return new GetWhiteLabelGroupConfigUsecase(whiteLabelRepositoryProvider.get());
  }

  public static Factory<GetWhiteLabelGroupConfigUsecase> create(
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new GetWhiteLabelGroupConfigUsecase_Factory(whiteLabelRepositoryProvider);
  }
}
