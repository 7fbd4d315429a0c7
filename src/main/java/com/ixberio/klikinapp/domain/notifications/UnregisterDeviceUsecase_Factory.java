package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UnregisterDeviceUsecase. On each get it pulls a notifications repository from
 * the provider and returns a new use case built with it, so callers never share an instance
 * through this factory.
 */
public final class UnregisterDeviceUsecase_Factory implements Factory<UnregisterDeviceUsecase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public UnregisterDeviceUsecase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    // Active only with assertions enabled; a null provider otherwise goes unnoticed until get
    // dereferences it.
    assert notificationsRepositoryProvider != null;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public UnregisterDeviceUsecase get() {
    return new UnregisterDeviceUsecase(notificationsRepositoryProvider.get());
  }

  public static Factory<UnregisterDeviceUsecase> create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new UnregisterDeviceUsecase_Factory(notificationsRepositoryProvider);
  }
}
