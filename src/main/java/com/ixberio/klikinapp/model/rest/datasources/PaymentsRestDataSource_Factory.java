/*
 * Supplies PaymentsRestDataSource objects for Dagger: get builds one with the no-arg constructor
 * and runs the members injector on it, so each get returns a new, injected instance.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PaymentsRestDataSource_Factory implements Factory<PaymentsRestDataSource> {
  private final MembersInjector<PaymentsRestDataSource> membersInjector;

  public PaymentsRestDataSource_Factory(MembersInjector<PaymentsRestDataSource> membersInjector) {
    // Checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PaymentsRestDataSource get() {
    PaymentsRestDataSource instance = new PaymentsRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaymentsRestDataSource> create(MembersInjector<PaymentsRestDataSource> membersInjector) {
    return new PaymentsRestDataSource_Factory(membersInjector);
  }
}
