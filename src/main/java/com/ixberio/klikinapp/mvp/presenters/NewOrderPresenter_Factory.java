/*
 * Returns a new NewOrderPresenter on every get() call, created with no arguments and then
 * completed by the members injector.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NewOrderPresenter_Factory implements Factory<NewOrderPresenter> {
  private final MembersInjector<NewOrderPresenter> membersInjector;

  public NewOrderPresenter_Factory(MembersInjector<NewOrderPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NewOrderPresenter get() {
    // No providers are held because the constructor takes nothing.
    NewOrderPresenter instance = new NewOrderPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewOrderPresenter> create(MembersInjector<NewOrderPresenter> membersInjector) {
    return new NewOrderPresenter_Factory(membersInjector);
  }
}
