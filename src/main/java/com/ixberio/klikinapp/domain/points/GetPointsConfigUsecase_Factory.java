/*
 * Builds GetPointsConfigUsecase objects, giving each one a PointsRepository supplied by the stored
 * provider.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPointsConfigUsecase_Factory implements Factory<GetPointsConfigUsecase> {
  private final Provider<PointsRepository> pointsRepositoryProvider;

  public GetPointsConfigUsecase_Factory(
      Provider<PointsRepository> pointsRepositoryProvider) {
    // This assertion runs only when assertions are enabled; otherwise a null provider goes
    // unnoticed until get() is called.
    assert pointsRepositoryProvider != null;
    this.pointsRepositoryProvider = pointsRepositoryProvider;
  }

  @Override
  public GetPointsConfigUsecase get() {
    // Each invocation queries the provider and wraps the result in a newly created use case.
    return new GetPointsConfigUsecase(pointsRepositoryProvider.get());
  }

  public static Factory<GetPointsConfigUsecase> create(
      Provider<PointsRepository> pointsRepositoryProvider) {
    return new GetPointsConfigUsecase_Factory(pointsRepositoryProvider);
  }
}
