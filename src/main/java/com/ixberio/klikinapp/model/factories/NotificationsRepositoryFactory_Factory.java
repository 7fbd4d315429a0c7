/*
 * Implements dagger's Factory for NotificationsRepositoryFactory. Providers for the REST and mock
 * notifications sources are captured at construction, and get combines one value from each into a
 * new factory. create returns a new instance built from the same two providers.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.NotificationsMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.NotificationsRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepositoryFactory_Factory implements Factory<NotificationsRepositoryFactory> {
  private final Provider<NotificationsRestDataSource> restDataSourceProvider;
  private final Provider<NotificationsMockDataSource> mockDataSourceProvider;

  public NotificationsRepositoryFactory_Factory(Provider<NotificationsRestDataSource> restDataSourceProvider, Provider<NotificationsMockDataSource> mockDataSourceProvider) {
    // These null checks take effect only with assertions enabled. Otherwise a null provider is
    // accepted and breaks get later.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  @Override
  public NotificationsRepositoryFactory get() {
    // A new factory is built on each call, and both providers are asked for a value every time.
    return new NotificationsRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<NotificationsRepositoryFactory> create(Provider<NotificationsRestDataSource> restDataSourceProvider, Provider<NotificationsMockDataSource> mockDataSourceProvider) {
    return new NotificationsRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
