/*
 * Builds a LoginPresenter for Dagger each time get() is called. It holds six usecase and
 * preference Providers plus a MembersInjector. get() resolves every provider, calls the
 * LoginPresenter constructor with the results, then runs member injection before returning the
 * instance. Nothing is resolved when the factory itself is built. The static create method and the
 * public constructor build identical factories.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Applied after construction to set any LoginPresenter members injected outside its constructor.
   */
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<LoginUsecase> loginUsecaseProvider;

  private final Provider<RegistrationUsecase> registrationUsecaseProvider;

  private final Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider;

  private final Provider<GetLopdInfoUsecase> getLopdInfoUsecaseProvider;

  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginUsecase> loginUsecaseProvider,
      Provider<RegistrationUsecase> registrationUsecaseProvider,
      Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider,
      Provider<GetLopdInfoUsecase> getLopdInfoUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null is stored and
    // surfaces as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginUsecaseProvider != null;
    this.loginUsecaseProvider = loginUsecaseProvider;
    assert registrationUsecaseProvider != null;
    this.registrationUsecaseProvider = registrationUsecaseProvider;
    assert getFranchisePublicInfoUsecaseProvider != null;
    this.getFranchisePublicInfoUsecaseProvider = getFranchisePublicInfoUsecaseProvider;
    assert getLopdInfoUsecaseProvider != null;
    this.getLopdInfoUsecaseProvider = getLopdInfoUsecaseProvider;
    assert credentialsPreferenceProvider != null;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
    assert getCommercesByFranchiseUsecaseProvider != null;
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // The arguments follow the constructor's parameter order, with credentials fifth and the
    // commerce usecase last, even though the constructor assigns its fields in a different order.
    // The six types are distinct, so a misordered argument fails to compile.
    LoginPresenter instance =
        new LoginPresenter(
            loginUsecaseProvider.get(),
            registrationUsecaseProvider.get(),
            getFranchisePublicInfoUsecaseProvider.get(),
            getLopdInfoUsecaseProvider.get(),
            credentialsPreferenceProvider.get(),
            getCommercesByFranchiseUsecaseProvider.get());
    // Injection follows construction, so the constructor cannot use injected members. The instance
    // is returned only after both steps finish.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns the Factory interface type, so callers depend only on get(). Arguments pass straight
   * through to the constructor in the same order.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginUsecase> loginUsecaseProvider,
      Provider<RegistrationUsecase> registrationUsecaseProvider,
      Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider,
      Provider<GetLopdInfoUsecase> getLopdInfoUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    return new LoginPresenter_Factory(
        membersInjector,
        loginUsecaseProvider,
        registrationUsecaseProvider,
        getFranchisePublicInfoUsecaseProvider,
        getLopdInfoUsecaseProvider,
        credentialsPreferenceProvider,
        getCommercesByFranchiseUsecaseProvider);
  }
}
