/*
 * Creates CartCheckoutPresenter instances: get asks each of six providers for a value (context,
 * payment config, points config, balance, discount-code availability and discount-code
 * verification), hands them to the constructor in that order, then applies the members injector to
 * the new object. All seven dependencies are stored once when the factory is built, and create is
 * a static alternative to the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.domain.promotions.CheckDiscountCodesAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartCheckoutPresenter_Factory implements Factory<CartCheckoutPresenter> {
  /**
   * Applied to each presenter after its constructor runs, for members set outside the constructor.
   */
  private final MembersInjector<CartCheckoutPresenter> membersInjector;
  /**
   * Called again on every get; any sharing of the Context across presenters comes from this
   * provider, not from the factory.
   */
  private final Provider<Context> contextProvider;
  private final Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;
  private final Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;
  private final Provider<GetBalanceUseCase> getBalanceUsecaseProvider;
  private final Provider<CheckDiscountCodesAvailabilityUsecase> disCodesAvailabilityUsecaseProvider;
  private final Provider<VerifyDiscountCodeUsecase> verifyDiscountCodeUsecaseProvider;

  public CartCheckoutPresenter_Factory(MembersInjector<CartCheckoutPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider,
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetBalanceUseCase> getBalanceUsecaseProvider,
      Provider<CheckDiscountCodesAvailabilityUsecase> disCodesAvailabilityUsecaseProvider,
      Provider<VerifyDiscountCodeUsecase> verifyDiscountCodeUsecaseProvider) {
    // These checks take effect only with assertions enabled; otherwise a null argument is kept and
    // throws a NullPointerException when get first calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getPaymentConfigUsecaseProvider != null;
    this.getPaymentConfigUsecaseProvider = getPaymentConfigUsecaseProvider;
    assert getPointsConfigUsecaseProvider != null;
    this.getPointsConfigUsecaseProvider = getPointsConfigUsecaseProvider;
    assert getBalanceUsecaseProvider != null;
    this.getBalanceUsecaseProvider = getBalanceUsecaseProvider;
    assert disCodesAvailabilityUsecaseProvider != null;
    this.disCodesAvailabilityUsecaseProvider = disCodesAvailabilityUsecaseProvider;
    assert verifyDiscountCodeUsecaseProvider != null;
    this.verifyDiscountCodeUsecaseProvider = verifyDiscountCodeUsecaseProvider;
  }

  @Override
  public CartCheckoutPresenter get() {
    // The six provider calls run left to right before construction, so a failing provider prevents
    // both construction and injection.
    CartCheckoutPresenter instance = new CartCheckoutPresenter(contextProvider.get(), getPaymentConfigUsecaseProvider.get(), getPointsConfigUsecaseProvider.get(), getBalanceUsecaseProvider.get(), disCodesAvailabilityUsecaseProvider.get(), verifyDiscountCodeUsecaseProvider.get());
    // Injection follows construction, so the constructor sees only its six arguments.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Takes the same seven arguments in the same order as the constructor and returns the factory
   * under its interface type.
   */
  public static Factory<CartCheckoutPresenter> create(MembersInjector<CartCheckoutPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider,
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetBalanceUseCase> getBalanceUsecaseProvider,
      Provider<CheckDiscountCodesAvailabilityUsecase> disCodesAvailabilityUsecaseProvider,
      Provider<VerifyDiscountCodeUsecase> verifyDiscountCodeUsecaseProvider) {
    return new CartCheckoutPresenter_Factory(membersInjector, contextProvider, getPaymentConfigUsecaseProvider, getPointsConfigUsecaseProvider, getBalanceUsecaseProvider, disCodesAvailabilityUsecaseProvider, verifyDiscountCodeUsecaseProvider);
  }
}
