/*
 * Produces a fresh PromotionsRestDataSource on every get call by running the empty constructor and
 * then the members injector given at creation; create simply wraps the constructor.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PromotionsRestDataSource_Factory implements Factory<PromotionsRestDataSource> {
  private final MembersInjector<PromotionsRestDataSource> membersInjector;

  public PromotionsRestDataSource_Factory(MembersInjector<PromotionsRestDataSource> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PromotionsRestDataSource get() {
    PromotionsRestDataSource instance = new PromotionsRestDataSource();
    // Injection follows construction, so injected members are still unset inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PromotionsRestDataSource> create(MembersInjector<PromotionsRestDataSource> membersInjector) {
    return new PromotionsRestDataSource_Factory(membersInjector);
  }
}
