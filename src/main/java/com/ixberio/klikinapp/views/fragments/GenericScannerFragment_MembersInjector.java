/*
 * Sets up a GenericScannerFragment's injected state: BaseFragment's members first, then mPresenter
 * from the scanner presenter provider. Both dependencies are held in final fields from
 * construction on.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericScannerFragment_MembersInjector implements MembersInjector<GenericScannerFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<GenericScannerPresenter> mPresenterProvider;

  public GenericScannerFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<GenericScannerPresenter> mPresenterProvider) {
    // The null checks depend on the JVM's assertion flag and do nothing in a normal run.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(GenericScannerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // mPresenter must be non-private and visible in this package for this assignment to compile.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<GenericScannerFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<GenericScannerPresenter> mPresenterProvider) {
    return new GenericScannerFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
