package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterDeviceUsecase_Factory implements Factory<RegisterDeviceUsecase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public RegisterDeviceUsecase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    assert notificationsRepositoryProvider != null;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public RegisterDeviceUsecase get() {
    return new RegisterDeviceUsecase(notificationsRepositoryProvider.get());
  }

  public static Factory<RegisterDeviceUsecase> create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new RegisterDeviceUsecase_Factory(notificationsRepositoryProvider);
  }
}
