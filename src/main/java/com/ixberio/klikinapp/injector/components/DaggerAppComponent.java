/*
 * Builds the app's dependency graph with Dagger and exposes it through the accessor methods of
 * AppComponent. A Builder collects three modules, the private constructor hands it to initialize,
 * and initialize wires one provider per object, with later providers taking earlier ones as
 * inputs. For each repository the chain runs from a rest data source and a mock data source, into
 * a repository factory, into a module provide method that yields the repository interface. The
 * create calls only build provider objects; repositories come into being when an accessor first
 * calls get(), and scoped providers keep that result for the component's lifetime.
 */
package com.ixberio.klikinapp.injector.components;

import android.content.SharedPreferences;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.injector.AppModule;
import com.ixberio.klikinapp.injector.AppModule_ProvideBookingsRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideCommercesRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideCustomersRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideIxberioApplicationContextFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideNotificationsRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideOrdersRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvidePaymentsRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvidePointsRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvidePromotionsRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideQrCodesRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideSecurityRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideSharedPreferencesFactory;
import com.ixberio.klikinapp.injector.modules.PrefsModule;
import com.ixberio.klikinapp.injector.modules.PrefsModule_ProvideCredentialsFactory;
import com.ixberio.klikinapp.injector.modules.WhiteLabelModule;
import com.ixberio.klikinapp.injector.modules.WhiteLabelModule_ProvideWhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.factories.BookingsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.BookingsRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.CommercesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.CommercesRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.CustomersRepositoryFactory;
import com.ixberio.klikinapp.model.factories.CustomersRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.NotificationsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.NotificationsRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.OrdersRepositoryFactory;
import com.ixberio.klikinapp.model.factories.OrdersRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.PaymentsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PaymentsRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.PointsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PointsRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.PromotionsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PromotionsRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.QrCodesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.QrCodesRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.SecurityRepositoryFactory;
import com.ixberio.klikinapp.model.factories.SecurityRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.WhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.factories.WhiteLabelRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.mock.BookingsMockDataSource;
import com.ixberio.klikinapp.model.mock.BookingsMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.CommercesMockDataSource;
import com.ixberio.klikinapp.model.mock.CommercesMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.CustomersMockDataSource;
import com.ixberio.klikinapp.model.mock.CustomersMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.NotificationsMockDataSource;
import com.ixberio.klikinapp.model.mock.NotificationsMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.OrdersMockDataSource;
import com.ixberio.klikinapp.model.mock.OrdersMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.PaymentsMockDataSource;
import com.ixberio.klikinapp.model.mock.PaymentsMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.PointsMockDataSource;
import com.ixberio.klikinapp.model.mock.PointsMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.PromotionsMockDataSource;
import com.ixberio.klikinapp.model.mock.PromotionsMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.QrCodesMockDataSource;
import com.ixberio.klikinapp.model.mock.QrCodesMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.SecurityMockDataSource;
import com.ixberio.klikinapp.model.mock.SecurityMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.WhiteLabelMockDataSource;
import com.ixberio.klikinapp.model.mock.WhiteLabelMockDataSource_Factory;
import com.ixberio.klikinapp.model.repository.BookingsRepository;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.repository.CustomersRepository;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;
import com.ixberio.klikinapp.model.rest.datasources.BookingsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.BookingsRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.NotificationsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.NotificationsRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.OrdersRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.OrdersRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.PaymentsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PaymentsRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.PointsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PointsRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.PromotionsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PromotionsRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.QrCodesRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.QrCodesRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.WhiteLabelRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.WhiteLabelRestDataSource_Factory;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider per node of the graph; each is assigned exactly once in initialize and afterwards
   * only read, either by later wiring steps or by the accessor methods.
   */
  private Provider<IxberioApplication> provideIxberioApplicationContextProvider;
  private Provider<SecurityRestDataSource> securityRestDataSourceProvider;
  private Provider<SecurityMockDataSource> securityMockDataSourceProvider;
  private Provider<SecurityRepositoryFactory> securityRepositoryFactoryProvider;
  private Provider<SecurityRepository> provideSecurityRepositoryProvider;
  private Provider<CustomersRestDataSource> customersRestDataSourceProvider;
  private Provider<CustomersMockDataSource> customersMockDataSourceProvider;
  private Provider<CustomersRepositoryFactory> customersRepositoryFactoryProvider;
  private Provider<CustomersRepository> provideCustomersRepositoryProvider;
  private Provider<CommercesRestDataSource> commercesRestDataSourceProvider;
  private Provider<CommercesMockDataSource> commercesMockDataSourceProvider;
  private Provider<CommercesRepositoryFactory> commercesRepositoryFactoryProvider;
  private Provider<CommercesRepository> provideCommercesRepositoryProvider;
  private Provider<PaymentsRestDataSource> paymentsRestDataSourceProvider;
  private Provider<PaymentsMockDataSource> paymentsMockDataSourceProvider;
  private Provider<PaymentsRepositoryFactory> paymentsRepositoryFactoryProvider;
  private Provider<PaymentsRepository> providePaymentsRepositoryProvider;
  private Provider<OrdersRestDataSource> ordersRestDataSourceProvider;
  private Provider<OrdersMockDataSource> ordersMockDataSourceProvider;
  private Provider<OrdersRepositoryFactory> ordersRepositoryFactoryProvider;
  private Provider<OrdersRepository> provideOrdersRepositoryProvider;
  private Provider<BookingsRestDataSource> bookingsRestDataSourceProvider;
  private Provider<BookingsMockDataSource> bookingsMockDataSourceProvider;
  private Provider<BookingsRepositoryFactory> bookingsRepositoryFactoryProvider;
  private Provider<BookingsRepository> provideBookingsRepositoryProvider;
  private Provider<PromotionsRestDataSource> promotionsRestDataSourceProvider;
  private Provider<PromotionsMockDataSource> promotionsMockDataSourceProvider;
  private Provider<PromotionsRepositoryFactory> promotionsRepositoryFactoryProvider;
  private Provider<PromotionsRepository> providePromotionsRepositoryProvider;
  private Provider<PointsRestDataSource> pointsRestDataSourceProvider;
  private Provider<PointsMockDataSource> pointsMockDataSourceProvider;
  private Provider<PointsRepositoryFactory> pointsRepositoryFactoryProvider;
  private Provider<PointsRepository> providePointsRepositoryProvider;
  private Provider<QrCodesMockDataSource> qrCodesMockDataSourceProvider;
  private Provider<QrCodesRestDataSource> qrCodesRestDataSourceProvider;
  private Provider<QrCodesRepositoryFactory> qrCodesRepositoryFactoryProvider;
  private Provider<QrCodesRepository> provideQrCodesRepositoryProvider;
  private Provider<NotificationsRestDataSource> notificationsRestDataSourceProvider;
  private Provider<NotificationsMockDataSource> notificationsMockDataSourceProvider;
  private Provider<NotificationsRepositoryFactory> notificationsRepositoryFactoryProvider;
  private Provider<NotificationsRepository> provideNotificationsRepositoryProvider;
  /**
   * Only feeds provideCredentialsProvider; no accessor returns SharedPreferences directly.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<CredentialsPreference> provideCredentialsProvider;
  private Provider<WhiteLabelMockDataSource> whiteLabelMockDataSourceProvider;
  private Provider<WhiteLabelRestDataSource> whiteLabelRestDataSourceProvider;
  private Provider<WhiteLabelRepositoryFactory> whiteLabelRepositoryFactoryProvider;
  /**
   * Wired through WhiteLabelModule, whereas the other ten repository providers are wired through
   * AppModule.
   */
  private Provider<WhiteLabelRepository> provideWhiteLabelRepositoryProvider;

  /**
   * Private, so build() is the only way to get here; it passes the builder itself, with default
   * modules already filled in, and initialize reads the modules from it.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set at least appModule on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call captures the current value of the provider fields
   * it receives, so a provider must be assigned above its first use. Moving, say, the
   * securityRepositoryFactoryProvider assignment below provideSecurityRepositoryProvider would
   * hand the module factory a null instead of the factory's provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // ScopedProvider keeps the first result of the wrapped factory, so app() hands out one
    // IxberioApplication, taken from the AppModule given to the builder.
    this.provideIxberioApplicationContextProvider =
        ScopedProvider.create(
            AppModule_ProvideIxberioApplicationContextFactory.create(builder.appModule));
    // Rest data source providers are not wrapped in ScopedProvider, so nothing here caches and
    // each get() goes back to the factory; noOp() is a members injector that injects no fields.
    this.securityRestDataSourceProvider =
        SecurityRestDataSource_Factory.create(MembersInjectors.<SecurityRestDataSource>noOp());
    // Mock sources take no dependencies and are cached, so the two sources differ in lifetime: one
    // mock per component, while the rest source is produced on each request.
    this.securityMockDataSourceProvider =
        ScopedProvider.create(SecurityMockDataSource_Factory.create());
    // Providers are passed rather than instances, so the repository factory decides when and
    // whether to pull each source; being scoped, it is built at most once.
    this.securityRepositoryFactoryProvider =
        ScopedProvider.create(
            SecurityRepositoryFactory_Factory.create(
                securityRestDataSourceProvider, securityMockDataSourceProvider));
    // The AppModule provide method turns the cached repository factory into the SecurityRepository
    // interface, and the scoping means securityRepository() returns the same object every time.
    this.provideSecurityRepositoryProvider =
        ScopedProvider.create(
            AppModule_ProvideSecurityRepositoryFactory.create(
                builder.appModule, securityRepositoryFactoryProvider));
    // The customers, commerces, payments, orders, bookings, promotions, points and notifications
    // groups below follow the same four steps as security: rest source, cached mock source, cached
    // repository factory, cached repository.
    this.customersRestDataSourceProvider =
        CustomersRestDataSource_Factory.create(MembersInjectors.<CustomersRestDataSource>noOp());
    this.customersMockDataSourceProvider =
        ScopedProvider.create(CustomersMockDataSource_Factory.create());
    this.customersRepositoryFactoryProvider =
        ScopedProvider.create(
            CustomersRepositoryFactory_Factory.create(
                customersRestDataSourceProvider, customersMockDataSourceProvider));
    this.provideCustomersRepositoryProvider =
        ScopedProvider.create(
            AppModule_ProvideCustomersRepositoryFactory.create(
                builder.appModule, customersRepositoryFactoryProvider));
    this.commercesRestDataSourceProvider =
        CommercesRestDataSource_Factory.create(MembersInjectors.<CommercesRestDataSource>noOp());
    this.commercesMockDataSourceProvider =
        ScopedProvider.create(CommercesMockDataSource_Factory.create());
    this.commercesRepositoryFactoryProvider =
        ScopedProvider.create(
            CommercesRepositoryFactory_Factory.create(
                commercesRestDataSourceProvider, commercesMockDataSourceProvider));
    this.provideCommercesRepositoryProvider =
        ScopedProvider.create(
            AppModule_ProvideCommercesRepositoryFactory.create(
                builder.appModule, commercesRepositoryFactoryProvider));
    this.paymentsRestDataSourceProvider =
        PaymentsRestDataSource_Factory.create(MembersInjectors.<PaymentsRestDataSource>noOp());
    this.paymentsMockDataSourceProvider =
        ScopedProvider.create(PaymentsMockDataSource_Factory.create());
    this.paymentsRepositoryFactoryProvider =
        ScopedProvider.create(
            PaymentsRepositoryFactory_Factory.create(
                paymentsRestDataSourceProvider, paymentsMockDataSourceProvider));
    this.providePaymentsRepositoryProvider =
        ScopedProvider.create(
            AppModule_ProvidePaymentsRepositoryFactory.create(
                builder.appModule, paymentsRepositoryFactoryProvider));
    this.ordersRestDataSourceProvider =
        OrdersRestDataSource_Factory.create(MembersInjectors.<OrdersRestDataSource>noOp());
    this.ordersMockDataSourceProvider =
        ScopedProvider.create(OrdersMockDataSource_Factory.create());
    this.ordersRepositoryFactoryProvider =
        ScopedProvider.create(
            OrdersRepositoryFactory_Factory.create(
                ordersRestDataSourceProvider, ordersMockDataSourceProvider));
    this.provideOrdersRepositoryProvider =
        ScopedProvider.create(
            AppModule_ProvideOrdersRepositoryFactory.create(
                builder.appModule, ordersRepositoryFactoryProvider));
    this.bookingsRestDataSourceProvider =
        BookingsRestDataSource_Factory.create(MembersInjectors.<BookingsRestDataSource>noOp());
    this.bookingsMockDataSourceProvider =
        ScopedProvider.create(BookingsMockDataSource_Factory.create());
    this.bookingsRepositoryFactoryProvider =
        ScopedProvider.create(
            BookingsRepositoryFactory_Factory.create(
                bookingsRestDataSourceProvider, bookingsMockDataSourceProvider));
    this.provideBookingsRepositoryProvider =
        ScopedProvider.create(
            AppModule_ProvideBookingsRepositoryFactory.create(
                builder.appModule, bookingsRepositoryFactoryProvider));
    this.promotionsRestDataSourceProvider =
        PromotionsRestDataSource_Factory.create(MembersInjectors.<PromotionsRestDataSource>noOp());
    this.promotionsMockDataSourceProvider =
        ScopedProvider.create(PromotionsMockDataSource_Factory.create());
    this.promotionsRepositoryFactoryProvider =
        ScopedProvider.create(
            PromotionsRepositoryFactory_Factory.create(
                promotionsRestDataSourceProvider, promotionsMockDataSourceProvider));
    this.providePromotionsRepositoryProvider =
        ScopedProvider.create(
            AppModule_ProvidePromotionsRepositoryFactory.create(
                builder.appModule, promotionsRepositoryFactoryProvider));
    this.pointsRestDataSourceProvider =
        PointsRestDataSource_Factory.create(MembersInjectors.<PointsRestDataSource>noOp());
    // Same caching as the other mock sources, just written on one line.
    this.pointsMockDataSourceProvider = ScopedProvider.create(PointsMockDataSource_Factory.create());
    this.pointsRepositoryFactoryProvider =
        ScopedProvider.create(
            PointsRepositoryFactory_Factory.create(
                pointsRestDataSourceProvider, pointsMockDataSourceProvider));
    this.providePointsRepositoryProvider =
        ScopedProvider.create(
            AppModule_ProvidePointsRepositoryFactory.create(
                builder.appModule, pointsRepositoryFactoryProvider));
    // For QR codes, as for white label below, the mock source is assigned and passed first,
    // matching the parameter order of these factories' create methods; the two source types
    // differ, so swapping the arguments would not compile.
    this.qrCodesMockDataSourceProvider =
        ScopedProvider.create(QrCodesMockDataSource_Factory.create());
    this.qrCodesRestDataSourceProvider =
        QrCodesRestDataSource_Factory.create(MembersInjectors.<QrCodesRestDataSource>noOp());
    // Only needs both source fields assigned above it, whatever their order among themselves.
    this.qrCodesRepositoryFactoryProvider =
        ScopedProvider.create(
            QrCodesRepositoryFactory_Factory.create(
                qrCodesMockDataSourceProvider, qrCodesRestDataSourceProvider));
    this.provideQrCodesRepositoryProvider =
        ScopedProvider.create(
            AppModule_ProvideQrCodesRepositoryFactory.create(
                builder.appModule, qrCodesRepositoryFactoryProvider));
    // Same unscoped rest-source pattern, with noOp() meaning no members are injected after
    // construction.
    this.notificationsRestDataSourceProvider =
        NotificationsRestDataSource_Factory.create(
            MembersInjectors.<NotificationsRestDataSource>noOp());
    this.notificationsMockDataSourceProvider =
        ScopedProvider.create(NotificationsMockDataSource_Factory.create());
    this.notificationsRepositoryFactoryProvider =
        ScopedProvider.create(
            NotificationsRepositoryFactory_Factory.create(
                notificationsRestDataSourceProvider, notificationsMockDataSourceProvider));
    this.provideNotificationsRepositoryProvider =
        ScopedProvider.create(
            AppModule_ProvideNotificationsRepositoryFactory.create(
                builder.appModule, notificationsRepositoryFactoryProvider));
    // SharedPreferences come from AppModule and are cached, so every consumer in this component
    // shares one instance.
    this.provideSharedPreferencesProvider =
        ScopedProvider.create(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));
    // Must stay below the SharedPreferences assignment because PrefsModule's factory captures that
    // provider; the result is what tokenPreference() returns.
    this.provideCredentialsProvider =
        ScopedProvider.create(
            PrefsModule_ProvideCredentialsFactory.create(
                builder.prefsModule, provideSharedPreferencesProvider));
    // Mock source first again, matching the argument order of
    // WhiteLabelRepositoryFactory_Factory.create.
    this.whiteLabelMockDataSourceProvider =
        ScopedProvider.create(WhiteLabelMockDataSource_Factory.create());
    this.whiteLabelRestDataSourceProvider =
        WhiteLabelRestDataSource_Factory.create(MembersInjectors.<WhiteLabelRestDataSource>noOp());
    this.whiteLabelRepositoryFactoryProvider =
        ScopedProvider.create(
            WhiteLabelRepositoryFactory_Factory.create(
                whiteLabelMockDataSourceProvider, whiteLabelRestDataSourceProvider));
    // Uses whichever WhiteLabelModule the builder holds, either the one passed in or the default
    // created in build().
    this.provideWhiteLabelRepositoryProvider =
        ScopedProvider.create(
            WhiteLabelModule_ProvideWhiteLabelRepositoryFactory.create(
                builder.whiteLabelModule, whiteLabelRepositoryFactoryProvider));
  }

  /**
   * Every accessor just calls get() on a scoped provider: the first call builds the whole chain
   * behind it, later calls return the cached object.
   */
  @Override
  public IxberioApplication app() {
    return provideIxberioApplicationContextProvider.get();
  }

  /**
   * A first call here builds the security repository factory, which may pull from its rest and
   * mock sources, then the repository from AppModule.
   */
  @Override
  public SecurityRepository securityRepository() {
    return provideSecurityRepositoryProvider.get();
  }

  @Override
  public CustomersRepository customersRepository() {
    return provideCustomersRepositoryProvider.get();
  }

  @Override
  public CommercesRepository commercesRepository() {
    return provideCommercesRepositoryProvider.get();
  }

  @Override
  public PaymentsRepository paymentsRepository() {
    return providePaymentsRepositoryProvider.get();
  }

  @Override
  public OrdersRepository ordersRepository() {
    return provideOrdersRepositoryProvider.get();
  }

  @Override
  public BookingsRepository bookingsRepository() {
    return provideBookingsRepositoryProvider.get();
  }

  @Override
  public PromotionsRepository promotionsRepository() {
    return providePromotionsRepositoryProvider.get();
  }

  @Override
  public PointsRepository pointsRepository() {
    return providePointsRepositoryProvider.get();
  }

  @Override
  public QrCodesRepository qrCodesRepository() {
    return provideQrCodesRepositoryProvider.get();
  }

  @Override
  public NotificationsRepository notificationsRepository() {
    return provideNotificationsRepositoryProvider.get();
  }

  /**
   * Returns the cached CredentialsPreference that PrefsModule derived from the shared
   * SharedPreferences instance.
   */
  @Override
  public CredentialsPreference tokenPreference() {
    return provideCredentialsProvider.get();
  }

  /**
   * The first call resolves the white-label chain: cached mock source, repository factory and the
   * repository from WhiteLabelModule.
   */
  @Override
  public WhiteLabelRepository whiteLabelRepository() {
    return provideWhiteLabelRepositoryProvider.get();
  }

  /**
   * Collects module instances before the graph exists; setters can be called in any order and more
   * than once, with the last value kept, and each rejects null.
   */
  public static final class Builder {
    /**
     * Required: build() has no fallback for it, and it feeds the application, SharedPreferences
     * and ten repository providers.
     */
    private AppModule appModule;
    /**
     * Optional, like whiteLabelModule below: build() substitutes a newly constructed module when
     * the field is still null.
     */
    private PrefsModule prefsModule;
    private WhiteLabelModule whiteLabelModule;

    private Builder() {}

    /**
     * Each call makes a separate component with its own cached instances, while the module objects
     * in this builder are reused; defaults created here are stored in the fields, so a second
     * build() shares them too.
     */
    public AppComponent build() {
      // Checked here, not in the setter, so a builder that never received appModule fails at build
      // time with IllegalStateException instead of inside initialize.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (whiteLabelModule == null) {
        this.whiteLabelModule = new WhiteLabelModule();
      }
      // Passes itself so initialize reads the modules straight from these fields; after the checks
      // above none of the three is null.
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, so a module field is never set to null
     * by a setter.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    /**
     * Supplying a module here means build() skips creating the default PrefsModule.
     */
    public Builder prefsModule(PrefsModule prefsModule) {
      if (prefsModule == null) {
        throw new NullPointerException("prefsModule");
      }
      this.prefsModule = prefsModule;
      return this;
    }

    /**
     * Supplying a module here means build() skips creating the default WhiteLabelModule; a null
     * argument throws NullPointerException like the other setters.
     */
    public Builder whiteLabelModule(WhiteLabelModule whiteLabelModule) {
      if (whiteLabelModule == null) {
        throw new NullPointerException("whiteLabelModule");
      }
      this.whiteLabelModule = whiteLabelModule;
      return this;
    }
  }
}
