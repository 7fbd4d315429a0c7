/*
 * Creates CreateTransactionUseCase objects, passing each one a PointsRepository from the injected
 * provider.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTransactionUseCase_Factory implements Factory<CreateTransactionUseCase> {
  private final Provider<PointsRepository> pointsRepositoryProvider;

  public CreateTransactionUseCase_Factory(
      Provider<PointsRepository> pointsRepositoryProvider) {
    // Without enabled assertions this line does nothing, and a null provider would first fail when
    // get() dereferences it.
    assert pointsRepositoryProvider != null;
    this.pointsRepositoryProvider = pointsRepositoryProvider;
  }

  @Override
  public CreateTransactionUseCase get() {
    // Each call builds a separate use case; whether repositories are shared is decided by the
    // provider's scope.
    return new CreateTransactionUseCase(pointsRepositoryProvider.get());
  }

  public static Factory<CreateTransactionUseCase> create(
      Provider<PointsRepository> pointsRepositoryProvider) {
    return new CreateTransactionUseCase_Factory(pointsRepositoryProvider);
  }
}
