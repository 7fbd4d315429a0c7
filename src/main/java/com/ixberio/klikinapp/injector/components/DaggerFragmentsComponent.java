/*
 * Wires presenters into eight fragment types. A caller gets a Builder, supplies an ActivityModule
 * and an AppComponent, and calls build(), which refuses to proceed if either is missing. The
 * constructor then runs initialize once to build a fixed graph of providers. Repositories are
 * fetched from the AppComponent through null-checking adapters, use cases are built over those
 * repository providers, presenters over the use-case providers, and one MembersInjector per
 * fragment over its presenter provider. Each inject overload hands the fragment to its injector,
 * so every fragment injected through one component instance shares the same provider objects.
 */
package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase_Factory;
import com.ixberio.klikinapp.domain.points.CreateTransactionUseCase;
import com.ixberio.klikinapp.domain.points.CreateTransactionUseCase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.qrcodes.CheckQrUsecase;
import com.ixberio.klikinapp.domain.qrcodes.CheckQrUsecase_Factory;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.repository.BookingsRepository;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;
import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter;
import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoryDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoryDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.SimpleCommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.SimpleCommerceDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter_Factory;
import com.ixberio.klikinapp.views.fragments.CheckBookingFragment;
import com.ixberio.klikinapp.views.fragments.CheckBookingFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.OrderCategoryDetailsFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoryDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;
import com.ixberio.klikinapp.views.fragments.TutorialFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerFragmentsComponent implements FragmentsComponent {
  /**
   * Each provider is assigned once in initialize and never reassigned. Several are shared:
   * ordersRepositoryProvider feeds three use-case providers, and promotionsRepositoryProvider
   * feeds four.
   */
  private Provider<BookingsRepository> bookingsRepositoryProvider;
  private Provider<CreateBookingUsecase> createBookingUsecaseProvider;
  private Provider<CheckBookingPresenter> checkBookingPresenterProvider;
  private Provider<OrdersRepository> ordersRepositoryProvider;
  private Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider;
  private Provider<CommerceCataloguePresenter> commerceCataloguePresenterProvider;
  private Provider<CommerceMoreInfoPresenter> commerceMoreInfoPresenterProvider;
  private Provider<PointsRepository> pointsRepositoryProvider;
  private Provider<CreateTransactionUseCase> createTransactionUseCaseProvider;
  private Provider<QrCodesRepository> qrCodesRepositoryProvider;
  private Provider<CheckQrUsecase> checkQrUsecaseProvider;
  private Provider<PromotionsRepository> promotionsRepositoryProvider;
  private Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;
  private Provider<GetPromotionUsecase> getPromotionUsecaseProvider;
  private Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;
  private Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;
  private Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;
  private Provider<GenericScannerPresenter> genericScannerPresenterProvider;
  private Provider<OrderCategoriesPresenter> orderCategoriesPresenterProvider;
  private Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider;
  private Provider<OrderCategoryDetailsPresenter> orderCategoryDetailsPresenterProvider;
  private Provider<CommercesRepository> commercesRepositoryProvider;
  private Provider<GetCommerceUsecase> getCommerceUsecaseProvider;
  private Provider<SimpleCommerceDetailsPresenter> simpleCommerceDetailsPresenterProvider;
  private Provider<TutorialPresenter> tutorialPresenterProvider;
  /**
   * One injector per fragment type. Each is assigned last in initialize because it needs its
   * presenter provider to exist already.
   */
  private MembersInjector<CheckBookingFragment> checkBookingFragmentMembersInjector;
  private MembersInjector<CommerceCatalogueFragment> commerceCatalogueFragmentMembersInjector;
  private MembersInjector<CommerceMoreInfoFragment> commerceMoreInfoFragmentMembersInjector;
  private MembersInjector<GenericScannerFragment> genericScannerFragmentMembersInjector;
  private MembersInjector<OrderCategoriesFragment> orderCategoriesFragmentMembersInjector;
  private MembersInjector<OrderCategoryDetailsFragment> orderCategoryDetailsFragmentMembersInjector;
  private MembersInjector<SimpleCommerceDetailsFragment> simpleCommerceDetailsFragmentMembersInjector;
  private MembersInjector<TutorialFragment> tutorialFragmentMembersInjector;

  /**
   * Private, so only Builder.build can construct the component, and only after it has checked that
   * both inputs are set. The assert is evaluated only when the JVM runs with assertions enabled.
   */
  private DaggerFragmentsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point. A component is obtained as
   * builder().activityModule(...).appComponent(...).build(), with the two setters in either order.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order is a rule here. Each factory receives field values at the moment it is
   * created, so a provider must be assigned before any line that passes it on. For example,
   * createBookingUsecaseProvider is created from bookingsRepositoryProvider; swapping those two
   * assignments would hand the use-case factory a null field. The unchecked suppression covers the
   * raw MembersInjector casts at the end.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapts the AppComponent's provision method to a Provider. Each get() asks the AppComponent
    // again, so that component decides whether the same repository instance comes back.
    this.bookingsRepositoryProvider = new Factory<BookingsRepository>() {
      // The AppComponent is read from the Builder once, when this adapter is created, so later
      // calls on the Builder do not change what this component uses.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BookingsRepository get() {
        BookingsRepository provided = appComponent.bookingsRepository();
        // A null from the AppComponent becomes an immediate NullPointerException at the first
        // get(). It fails there rather than at build time or deeper inside a use case.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.createBookingUsecaseProvider = CreateBookingUsecase_Factory.create(bookingsRepositoryProvider);
    // The no-op members injector means the presenter receives only its constructor argument, here
    // the booking use case, with no field injection afterwards. The same holds for every presenter
    // below.
    this.checkBookingPresenterProvider = CheckBookingPresenter_Factory.create(MembersInjectors.<CheckBookingPresenter>noOp(), createBookingUsecaseProvider);
    // Same adapter pattern as the bookings one. This single orders provider is shared by the
    // product-categories, order-config and products-by-category use cases.
    this.ordersRepositoryProvider = new Factory<OrdersRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrdersRepository get() {
        OrdersRepository provided = appComponent.ordersRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Both the catalogue presenter and the order-categories presenter draw on this one
    // product-categories use-case provider.
    this.getProductCategoriesUsecaseProvider = GetProductCategoriesUsecase_Factory.create(ordersRepositoryProvider);
    this.commerceCataloguePresenterProvider = CommerceCataloguePresenter_Factory.create(MembersInjectors.<CommerceCataloguePresenter>noOp(), getProductCategoriesUsecaseProvider);
    // This presenter takes no use case, so its factory gets only the no-op members injector.
    this.commerceMoreInfoPresenterProvider = CommerceMoreInfoPresenter_Factory.create(MembersInjectors.<CommerceMoreInfoPresenter>noOp());
    this.pointsRepositoryProvider = new Factory<PointsRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PointsRepository get() {
        PointsRepository provided = appComponent.pointsRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The points and QR-code use cases feed only the generic scanner presenter.
    this.createTransactionUseCaseProvider = CreateTransactionUseCase_Factory.create(pointsRepositoryProvider);
    this.qrCodesRepositoryProvider = new Factory<QrCodesRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public QrCodesRepository get() {
        QrCodesRepository provided = appComponent.qrCodesRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.checkQrUsecaseProvider = CheckQrUsecase_Factory.create(qrCodesRepositoryProvider);
    // The promotions provider backs four use cases: redeem, get one, get order promotions and get
    // all promotions. All four are consumed only by the generic scanner presenter.
    this.promotionsRepositoryProvider = new Factory<PromotionsRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PromotionsRepository get() {
        PromotionsRepository provided = appComponent.promotionsRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.redeemPromotionUsecaseProvider = RedeemPromotionUsecase_Factory.create(promotionsRepositoryProvider);
    this.getPromotionUsecaseProvider = GetPromotionUsecase_Factory.create(promotionsRepositoryProvider);
    this.getOrderConfigUsecaseProvider = GetOrderConfigUsecase_Factory.create(ordersRepositoryProvider);
    this.getOrderPromotionsUsecaseProvider = GetOrderPromotionsUsecase_Factory.create(promotionsRepositoryProvider);
    this.getPromotionsUsecaseProvider = GetPromotionsUsecase_Factory.create(promotionsRepositoryProvider);
    // The scanner presenter is the widest node. Its seven use-case providers reach four
    // repositories (points, QR codes, promotions and orders), so all four adapters must be
    // assigned before this line.
    this.genericScannerPresenterProvider = GenericScannerPresenter_Factory.create(MembersInjectors.<GenericScannerPresenter>noOp(), createTransactionUseCaseProvider, checkQrUsecaseProvider, redeemPromotionUsecaseProvider, getPromotionUsecaseProvider, getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider, getPromotionsUsecaseProvider);
    this.orderCategoriesPresenterProvider = OrderCategoriesPresenter_Factory.create(MembersInjectors.<OrderCategoriesPresenter>noOp(), getProductCategoriesUsecaseProvider);
    // The category-details presenter depends only on the products-by-category use case, which is
    // built over the shared orders provider.
    this.getProductsByCategoryUsecaseProvider = GetProductsByCategoryUsecase_Factory.create(ordersRepositoryProvider);
    this.orderCategoryDetailsPresenterProvider = OrderCategoryDetailsPresenter_Factory.create(MembersInjectors.<OrderCategoryDetailsPresenter>noOp(), getProductsByCategoryUsecaseProvider);
    // The commerces repository is fetched only for the simple commerce details presenter, through
    // the get-commerce use case.
    this.commercesRepositoryProvider = new Factory<CommercesRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CommercesRepository get() {
        CommercesRepository provided = appComponent.commercesRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getCommerceUsecaseProvider = GetCommerceUsecase_Factory.create(commercesRepositoryProvider);
    this.simpleCommerceDetailsPresenterProvider = SimpleCommerceDetailsPresenter_Factory.create(MembersInjectors.<SimpleCommerceDetailsPresenter>noOp(), getCommerceUsecaseProvider);
    // Like the more-info presenter, the tutorial presenter has no use-case dependency.
    this.tutorialPresenterProvider = TutorialPresenter_Factory.create(MembersInjectors.<TutorialPresenter>noOp());
    // Each fragment injector takes a no-op first argument through a raw cast, which is why the
    // method suppresses unchecked warnings. That argument injects nothing, so the only values set
    // come from the presenter provider passed second.
    this.checkBookingFragmentMembersInjector = CheckBookingFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), checkBookingPresenterProvider);
    this.commerceCatalogueFragmentMembersInjector = CommerceCatalogueFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), commerceCataloguePresenterProvider);
    this.commerceMoreInfoFragmentMembersInjector = CommerceMoreInfoFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), commerceMoreInfoPresenterProvider);
    this.genericScannerFragmentMembersInjector = GenericScannerFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), genericScannerPresenterProvider);
    this.orderCategoriesFragmentMembersInjector = OrderCategoriesFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), orderCategoriesPresenterProvider);
    this.orderCategoryDetailsFragmentMembersInjector = OrderCategoryDetailsFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), orderCategoryDetailsPresenterProvider);
    this.simpleCommerceDetailsFragmentMembersInjector = SimpleCommerceDetailsFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), simpleCommerceDetailsPresenterProvider);
    this.tutorialFragmentMembersInjector = TutorialFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), tutorialPresenterProvider);
  }

  /**
   * Fills the fragment's injectable members from its presenter provider. It must run before the
   * fragment first reads them; until then they hold their Java default values.
   */
  @Override
  public void inject(CheckBookingFragment checkBookingFragment) {
    checkBookingFragmentMembersInjector.injectMembers(checkBookingFragment);
  }

  @Override
  public void inject(CommerceCatalogueFragment commerceCatalogueFragment) {
    commerceCatalogueFragmentMembersInjector.injectMembers(commerceCatalogueFragment);
  }

  @Override
  public void inject(CommerceMoreInfoFragment commerceMoreInfoFragment) {
    commerceMoreInfoFragmentMembersInjector.injectMembers(commerceMoreInfoFragment);
  }

  @Override
  public void inject(GenericScannerFragment genericScannerFragment) {
    genericScannerFragmentMembersInjector.injectMembers(genericScannerFragment);
  }

  @Override
  public void inject(OrderCategoriesFragment orderCategoriesFragment) {
    orderCategoriesFragmentMembersInjector.injectMembers(orderCategoriesFragment);
  }

  @Override
  public void inject(OrderCategoryDetailsFragment orderCategoryDetailsFragment) {
    orderCategoryDetailsFragmentMembersInjector.injectMembers(orderCategoryDetailsFragment);
  }

  @Override
  public void inject(SimpleCommerceDetailsFragment simpleCommerceDetailsFragment) {
    simpleCommerceDetailsFragmentMembersInjector.injectMembers(simpleCommerceDetailsFragment);
  }

  @Override
  public void inject(TutorialFragment tutorialFragment) {
    tutorialFragmentMembersInjector.injectMembers(tutorialFragment);
  }

  /**
   * Collects the two required inputs. Both setters reject null at once with a NullPointerException
   * naming the argument, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * activityModule is checked first, so if both inputs are missing the error names
     * activityModule. Each successful call builds a new, independent component from the current
     * values.
     */
    public FragmentsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentsComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
