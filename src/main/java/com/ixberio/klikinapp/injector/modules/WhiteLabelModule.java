/*
 * Module that binds WhiteLabelRepository as a singleton. The repository is whatever
 * WhiteLabelRepositoryFactory.getRepository returns, so the choice of implementation rests with
 * that factory.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.factories.WhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class WhiteLabelModule {

    @Provides
    @Singleton
    WhiteLabelRepository provideWhiteLabelRepository(WhiteLabelRepositoryFactory factory) {
        return factory.getRepository();
    }
}
