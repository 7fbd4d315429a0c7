/*
 * Hands out a new CommerceMoreInfoPresenter per get() call, built with its no-argument constructor
 * and then passed through the members injector.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CommerceMoreInfoPresenter_Factory implements Factory<CommerceMoreInfoPresenter> {
  private final MembersInjector<CommerceMoreInfoPresenter> membersInjector;

  public CommerceMoreInfoPresenter_Factory(MembersInjector<CommerceMoreInfoPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CommerceMoreInfoPresenter get() {
    // No providers are needed here because the constructor takes no arguments.
    CommerceMoreInfoPresenter instance = new CommerceMoreInfoPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommerceMoreInfoPresenter> create(MembersInjector<CommerceMoreInfoPresenter> membersInjector) {
    return new CommerceMoreInfoPresenter_Factory(membersInjector);
  }
}
