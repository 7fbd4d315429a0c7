/*
 * Dagger factory for CreateBookingUsecase. Each get call pulls a repository from the held provider
 * and returns a new use case, so nothing is cached at this level.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateBookingUsecase_Factory implements Factory<CreateBookingUsecase> {
  private final Provider<BookingsRepository> bookingsRepositoryProvider;

  public CreateBookingUsecase_Factory(
      Provider<BookingsRepository> bookingsRepositoryProvider) {
    // The assert only fires when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException at the first get.
    assert bookingsRepositoryProvider != null;
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
  }

  @Override
  public CreateBookingUsecase get() {
    return new CreateBookingUsecase(bookingsRepositoryProvider.get());
  }

  public static Factory<CreateBookingUsecase> create(
      Provider<BookingsRepository> bookingsRepositoryProvider) {
    return new CreateBookingUsecase_Factory(bookingsRepositoryProvider);
  }
}
