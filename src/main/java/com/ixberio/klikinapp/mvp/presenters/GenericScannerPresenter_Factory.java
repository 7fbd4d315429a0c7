/*
 * Builds GenericScannerPresenter instances for Dagger. It holds one Provider per constructor
 * dependency plus a MembersInjector. Each get() asks every provider for a value, calls the
 * constructor with them in a fixed order, then runs member injection on the new object. No
 * instance is cached here, so any sharing comes from how the providers themselves are scoped. The
 * static create method only forwards its arguments to the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.points.CreateTransactionUseCase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.qrcodes.CheckQrUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericScannerPresenter_Factory implements Factory<GenericScannerPresenter> {
  /**
   * Fills the presenter's injected fields and methods after construction. It needs an existing
   * instance, so it runs last in get().
   */
  private final MembersInjector<GenericScannerPresenter> membersInjector;
  private final Provider<CreateTransactionUseCase> createTransactionUseCaseProvider;
  private final Provider<CheckQrUsecase> checkQrUsecaseProvider;
  private final Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;
  private final Provider<GetPromotionUsecase> getPromotionUsecaseProvider;
  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;
  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;
  private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

  /**
   * Each assert guards one argument against null, but assert statements run only when the JVM has
   * assertions enabled. Otherwise a null is stored and fails later, when get() dereferences it.
   */
  public GenericScannerPresenter_Factory(
      MembersInjector<GenericScannerPresenter> membersInjector,
      Provider<CreateTransactionUseCase> createTransactionUseCaseProvider,
      Provider<CheckQrUsecase> checkQrUsecaseProvider,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetPromotionUsecase> getPromotionUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createTransactionUseCaseProvider != null;
    this.createTransactionUseCaseProvider = createTransactionUseCaseProvider;
    assert checkQrUsecaseProvider != null;
    this.checkQrUsecaseProvider = checkQrUsecaseProvider;
    assert redeemPromotionUsecaseProvider != null;
    this.redeemPromotionUsecaseProvider = redeemPromotionUsecaseProvider;
    assert getPromotionUsecaseProvider != null;
    this.getPromotionUsecaseProvider = getPromotionUsecaseProvider;
    assert getOrderConfigUsecaseProvider != null;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
    assert getOrderPromotionsUsecaseProvider != null;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    assert getPromotionsUsecaseProvider != null;
    this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
  }

  @Override
  public GenericScannerPresenter get() {
    // Each provider is queried once per call, so whether two presenters share a use case depends
    // on that provider's scoping.
    GenericScannerPresenter instance =
        new GenericScannerPresenter(
            createTransactionUseCaseProvider.get(),
            checkQrUsecaseProvider.get(),
            redeemPromotionUsecaseProvider.get(),
            getPromotionUsecaseProvider.get(),
            getOrderConfigUsecaseProvider.get(),
            getOrderPromotionsUsecaseProvider.get(),
            getPromotionsUsecaseProvider.get());
    // Member injection runs after the constructor returns, so injected fields are not yet set
    // while the constructor body executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Forwards all eight arguments to the constructor and returns the new factory typed as the
   * Factory interface.
   */
  public static Factory<GenericScannerPresenter> create(
      MembersInjector<GenericScannerPresenter> membersInjector,
      Provider<CreateTransactionUseCase> createTransactionUseCaseProvider,
      Provider<CheckQrUsecase> checkQrUsecaseProvider,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetPromotionUsecase> getPromotionUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    return new GenericScannerPresenter_Factory(
        membersInjector,
        createTransactionUseCaseProvider,
        checkQrUsecaseProvider,
        redeemPromotionUsecaseProvider,
        getPromotionUsecaseProvider,
        getOrderConfigUsecaseProvider,
        getOrderPromotionsUsecaseProvider,
        getPromotionsUsecaseProvider);
  }
}
