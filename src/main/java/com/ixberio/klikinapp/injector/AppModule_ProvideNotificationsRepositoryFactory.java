/*
 * Connects AppModule.provideNotificationsRepository to the injection graph. On each get() it
 * resolves a NotificationsRepositoryFactory, lets the module turn it into a
 * NotificationsRepository and refuses a null result.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.NotificationsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final AppModule module;
  private final Provider<NotificationsRepositoryFactory> notificationsRepositoryFactoryProvider;

  public AppModule_ProvideNotificationsRepositoryFactory(AppModule module, Provider<NotificationsRepositoryFactory> notificationsRepositoryFactoryProvider) {
    // This check only runs with assertions enabled; a null module otherwise shows up as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert notificationsRepositoryFactoryProvider != null;
    this.notificationsRepositoryFactoryProvider = notificationsRepositoryFactoryProvider;
  }

  @Override
  public NotificationsRepository get() {
    // No instance is stored here, so repeated get() calls repeat the module call.
    NotificationsRepository provided = module.provideNotificationsRepository(notificationsRepositoryFactoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator used when the component graph is assembled.
   */
  public static Factory<NotificationsRepository> create(AppModule module, Provider<NotificationsRepositoryFactory> notificationsRepositoryFactoryProvider) {
    return new AppModule_ProvideNotificationsRepositoryFactory(module, notificationsRepositoryFactoryProvider);
  }
}
