/*
 * Supplies CustomersRestDataSource objects for Dagger: get builds one with the no-arg constructor
 * and runs the members injector on it, so each get returns a new, injected instance.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CustomersRestDataSource_Factory implements Factory<CustomersRestDataSource> {
  private final MembersInjector<CustomersRestDataSource> membersInjector;

  public CustomersRestDataSource_Factory(MembersInjector<CustomersRestDataSource> membersInjector) {
    // Checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CustomersRestDataSource get() {
    CustomersRestDataSource instance = new CustomersRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CustomersRestDataSource> create(MembersInjector<CustomersRestDataSource> membersInjector) {
    return new CustomersRestDataSource_Factory(membersInjector);
  }
}
