/*
 * Supplies CheckQrUsecase instances, each constructed with a QrCodesRepository drawn from the
 * stored provider.
 */
package com.ixberio.klikinapp.domain.qrcodes;

import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckQrUsecase_Factory implements Factory<CheckQrUsecase> {
  private final Provider<QrCodesRepository> qrCodesRepositoryProvider;

  public CheckQrUsecase_Factory(
      Provider<QrCodesRepository> qrCodesRepositoryProvider) {
    // This assertion runs only when assertions are enabled; otherwise a null provider is found
    // only at get().
    assert qrCodesRepositoryProvider != null;
    this.qrCodesRepositoryProvider = qrCodesRepositoryProvider;
  }

  @Override
  public CheckQrUsecase get() {
    // Each call creates a new use case around the repository the provider currently returns.
    return new CheckQrUsecase(qrCodesRepositoryProvider.get());
  }

  public static Factory<CheckQrUsecase> create(
      Provider<QrCodesRepository> qrCodesRepositoryProvider) {
    return new CheckQrUsecase_Factory(qrCodesRepositoryProvider);
  }
}
