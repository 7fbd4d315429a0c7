/*
 * Dagger factory that builds a new SimpleCommerceDetailsPresenter on each get(). It takes a
 * GetCommerceUsecase from its provider for the constructor and then lets the members injector set
 * the injected fields.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleCommerceDetailsPresenter_Factory implements Factory<SimpleCommerceDetailsPresenter> {
  private final MembersInjector<SimpleCommerceDetailsPresenter> membersInjector;
  private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

  public SimpleCommerceDetailsPresenter_Factory(MembersInjector<SimpleCommerceDetailsPresenter> membersInjector,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider) {
    // These checks exist only with assertions enabled; otherwise a null is stored and fails on the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCommerceUsecaseProvider != null;
    this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
  }

  @Override
  public SimpleCommerceDetailsPresenter get() {
    SimpleCommerceDetailsPresenter instance = new SimpleCommerceDetailsPresenter(
        getCommerceUsecaseProvider.get());
    // Injection comes after construction, so the constructor sees none of the injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SimpleCommerceDetailsPresenter> create(MembersInjector<SimpleCommerceDetailsPresenter> membersInjector,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider) {
    return new SimpleCommerceDetailsPresenter_Factory(membersInjector, getCommerceUsecaseProvider);
  }
}
