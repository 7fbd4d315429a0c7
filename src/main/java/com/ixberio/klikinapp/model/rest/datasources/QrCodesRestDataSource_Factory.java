/*
 * Dagger factory for QrCodesRestDataSource: get constructs a new object, lets the members injector
 * fill it, and returns it, with no caching between calls.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class QrCodesRestDataSource_Factory implements Factory<QrCodesRestDataSource> {
  private final MembersInjector<QrCodesRestDataSource> membersInjector;

  public QrCodesRestDataSource_Factory(MembersInjector<QrCodesRestDataSource> membersInjector) {
    // Only checked when assertions are enabled; a null injector otherwise fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public QrCodesRestDataSource get() {
    QrCodesRestDataSource instance = new QrCodesRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QrCodesRestDataSource> create(MembersInjector<QrCodesRestDataSource> membersInjector) {
    return new QrCodesRestDataSource_Factory(membersInjector);
  }
}
