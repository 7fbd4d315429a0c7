/*
 * Supplies CommerceCataloguePresenter instances. Each get() builds a new one from the provider's
 * current GetProductCategoriesUsecase and then applies the members injector, so nothing is cached
 * between calls.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceCataloguePresenter_Factory implements Factory<CommerceCataloguePresenter> {
  private final MembersInjector<CommerceCataloguePresenter> membersInjector;
  private final Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider;

  public CommerceCataloguePresenter_Factory(MembersInjector<CommerceCataloguePresenter> membersInjector,
      Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider) {
    // These asserts check the arguments only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getProductCategoriesUsecaseProvider != null;
    this.getProductCategoriesUsecaseProvider = getProductCategoriesUsecaseProvider;
  }

  @Override
  public CommerceCataloguePresenter get() {
    // The provider is queried on every call, so whether presenters share one usecase depends on
    // how that provider is scoped.
    CommerceCataloguePresenter instance = new CommerceCataloguePresenter(
        getProductCategoriesUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommerceCataloguePresenter> create(MembersInjector<CommerceCataloguePresenter> membersInjector,
      Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider) {
    // Static entry point that only wraps the constructor and adds no checks of its own.
    return new CommerceCataloguePresenter_Factory(membersInjector, getProductCategoriesUsecaseProvider);
  }
}
