/*
 * Produces GetBalanceUseCase instances, each holding a PointsRepository obtained from the provider
 * at get() time.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBalanceUseCase_Factory implements Factory<GetBalanceUseCase> {
  private final Provider<PointsRepository> pointsRepositoryProvider;

  public GetBalanceUseCase_Factory(
      Provider<PointsRepository> pointsRepositoryProvider) {
    // This null check is active only with assertions enabled; otherwise get() is where a null
    // provider shows up.
    assert pointsRepositoryProvider != null;
    this.pointsRepositoryProvider = pointsRepositoryProvider;
  }

  @Override
  public GetBalanceUseCase get() {
    // A new use case is returned on each call, built around the provider's current repository.
    return new GetBalanceUseCase(pointsRepositoryProvider.get());
  }

  public static Factory<GetBalanceUseCase> create(
      Provider<PointsRepository> pointsRepositoryProvider) {
    return new GetBalanceUseCase_Factory(pointsRepositoryProvider);
  }
}
