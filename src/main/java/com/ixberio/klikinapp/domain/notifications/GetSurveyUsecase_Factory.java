package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetSurveyUsecase. Each get call takes a notifications repository from the
 * stored provider and wraps it in a freshly built use case.
 */
public final class GetSurveyUsecase_Factory implements Factory<GetSurveyUsecase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public GetSurveyUsecase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    // Checked only with assertions enabled; a null provider otherwise leads to a
    // NullPointerException when get runs.
    assert notificationsRepositoryProvider != null;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public GetSurveyUsecase get() {
    return new GetSurveyUsecase(notificationsRepositoryProvider.get());
  }

  public static Factory<GetSurveyUsecase> create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new GetSurveyUsecase_Factory(notificationsRepositoryProvider);
  }
}
