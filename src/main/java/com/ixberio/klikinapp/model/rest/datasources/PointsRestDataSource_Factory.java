/*
 * Supplies PointsRestDataSource objects to Dagger: each get call builds a new instance with the
 * no-argument constructor and passes it through the stored members injector before returning it,
 * so no instance is cached or shared.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PointsRestDataSource_Factory implements Factory<PointsRestDataSource> {
  private final MembersInjector<PointsRestDataSource> membersInjector;

  public PointsRestDataSource_Factory(MembersInjector<PointsRestDataSource> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PointsRestDataSource get() {
    PointsRestDataSource instance = new PointsRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PointsRestDataSource> create(MembersInjector<PointsRestDataSource> membersInjector) {
    return new PointsRestDataSource_Factory(membersInjector);
  }
}
