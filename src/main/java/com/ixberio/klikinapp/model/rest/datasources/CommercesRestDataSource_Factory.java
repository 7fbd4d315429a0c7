/*
 * Supplies CommercesRestDataSource objects for Dagger: get builds one with the no-arg constructor
 * and runs the members injector on it, so each get returns a new, injected instance.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CommercesRestDataSource_Factory implements Factory<CommercesRestDataSource> {
  private final MembersInjector<CommercesRestDataSource> membersInjector;

  public CommercesRestDataSource_Factory(MembersInjector<CommercesRestDataSource> membersInjector) {
    // Checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CommercesRestDataSource get() {
    CommercesRestDataSource instance = new CommercesRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommercesRestDataSource> create(MembersInjector<CommercesRestDataSource> membersInjector) {
    return new CommercesRestDataSource_Factory(membersInjector);
  }
}
