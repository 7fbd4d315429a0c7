/*
 * Hands Dagger a new WhiteLabelRestDataSource on each get call, built by the empty constructor and
 * completed by the members injector supplied when the factory was made.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WhiteLabelRestDataSource_Factory implements Factory<WhiteLabelRestDataSource> {
  private final MembersInjector<WhiteLabelRestDataSource> membersInjector;

  public WhiteLabelRestDataSource_Factory(MembersInjector<WhiteLabelRestDataSource> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WhiteLabelRestDataSource get() {
    // No reference is kept, so two get calls return two separate objects, each with its own lazily
    // built proxy.
    WhiteLabelRestDataSource instance = new WhiteLabelRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WhiteLabelRestDataSource> create(MembersInjector<WhiteLabelRestDataSource> membersInjector) {
    return new WhiteLabelRestDataSource_Factory(membersInjector);
  }
}
