/*
 * Supplies a new MessagesPresenter per get() call. The GetMessagesUsecase provider feeds the
 * constructor, and the members injector then completes the instance.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesPresenter_Factory implements Factory<MessagesPresenter> {
  private final MembersInjector<MessagesPresenter> membersInjector;
  private final Provider<GetMessagesUsecase> getMessagesUsecaseProvider;

  public MessagesPresenter_Factory(MembersInjector<MessagesPresenter> membersInjector,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider) {
    // These asserts check the arguments only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getMessagesUsecaseProvider != null;
    this.getMessagesUsecaseProvider = getMessagesUsecaseProvider;
  }

  @Override
  public MessagesPresenter get() {
    // Constructor injection happens first, because the members injector can only run once an
    // instance exists.
    MessagesPresenter instance = new MessagesPresenter(getMessagesUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessagesPresenter> create(MembersInjector<MessagesPresenter> membersInjector,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider) {
    return new MessagesPresenter_Factory(membersInjector, getMessagesUsecaseProvider);
  }
}
