/*
 * Creates a new CheckBookingPresenter for each get() call. It constructs the presenter with a
 * CreateBookingUsecase taken from its provider, then runs the members injector on the finished
 * instance.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckBookingPresenter_Factory implements Factory<CheckBookingPresenter> {
  private final MembersInjector<CheckBookingPresenter> membersInjector;
  private final Provider<CreateBookingUsecase> createBookingUsecaseProvider;

  public CheckBookingPresenter_Factory(MembersInjector<CheckBookingPresenter> membersInjector,
      Provider<CreateBookingUsecase> createBookingUsecaseProvider) {
    // These asserts check the arguments only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createBookingUsecaseProvider != null;
    this.createBookingUsecaseProvider = createBookingUsecaseProvider;
  }

  @Override
  public CheckBookingPresenter get() {
    CheckBookingPresenter instance = new CheckBookingPresenter(
        createBookingUsecaseProvider.get());
    // Runs after the constructor, so injected fields are set on a fully built presenter before it
    // is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CheckBookingPresenter> create(MembersInjector<CheckBookingPresenter> membersInjector,
      Provider<CreateBookingUsecase> createBookingUsecaseProvider) {
    return new CheckBookingPresenter_Factory(membersInjector, createBookingUsecaseProvider);
  }
}
