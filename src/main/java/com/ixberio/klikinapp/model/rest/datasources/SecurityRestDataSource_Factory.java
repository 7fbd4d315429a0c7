/*
 * Creates SecurityRestDataSource instances for Dagger, one per get call, each built with the
 * no-argument constructor and then passed to the members injector held since construction.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SecurityRestDataSource_Factory implements Factory<SecurityRestDataSource> {
  private final MembersInjector<SecurityRestDataSource> membersInjector;

  public SecurityRestDataSource_Factory(MembersInjector<SecurityRestDataSource> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SecurityRestDataSource get() {
    SecurityRestDataSource instance = new SecurityRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SecurityRestDataSource> create(MembersInjector<SecurityRestDataSource> membersInjector) {
    // Static entry point with the same single argument as the constructor, returned under the
    // Factory interface.
    return new SecurityRestDataSource_Factory(membersInjector);
  }
}
