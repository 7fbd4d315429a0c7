/*
 * Supplies BookingsRestDataSource objects for Dagger: get builds one with the no-arg constructor
 * and runs the members injector on it, so each get returns a new, injected instance.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BookingsRestDataSource_Factory implements Factory<BookingsRestDataSource> {
  private final MembersInjector<BookingsRestDataSource> membersInjector;

  public BookingsRestDataSource_Factory(MembersInjector<BookingsRestDataSource> membersInjector) {
    // Checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BookingsRestDataSource get() {
    BookingsRestDataSource instance = new BookingsRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookingsRestDataSource> create(MembersInjector<BookingsRestDataSource> membersInjector) {
    return new BookingsRestDataSource_Factory(membersInjector);
  }
}
