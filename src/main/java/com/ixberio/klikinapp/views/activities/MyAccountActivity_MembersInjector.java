/*
 * Injects a MyAccountActivity by running the BaseActivity injector first and then assigning a
 * MyAccountPresenter from its provider. The static create method wraps the constructor with the
 * same arguments.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyAccountPresenter> mPresenterProvider;

  public MyAccountActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before this class's presenter, so the order matches the class
    // hierarchy.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyAccountActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountPresenter> mPresenterProvider) {
    return new MyAccountActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
