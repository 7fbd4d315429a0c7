/*
 * Adapts AppModule.provideQrCodesRepository to Factory. get() fetches a QrCodesRepositoryFactory,
 * passes it to the module and returns the QrCodesRepository, throwing NullPointerException on a
 * null result.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.QrCodesRepositoryFactory;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideQrCodesRepositoryFactory implements Factory<QrCodesRepository> {
  private final AppModule module;
  private final Provider<QrCodesRepositoryFactory> qrCodesRepositoryFactoryProvider;

  public AppModule_ProvideQrCodesRepositoryFactory(AppModule module, Provider<QrCodesRepositoryFactory> qrCodesRepositoryFactoryProvider) {
    assert module != null;
    this.module = module;
    assert qrCodesRepositoryFactoryProvider != null;
    this.qrCodesRepositoryFactoryProvider = qrCodesRepositoryFactoryProvider;
  }

  @Override
  public QrCodesRepository get() {
    // The module is called on every get(); if one instance is to be shared, a wrapper around this
    // factory has to provide it.
    QrCodesRepository provided = module.provideQrCodesRepository(qrCodesRepositoryFactoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the factory from the module instance and the provider of QrCodesRepositoryFactory.
   */
  public static Factory<QrCodesRepository> create(AppModule module, Provider<QrCodesRepositoryFactory> qrCodesRepositoryFactoryProvider) {
    return new AppModule_ProvideQrCodesRepositoryFactory(module, qrCodesRepositoryFactoryProvider);
  }
}
