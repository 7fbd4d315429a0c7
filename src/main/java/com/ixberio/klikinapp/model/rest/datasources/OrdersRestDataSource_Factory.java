/*
 * Supplies OrdersRestDataSource objects for Dagger: get builds one with the no-arg constructor and
 * runs the members injector on it, so each get returns a new, injected instance.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrdersRestDataSource_Factory implements Factory<OrdersRestDataSource> {
  private final MembersInjector<OrdersRestDataSource> membersInjector;

  public OrdersRestDataSource_Factory(MembersInjector<OrdersRestDataSource> membersInjector) {
    // Checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OrdersRestDataSource get() {
    OrdersRestDataSource instance = new OrdersRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrdersRestDataSource> create(MembersInjector<OrdersRestDataSource> membersInjector) {
    return new OrdersRestDataSource_Factory(membersInjector);
  }
}
