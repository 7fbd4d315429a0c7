/*
 * Dagger factory for SingleHomePresenter, which takes fourteen values covering customers, logout,
 * messages, stored credentials, the commerce, promotions and coupons, device unregistering,
 * franchise membership, surveys and group configuration. The constructor stores one provider per
 * dependency. Each get() asks every provider for a value, passes the values to the presenter
 * constructor in a fixed order, and then runs the members injector. The static create method is
 * another entry point that only forwards to the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleHomePresenter_Factory implements Factory<SingleHomePresenter> {
  /**
   * Completes the presenter after construction and is used once per get() call.
   */
  private final MembersInjector<SingleHomePresenter> membersInjector;
  /**
   * There is one provider per constructor parameter of SingleHomePresenter, in the same order as
   * that constructor's arguments. The providers are kept, not their values, so every get() asks
   * again.
   */
  private final Provider<GetCustomerUsecase> getCustomerUsecaseProvider;
  private final Provider<CreateCustomerUsecase> createCustomerUsecaseProvider;
  private final Provider<LogoutUsecase> logoutUsecaseProvider;
  private final Provider<GetMessagesUsecase> getMessagesUsecaseProvider;
  /**
   * This is the only provider here that is not a use case; it supplies the CredentialsPreference
   * passed fifth to the constructor.
   */
  private final Provider<CredentialsPreference> credentialsPreferenceProvider;
  private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;
  private final Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;
  private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;
  private final Provider<GetCouponsUsecase> getCouponsUsecaseProvider;
  private final Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;
  private final Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider;
  private final Provider<GetSurveyUsecase> getSurveyUsecaseProvider;
  private final Provider<SendSurveyUsecase> sendSurveyUsecaseProvider;
  private final Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider;

  /**
   * The constructor only checks and stores; no provider is called until get(), so building the
   * factory creates none of the dependencies.
   */
  public SingleHomePresenter_Factory(MembersInjector<SingleHomePresenter> membersInjector,
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider,
      Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider) {
    // Each assert runs only when the JVM has assertions enabled. With them off, a null provider is
    // stored and fails with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCustomerUsecaseProvider != null;
    this.getCustomerUsecaseProvider = getCustomerUsecaseProvider;
    assert createCustomerUsecaseProvider != null;
    this.createCustomerUsecaseProvider = createCustomerUsecaseProvider;
    assert logoutUsecaseProvider != null;
    this.logoutUsecaseProvider = logoutUsecaseProvider;
    assert getMessagesUsecaseProvider != null;
    this.getMessagesUsecaseProvider = getMessagesUsecaseProvider;
    assert credentialsPreferenceProvider != null;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
    assert getCommerceUsecaseProvider != null;
    this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
    assert getCheckinPromotionUsecaseProvider != null;
    this.getCheckinPromotionUsecaseProvider = getCheckinPromotionUsecaseProvider;
    assert getPromotionsUsecaseProvider != null;
    this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
    assert getCouponsUsecaseProvider != null;
    this.getCouponsUsecaseProvider = getCouponsUsecaseProvider;
    assert unregisterDeviceUsecaseProvider != null;
    this.unregisterDeviceUsecaseProvider = unregisterDeviceUsecaseProvider;
    assert addCustomerToFranchiseUsecaseProvider != null;
    this.addCustomerToFranchiseUsecaseProvider = addCustomerToFranchiseUsecaseProvider;
    assert getSurveyUsecaseProvider != null;
    this.getSurveyUsecaseProvider = getSurveyUsecaseProvider;
    assert sendSurveyUsecaseProvider != null;
    this.sendSurveyUsecaseProvider = sendSurveyUsecaseProvider;
    assert getWhiteLabelGroupConfigUsecaseProvider != null;
    this.getWhiteLabelGroupConfigUsecaseProvider = getWhiteLabelGroupConfigUsecaseProvider;
  }

  @Override
  public SingleHomePresenter get() {
    // Fourteen provider calls run left to right, one per argument, and whether each returns a new
    // or shared object depends on how that type is bound. The argument types all differ, so a
    // wrong order would fail to compile rather than mix up dependencies.
    SingleHomePresenter instance = new SingleHomePresenter(getCustomerUsecaseProvider.get(), createCustomerUsecaseProvider.get(), logoutUsecaseProvider.get(), getMessagesUsecaseProvider.get(), credentialsPreferenceProvider.get(), getCommerceUsecaseProvider.get(), getCheckinPromotionUsecaseProvider.get(), getPromotionsUsecaseProvider.get(), getCouponsUsecaseProvider.get(), unregisterDeviceUsecaseProvider.get(), addCustomerToFranchiseUsecaseProvider.get(), getSurveyUsecaseProvider.get(), sendSurveyUsecaseProvider.get(), getWhiteLabelGroupConfigUsecaseProvider.get());
    // Members injection follows construction, so anything set by field or method injection is
    // unavailable inside the SingleHomePresenter constructor.
    membersInjector.injectMembers(instance);
    // Every call returns a new presenter, and the factory keeps no reference to it.
    return instance;
  }

  /**
   * Takes the same fifteen arguments in the same order as the constructor and forwards them
   * unchanged, so both ways of building the factory behave alike.
   */
  public static Factory<SingleHomePresenter> create(MembersInjector<SingleHomePresenter> membersInjector,
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider,
      Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider) {
    // Each call makes a new factory; calling create twice gives two factories that share the same
    // providers.
    return new SingleHomePresenter_Factory(membersInjector, getCustomerUsecaseProvider, createCustomerUsecaseProvider, logoutUsecaseProvider, getMessagesUsecaseProvider, credentialsPreferenceProvider, getCommerceUsecaseProvider, getCheckinPromotionUsecaseProvider, getPromotionsUsecaseProvider, getCouponsUsecaseProvider, unregisterDeviceUsecaseProvider, addCustomerToFranchiseUsecaseProvider, getSurveyUsecaseProvider, sendSurveyUsecaseProvider, getWhiteLabelGroupConfigUsecaseProvider);
  }
}
