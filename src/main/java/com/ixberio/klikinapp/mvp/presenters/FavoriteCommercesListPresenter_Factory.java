/*
 * Creates a FavoriteCommercesListPresenter on each get() call. It uses the same two dependencies
 * as the commerces list factory, a GetCommercesByFranchiseUsecase and a SearchCommercesUsecase,
 * then runs the members injector on the result. Nothing is cached, so a caller that needs one
 * shared presenter must hold on to the instance itself.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteCommercesListPresenter_Factory implements Factory<FavoriteCommercesListPresenter> {
  private final MembersInjector<FavoriteCommercesListPresenter> membersInjector;
  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;
  private final Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider;

  public FavoriteCommercesListPresenter_Factory(MembersInjector<FavoriteCommercesListPresenter> membersInjector,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    // These asserts run only when assertions are enabled, so a null provider may only show up once
    // get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCommercesByFranchiseUsecaseProvider != null;
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
    assert searchCommercesUsecaseProvider != null;
    this.searchCommercesUsecaseProvider = searchCommercesUsecaseProvider;
  }

  @Override
  public FavoriteCommercesListPresenter get() {
    // Provider values are fetched on every call and passed by position: the franchise usecase
    // first, the search usecase second.
    FavoriteCommercesListPresenter instance = new FavoriteCommercesListPresenter(getCommercesByFranchiseUsecaseProvider.get(), searchCommercesUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FavoriteCommercesListPresenter> create(MembersInjector<FavoriteCommercesListPresenter> membersInjector,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    // Static factory that takes its arguments in the same order as the constructor.
    return new FavoriteCommercesListPresenter_Factory(membersInjector, getCommercesByFranchiseUsecaseProvider, searchCommercesUsecaseProvider);
  }
}
