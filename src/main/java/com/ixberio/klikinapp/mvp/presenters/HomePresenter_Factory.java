/*
 * Builds a HomePresenter for Dagger each time get() is called. It keeps one Provider per
 * constructor argument plus a MembersInjector. get() pulls a value from every provider, passes
 * them to the HomePresenter constructor, then runs member injection on the new object before
 * returning it. Whether each usecase is a fresh or shared object depends on how its Provider is
 * bound, not on this class. The static create method and the public constructor build identical
 * factories, so callers may use either.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Used after construction to set whatever HomePresenter members are injected outside its
   * constructor.
   */
  private final MembersInjector<HomePresenter> membersInjector;

  /**
   * Providers are stored rather than resolved here, so no dependency is created until get() runs,
   * and each get() asks every provider again.
   */
  private final Provider<GetCustomerUsecase> getCustomerUsecaseProvider;

  private final Provider<LogoutUsecase> logoutUsecaseProvider;

  private final Provider<CreateCustomerUsecase> createCustomerUsecaseProvider;

  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  private final Provider<GetMessagesUsecase> getMessagesUsecaseProvider;

  private final Provider<GetCouponsUsecase> getCouponsUsecaseProvider;

  private final Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;

  private final Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider;

  private final Provider<GetSurveyUsecase> getSurveyUsecaseProvider;

  private final Provider<SendSurveyUsecase> sendSurveyUsecaseProvider;

  private final Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider,
      Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider) {
    // Java assert statements only run when assertions are enabled. Without them a null provider is
    // stored silently and only fails, with a NullPointerException, on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCustomerUsecaseProvider != null;
    this.getCustomerUsecaseProvider = getCustomerUsecaseProvider;
    assert logoutUsecaseProvider != null;
    this.logoutUsecaseProvider = logoutUsecaseProvider;
    assert createCustomerUsecaseProvider != null;
    this.createCustomerUsecaseProvider = createCustomerUsecaseProvider;
    assert credentialsPreferenceProvider != null;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
    assert getMessagesUsecaseProvider != null;
    this.getMessagesUsecaseProvider = getMessagesUsecaseProvider;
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
  public HomePresenter get() {
    // Java evaluates the arguments left to right, so dependencies are requested in this order. The
    // order must match HomePresenter's constructor parameters. Because all eleven types differ, a
    // misordered argument fails to compile rather than wiring the wrong usecase.
    HomePresenter instance =
        new HomePresenter(
            getCustomerUsecaseProvider.get(),
            logoutUsecaseProvider.get(),
            createCustomerUsecaseProvider.get(),
            credentialsPreferenceProvider.get(),
            getMessagesUsecaseProvider.get(),
            getCouponsUsecaseProvider.get(),
            unregisterDeviceUsecaseProvider.get(),
            addCustomerToFranchiseUsecaseProvider.get(),
            getSurveyUsecaseProvider.get(),
            sendSurveyUsecaseProvider.get(),
            getWhiteLabelGroupConfigUsecaseProvider.get());
    // Member injection runs only after the constructor returns, so the HomePresenter constructor
    // cannot rely on injected members. The instance is not handed out until both steps finish.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns the Factory interface type, so callers depend only on get() and not on this concrete
   * class. Arguments are passed straight to the constructor in the same order.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider,
      Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider) {
    return new HomePresenter_Factory(
        membersInjector,
        getCustomerUsecaseProvider,
        logoutUsecaseProvider,
        createCustomerUsecaseProvider,
        credentialsPreferenceProvider,
        getMessagesUsecaseProvider,
        getCouponsUsecaseProvider,
        unregisterDeviceUsecaseProvider,
        addCustomerToFranchiseUsecaseProvider,
        getSurveyUsecaseProvider,
        sendSurveyUsecaseProvider,
        getWhiteLabelGroupConfigUsecaseProvider);
  }
}
