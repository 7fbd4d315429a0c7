package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetMessagesUsecase. It keeps a provider of the notifications repository and,
 * on each get, builds a new use case from the repository the provider returns.
 */
public final class GetMessagesUsecase_Factory implements Factory<GetMessagesUsecase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public GetMessagesUsecase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    // Runs only with assertions enabled; otherwise a null provider is kept and fails with a
    // NullPointerException inside get.
    assert notificationsRepositoryProvider != null;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public GetMessagesUsecase get() {
    return new GetMessagesUsecase(notificationsRepositoryProvider.get());
  }

  public static Factory<GetMessagesUsecase> create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new GetMessagesUsecase_Factory(notificationsRepositoryProvider);
  }
}
