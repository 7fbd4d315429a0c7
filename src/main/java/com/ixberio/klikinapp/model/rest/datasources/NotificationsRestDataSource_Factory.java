/*
 * Supplies NotificationsRestDataSource objects for Dagger: get builds one with the no-arg
 * constructor and runs the members injector on it, so each get returns a new, injected instance.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NotificationsRestDataSource_Factory implements Factory<NotificationsRestDataSource> {
  private final MembersInjector<NotificationsRestDataSource> membersInjector;

  public NotificationsRestDataSource_Factory(MembersInjector<NotificationsRestDataSource> membersInjector) {
    // Checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NotificationsRestDataSource get() {
    NotificationsRestDataSource instance = new NotificationsRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NotificationsRestDataSource> create(MembersInjector<NotificationsRestDataSource> membersInjector) {
    return new NotificationsRestDataSource_Factory(membersInjector);
  }
}
