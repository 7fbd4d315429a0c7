/*
 * Adapts AppModule.provideBookingsRepository to Dagger's Factory interface: on get() it pulls a
 * BookingsRepositoryFactory from its provider, passes it to the module and returns the repository.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.BookingsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideBookingsRepositoryFactory implements Factory<BookingsRepository> {
  private final AppModule module;
  private final Provider<BookingsRepositoryFactory> bookingsRepositoryFactoryProvider;

  public AppModule_ProvideBookingsRepositoryFactory(AppModule module, Provider<BookingsRepositoryFactory> bookingsRepositoryFactoryProvider) {
    // These asserts run only with assertions enabled; without them, a null module or provider
    // surfaces as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert bookingsRepositoryFactoryProvider != null;
    this.bookingsRepositoryFactoryProvider = bookingsRepositoryFactoryProvider;
  }

  @Override
  public BookingsRepository get() {
    BookingsRepository provided = module.provideBookingsRepository(bookingsRepositoryFactoryProvider.get());
    // A null from the module becomes an immediate NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BookingsRepository> create(AppModule module, Provider<BookingsRepositoryFactory> bookingsRepositoryFactoryProvider) {
    return new AppModule_ProvideBookingsRepositoryFactory(module, bookingsRepositoryFactoryProvider);
  }
}
