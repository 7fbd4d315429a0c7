/*
 * Builds CommercesListPresenter instances for the injection graph. get() asks the two providers
 * for a GetCommercesByFranchiseUsecase and a SearchCommercesUsecase and passes them to the
 * constructor in that order. The members injector then finishes the new object, and every call
 * yields a separate presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommercesListPresenter_Factory implements Factory<CommercesListPresenter> {
  private final MembersInjector<CommercesListPresenter> membersInjector;
  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;
  private final Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider;

  public CommercesListPresenter_Factory(MembersInjector<CommercesListPresenter> membersInjector,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    // Nulls are rejected here only when assertions are enabled. Otherwise they are stored and fail
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCommercesByFranchiseUsecaseProvider != null;
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
    assert searchCommercesUsecaseProvider != null;
    this.searchCommercesUsecaseProvider = searchCommercesUsecaseProvider;
  }

  @Override
  public CommercesListPresenter get() {
    // The franchise usecase must come first, because the constructor takes the two usecases by
    // position.
    CommercesListPresenter instance = new CommercesListPresenter(getCommercesByFranchiseUsecaseProvider.get(), searchCommercesUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommercesListPresenter> create(MembersInjector<CommercesListPresenter> membersInjector,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    // Equivalent to calling the constructor directly with the same three arguments.
    return new CommercesListPresenter_Factory(membersInjector, getCommercesByFranchiseUsecaseProvider, searchCommercesUsecaseProvider);
  }
}
