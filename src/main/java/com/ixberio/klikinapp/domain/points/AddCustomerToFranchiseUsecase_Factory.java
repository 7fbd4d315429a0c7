/*
 * Supplies AddCustomerToFranchiseUsecase instances, each constructed with a PointsRepository drawn
 * from the stored provider.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCustomerToFranchiseUsecase_Factory implements Factory<AddCustomerToFranchiseUsecase> {
  private final Provider<PointsRepository> pointsRepositoryProvider;

  public AddCustomerToFranchiseUsecase_Factory(
      Provider<PointsRepository> pointsRepositoryProvider) {
    // This assertion only runs when assertions are enabled, so in other runs a null provider
    // surfaces as a failure in get().
    assert pointsRepositoryProvider != null;
    this.pointsRepositoryProvider = pointsRepositoryProvider;
  }

  @Override
  public AddCustomerToFranchiseUsecase get() {
    // The provider is asked again on each call, and every call returns a new use case object.
    return new AddCustomerToFranchiseUsecase(pointsRepositoryProvider.get());
  }

  public static Factory<AddCustomerToFranchiseUsecase> create(
      Provider<PointsRepository> pointsRepositoryProvider) {
    return new AddCustomerToFranchiseUsecase_Factory(pointsRepositoryProvider);
  }
}
