/*
 * Wraps AppModule.providePointsRepository as a Factory. get() obtains a PointsRepositoryFactory
 * from the provider, lets the module build the repository from it and throws if the result is
 * null.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.PointsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePointsRepositoryFactory implements Factory<PointsRepository> {
  private final AppModule module;
  private final Provider<PointsRepositoryFactory> pointsRepositoryFactoryProvider;

  public AppModule_ProvidePointsRepositoryFactory(AppModule module, Provider<PointsRepositoryFactory> pointsRepositoryFactoryProvider) {
    assert module != null;
    this.module = module;
    assert pointsRepositoryFactoryProvider != null;
    this.pointsRepositoryFactoryProvider = pointsRepositoryFactoryProvider;
  }

  @Override
  public PointsRepository get() {
    // The provider is queried on each call, so a provider that returns different factories yields
    // different repositories.
    PointsRepository provided = module.providePointsRepository(pointsRepositoryFactoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The component calls this creator to register the points binding.
   */
  public static Factory<PointsRepository> create(AppModule module, Provider<PointsRepositoryFactory> pointsRepositoryFactoryProvider) {
    return new AppModule_ProvidePointsRepositoryFactory(module, pointsRepositoryFactoryProvider);
  }
}
