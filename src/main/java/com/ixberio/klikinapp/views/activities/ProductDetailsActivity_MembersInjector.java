/*
 * Fills the injected fields of a ProductDetailsActivity: the BaseActivity injector runs first for
 * the inherited fields, then the product details presenter comes from its provider. The
 * constructor and the static create factory only hold these two collaborators; nothing is injected
 * until injectMembers receives a non-null activity.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ProductDetailsPresenter> mPresenterProvider;

  public ProductDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ProductDetailsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider supplies the presenter only after the base-class injection has finished,
    // keeping base before subclass.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProductDetailsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ProductDetailsPresenter> mPresenterProvider) {
    return new ProductDetailsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
