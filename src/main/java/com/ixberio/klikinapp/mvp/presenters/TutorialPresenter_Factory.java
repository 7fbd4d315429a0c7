/*
 * A Dagger factory: each get call builds a new TutorialPresenter with its no-argument constructor,
 * then runs the stored members injector on it before returning it. create is a static shortcut for
 * the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  private final MembersInjector<TutorialPresenter> membersInjector;

  public TutorialPresenter_Factory(MembersInjector<TutorialPresenter> membersInjector) {
    // The assert only runs when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TutorialPresenter get() {
    TutorialPresenter instance = new TutorialPresenter();
    // Injection happens after construction, so injected members are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TutorialPresenter> create(MembersInjector<TutorialPresenter> membersInjector) {
    return new TutorialPresenter_Factory(membersInjector);
  }
}
