/*
 * Dagger factory that makes a new ProductDetailsPresenter on each get() using its no-argument
 * constructor. The members injector then sets its injected fields.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  private final MembersInjector<ProductDetailsPresenter> membersInjector;

  public ProductDetailsPresenter_Factory(MembersInjector<ProductDetailsPresenter> membersInjector) {
    // This is checked only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProductDetailsPresenter get() {
    // No provider is needed, since the presenter takes nothing through its constructor.
    ProductDetailsPresenter instance = new ProductDetailsPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProductDetailsPresenter> create(MembersInjector<ProductDetailsPresenter> membersInjector) {
    return new ProductDetailsPresenter_Factory(membersInjector);
  }
}
