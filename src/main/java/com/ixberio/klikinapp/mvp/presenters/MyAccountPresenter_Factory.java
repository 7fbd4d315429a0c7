/*
 * Builds a MyAccountPresenter on each get() call. It takes an EditCustomerUsecase and a
 * CredentialsPreference from their providers at that moment, then runs the members injector on the
 * new instance before returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  private final MembersInjector<MyAccountPresenter> membersInjector;
  private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;
  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  public MyAccountPresenter_Factory(MembersInjector<MyAccountPresenter> membersInjector,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider) {
    // These asserts fire only when the runtime has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert editCustomerUsecaseProvider != null;
    this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
    assert credentialsPreferenceProvider != null;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
  }

  @Override
  public MyAccountPresenter get() {
    // The arguments follow the constructor's order: the edit usecase first, the credentials
    // preference second.
    MyAccountPresenter instance = new MyAccountPresenter(editCustomerUsecaseProvider.get(), credentialsPreferenceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyAccountPresenter> create(MembersInjector<MyAccountPresenter> membersInjector,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider) {
    // Convenience wrapper around the constructor with identical arguments.
    return new MyAccountPresenter_Factory(membersInjector, editCustomerUsecaseProvider, credentialsPreferenceProvider);
  }
}
