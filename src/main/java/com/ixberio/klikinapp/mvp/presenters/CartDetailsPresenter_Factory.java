/*
 * Assembles a CartDetailsPresenter from six providers covering order slots, the commerce, order
 * configuration, order promotions, product categories and products by category. Each get call
 * draws one value from every provider in that fixed order, constructs the presenter with them, and
 * then runs the members injector on it before returning. The injector and providers are captured
 * once in the constructor, and create offers the same wiring through a static method.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartDetailsPresenter_Factory implements Factory<CartDetailsPresenter> {
  /**
   * Completes the presenter after construction with any members Dagger injects outside the
   * constructor.
   */
  private final MembersInjector<CartDetailsPresenter> membersInjector;
  /**
   * Queried on every get, so whether presenters share a use case depends on how that provider is
   * scoped.
   */
  private final Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider;
  private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;
  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;
  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;
  private final Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider;
  private final Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider;

  public CartDetailsPresenter_Factory(MembersInjector<CartDetailsPresenter> membersInjector,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider,
      Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    // Each assert guards one argument only when assertions are enabled; without them a null is
    // stored silently and surfaces as a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getOrderSlotsUsecaseProvider != null;
    this.getOrderSlotsUsecaseProvider = getOrderSlotsUsecaseProvider;
    assert getCommerceUsecaseProvider != null;
    this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
    assert getOrderConfigUsecaseProvider != null;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
    assert getOrderPromotionsUsecaseProvider != null;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    assert getProductCategoriesUsecaseProvider != null;
    this.getProductCategoriesUsecaseProvider = getProductCategoriesUsecaseProvider;
    assert getProductsByCategoryUsecaseProvider != null;
    this.getProductsByCategoryUsecaseProvider = getProductsByCategoryUsecaseProvider;
  }

  @Override
  public CartDetailsPresenter get() {
    // Provider calls are evaluated left to right, so if one throws, the later ones are never asked
    // and no presenter is injected.
    CartDetailsPresenter instance = new CartDetailsPresenter(getOrderSlotsUsecaseProvider.get(), getCommerceUsecaseProvider.get(), getOrderConfigUsecaseProvider.get(), getOrderPromotionsUsecaseProvider.get(), getProductCategoriesUsecaseProvider.get(), getProductsByCategoryUsecaseProvider.get());
    // Runs last, so the constructor cannot rely on anything this injector sets.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Mirrors the constructor's parameter order exactly, exposing the result only as a Factory.
   */
  public static Factory<CartDetailsPresenter> create(MembersInjector<CartDetailsPresenter> membersInjector,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider,
      Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider) {
    return new CartDetailsPresenter_Factory(membersInjector, getOrderSlotsUsecaseProvider, getCommerceUsecaseProvider, getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider, getProductCategoriesUsecaseProvider, getProductsByCategoryUsecaseProvider);
  }
}
