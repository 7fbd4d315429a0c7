/*
 * Builds MyOrdersListPresenter instances for a Dagger graph. Each get call takes a value from each
 * of the four use-case providers, passes them to the constructor in parameter order, and then runs
 * the members injector on the new instance. The static create method returns a factory wired to
 * the given injector and providers.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrdersListPresenter_Factory implements Factory<MyOrdersListPresenter> {
  /**
   * Applied after construction, so members it injects are not yet set while the presenter's
   * constructor runs.
   */
  private final MembersInjector<MyOrdersListPresenter> membersInjector;

  private final Provider<GetOrdersUsecase> getOrdersUsecaseProvider;

  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

  public MyOrdersListPresenter_Factory(
      MembersInjector<MyOrdersListPresenter> membersInjector,
      Provider<GetOrdersUsecase> getOrdersUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider fails
    // later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getOrdersUsecaseProvider != null;
    this.getOrdersUsecaseProvider = getOrdersUsecaseProvider;
    assert getOrderConfigUsecaseProvider != null;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
    assert getOrderPromotionsUsecaseProvider != null;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    assert getPromotionsUsecaseProvider != null;
    this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
  }

  @Override
  public MyOrdersListPresenter get() {
    // The providers are asked in constructor-parameter order: orders, order config, order
    // promotions, then promotions.
    MyOrdersListPresenter instance =
        new MyOrdersListPresenter(
            getOrdersUsecaseProvider.get(),
            getOrderConfigUsecaseProvider.get(),
            getOrderPromotionsUsecaseProvider.get(),
            getPromotionsUsecaseProvider.get());
    // Runs on every instance before it is returned, so callers always receive a fully injected
    // presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the five arguments in a new factory, with the same null
   * asserts.
   */
  public static Factory<MyOrdersListPresenter> create(
      MembersInjector<MyOrdersListPresenter> membersInjector,
      Provider<GetOrdersUsecase> getOrdersUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    return new MyOrdersListPresenter_Factory(
        membersInjector,
        getOrdersUsecaseProvider,
        getOrderConfigUsecaseProvider,
        getOrderPromotionsUsecaseProvider,
        getPromotionsUsecaseProvider);
  }
}
