package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SendSurveyUsecase. It stores a provider of the notifications repository and
 * constructs a new use case around a freshly provided repository on each get.
 */
public final class SendSurveyUsecase_Factory implements Factory<SendSurveyUsecase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public SendSurveyUsecase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider fails with a
    // NullPointerException at the first get.
    assert notificationsRepositoryProvider != null;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public SendSurveyUsecase get() {
    return new SendSurveyUsecase(notificationsRepositoryProvider.get());
  }

  public static Factory<SendSurveyUsecase> create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new SendSurveyUsecase_Factory(notificationsRepositoryProvider);
  }
}
