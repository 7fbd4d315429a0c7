/*
 * Supplies application-wide objects to the singleton AppComponent: the application itself, its
 * private SharedPreferences, and one repository for each domain area. Each repository provider
 * receives a factory object resolved by the graph and returns whatever factory.getRepository()
 * yields, so the choice of implementation is made inside those factories. The @Singleton marks
 * make the component hand out one shared instance of each binding for its lifetime.
 */
package com.ixberio.klikinapp.injector;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.model.factories.SecurityRepositoryFactory;
import com.ixberio.klikinapp.model.factories.CustomersRepositoryFactory;
import com.ixberio.klikinapp.model.factories.CommercesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PaymentsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.OrdersRepositoryFactory;
import com.ixberio.klikinapp.model.factories.BookingsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PromotionsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PointsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.QrCodesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.NotificationsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.model.repository.CustomersRepository;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.model.repository.BookingsRepository;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    /**
     * The application passed at construction; both the application binding and the preferences are
     * derived from it.
     */
    private final IxberioApplication mApplication;

    public AppModule(IxberioApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    IxberioApplication provideIxberioApplicationContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        // The preferences file is named after the package name and opened with MODE_PRIVATE, so
        // the same file is used on every call and only this app can read it.
        return mApplication.getSharedPreferences(mApplication.getPackageName(), Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    SecurityRepository provideSecurityRepository(SecurityRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    CustomersRepository provideCustomersRepository(CustomersRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    CommercesRepository provideCommercesRepository(CommercesRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    PaymentsRepository providePaymentsRepository(PaymentsRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    OrdersRepository provideOrdersRepository(OrdersRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    BookingsRepository provideBookingsRepository(BookingsRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    PromotionsRepository providePromotionsRepository(PromotionsRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    PointsRepository providePointsRepository(PointsRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    QrCodesRepository provideQrCodesRepository(QrCodesRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    NotificationsRepository provideNotificationsRepository(NotificationsRepositoryFactory factory) {
        return factory.getRepository();
    }
}
