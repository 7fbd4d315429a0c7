/*
 * Builds the activity-level object graph. A Builder takes an ActivityModule and an AppComponent,
 * then initialize() links providers in dependency order: repository bridges that call
 * AppComponent, then usecase factories, presenter factories and finally per-activity members
 * injectors. Nothing is instantiated during setup. Objects are created only when an inject method
 * runs: the members injector pulls a presenter, which pulls its usecases, which pull repositories
 * from AppComponent. No provider here caches, so each injection builds new presenters and
 * usecases, while sharing of repositories depends on AppComponent.
 */
package com.ixberio.klikinapp.injector.components;

import android.content.Context;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase_Factory;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase_Factory;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.CheckDiscountCodesAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.CheckDiscountCodesAvailabilityUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase_Factory;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase_Factory;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase_Factory;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase_Factory;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase_Factory;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.injector.modules.ActivityModule_ProvideContextFactory;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.repository.CustomersRepository;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;
import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter_Factory;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.HomeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MessagesActivity;
import com.ixberio.klikinapp.views.activities.MessagesActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MyAccountActivity;
import com.ixberio.klikinapp.views.activities.MyAccountActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MyActivityActivity;
import com.ixberio.klikinapp.views.activities.MyActivityActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderContactActivity;
import com.ixberio.klikinapp.views.activities.OrderContactActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderDetailsActivity;
import com.ixberio.klikinapp.views.activities.OrderDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements ActivitiesComponent by forwarding each inject method to a members injector prepared
 * once in initialize(); the fields below are assigned only there and only read afterwards.
 */
public final class DaggerActivitiesComponent implements ActivitiesComponent {
  /**
   * Activity context from ActivityModule; in this graph it is passed only to the cart checkout
   * presenter.
   */
  private Provider<Context> contextProvider;
  /**
   * Repository providers like this one are anonymous bridges that call the matching AppComponent
   * method on each get(); they add no caching of their own.
   */
  private Provider<PaymentsRepository> paymentsRepositoryProvider;
  /**
   * Usecase providers are the usecase factories, each building a new usecase on get() around the
   * repository provider it was given.
   */
  private Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;
  private Provider<PointsRepository> pointsRepositoryProvider;
  private Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;
  private Provider<GetBalanceUseCase> getBalanceUseCaseProvider;
  private Provider<PromotionsRepository> promotionsRepositoryProvider;
  private Provider<CheckDiscountCodesAvailabilityUsecase> checkDiscountCodesAvailabilityUsecaseProvider;
  private Provider<VerifyDiscountCodeUsecase> verifyDiscountCodeUsecaseProvider;
  /**
   * Presenter providers combine a no-op members injector with usecase providers; a new presenter
   * comes out of each get().
   */
  private Provider<CartCheckoutPresenter> cartCheckoutPresenterProvider;
  private Provider<OrdersRepository> ordersRepositoryProvider;
  private Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider;
  private Provider<CommercesRepository> commercesRepositoryProvider;
  private Provider<GetCommerceUsecase> getCommerceUsecaseProvider;
  private Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;
  private Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;
  private Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider;
  private Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider;
  private Provider<CartDetailsPresenter> cartDetailsPresenterProvider;
  private Provider<CreateOrderUsecase> createOrderUsecaseProvider;
  private Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;
  private Provider<CartPromotionsPresenter> cartPromotionsPresenterProvider;
  private Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;
  private Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider;
  private Provider<FavoriteCommercesListPresenter> favoriteCommercesListPresenterProvider;
  private Provider<CustomersRepository> customersRepositoryProvider;
  private Provider<GetCustomerUsecase> getCustomerUsecaseProvider;
  private Provider<SecurityRepository> securityRepositoryProvider;
  private Provider<LogoutUsecase> logoutUsecaseProvider;
  private Provider<CreateCustomerUsecase> createCustomerUsecaseProvider;
  /**
   * Backed by AppComponent.tokenPreference(); the field name follows the type, not that method's
   * name.
   */
  private Provider<CredentialsPreference> credentialsPreferenceProvider;
  private Provider<NotificationsRepository> notificationsRepositoryProvider;
  private Provider<GetMessagesUsecase> getMessagesUsecaseProvider;
  private Provider<GetCouponsUsecase> getCouponsUsecaseProvider;
  private Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;
  private Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider;
  private Provider<GetSurveyUsecase> getSurveyUsecaseProvider;
  private Provider<SendSurveyUsecase> sendSurveyUsecaseProvider;
  private Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;
  private Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider;
  private Provider<HomePresenter> homePresenterProvider;
  private Provider<CommercesListPresenter> commercesListPresenterProvider;
  private Provider<LoginUsecase> loginUsecaseProvider;
  private Provider<RegistrationUsecase> registrationUsecaseProvider;
  private Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider;
  private Provider<GetLopdInfoUsecase> getLopdInfoUsecaseProvider;
  private Provider<LoginPresenter> loginPresenterProvider;
  private Provider<MessagesPresenter> messagesPresenterProvider;
  private Provider<EditCustomerUsecase> editCustomerUsecaseProvider;
  private Provider<MyAccountPresenter> myAccountPresenterProvider;
  private Provider<GetOrdersUsecase> getOrdersUsecaseProvider;
  private Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;
  private Provider<MyOrdersListPresenter> myOrdersListPresenterProvider;
  private Provider<MyCouponsPresenter> myCouponsPresenterProvider;
  private Provider<NewOrderPresenter> newOrderPresenterProvider;
  private Provider<OrderContactPresenter> orderContactPresenterProvider;
  private Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider;
  private Provider<GetPaymentUsecase> getPaymentUsecaseProvider;
  private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;
  private Provider<OrderTypePresenter> orderTypePresenterProvider;
  private Provider<PaymentPresenter> paymentPresenterProvider;
  private Provider<ProductDetailsPresenter> productDetailsPresenterProvider;
  private Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;
  private Provider<RewardDetailsPresenter> rewardDetailsPresenterProvider;
  private Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;
  private Provider<SingleHomePresenter> singleHomePresenterProvider;
  /**
   * Members injectors, one for each activity type, set an activity's presenter fields from the
   * presenter providers.
   */
  private MembersInjector<CartCheckoutActivity> cartCheckoutActivityMembersInjector;
  private MembersInjector<CartDetailsActivity> cartDetailsActivityMembersInjector;
  private MembersInjector<CartPromotionsActivity> cartPromotionsActivityMembersInjector;
  private MembersInjector<FavoriteCommercesActivity> favoriteCommercesActivityMembersInjector;
  private MembersInjector<HomeActivity> homeActivityMembersInjector;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<MessagesActivity> messagesActivityMembersInjector;
  private MembersInjector<MyAccountActivity> myAccountActivityMembersInjector;
  private MembersInjector<MyActivityActivity> myActivityActivityMembersInjector;
  private MembersInjector<MyCouponsActivity> myCouponsActivityMembersInjector;
  private MembersInjector<NewOrderActivity> newOrderActivityMembersInjector;
  private MembersInjector<OrderContactActivity> orderContactActivityMembersInjector;
  private MembersInjector<OrderDetailsActivity> orderDetailsActivityMembersInjector;
  private MembersInjector<OrderTypeActivity> orderTypeActivityMembersInjector;
  private MembersInjector<PaymentOptionsActivity> paymentOptionsActivityMembersInjector;
  private MembersInjector<ProductDetailsActivity> productDetailsActivityMembersInjector;
  private MembersInjector<RewardDetailsActivity> rewardDetailsActivityMembersInjector;
  private MembersInjector<SingleHomeActivity> singleHomeActivityMembersInjector;

  /**
   * Private so the Builder's checks cannot be bypassed; initialize() finishes before the instance
   * is returned, so no inject method can see an unset field.
   */
  private DaggerActivitiesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set both the activity module and the app component, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the raw MembersInjector casts used when the activity
   * injectors are created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The Context provider comes from the module handed to the Builder, so each component reflects
    // the activity module it was built with.
    this.contextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    // Each AppComponent bridge copies builder.appComponent into its own field when created. The
    // null check turns a null from AppComponent into a NullPointerException at injection time
    // instead of injecting null.
    this.paymentsRepositoryProvider = new Factory<PaymentsRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PaymentsRepository get() {
        // This call happens on every get(), so whether usecases share one PaymentsRepository
        // depends on AppComponent's scoping; AppModule marks its repository providers @Singleton.
        PaymentsRepository provided = appComponent.paymentsRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Order in this method matters: create() stores the provider reference it receives, so a
    // dependency's field must be assigned on an earlier line. Moving a line above its dependency
    // would hand null to create() and break the first injection that reaches it.
    this.getPaymentConfigUsecaseProvider = GetPaymentConfigUsecase_Factory.create(paymentsRepositoryProvider);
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
    // The points config and balance usecases share one repository provider, not one usecase
    // instance.
    this.getPointsConfigUsecaseProvider = GetPointsConfigUsecase_Factory.create(pointsRepositoryProvider);
    this.getBalanceUseCaseProvider = GetBalanceUseCase_Factory.create(pointsRepositoryProvider);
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
    // Both discount code usecases reuse the same promotions bridge.
    this.checkDiscountCodesAvailabilityUsecaseProvider = CheckDiscountCodesAvailabilityUsecase_Factory.create(promotionsRepositoryProvider);
    this.verifyDiscountCodeUsecaseProvider = VerifyDiscountCodeUsecase_Factory.create(promotionsRepositoryProvider);
    // Arguments follow the presenter constructor's order: context, payment config, points config,
    // balance, discount code availability, discount code verification. The no-op injector means no
    // field injection is done on the presenter after construction.
    this.cartCheckoutPresenterProvider = CartCheckoutPresenter_Factory.create(MembersInjectors.<CartCheckoutPresenter>noOp(), contextProvider, getPaymentConfigUsecaseProvider, getPointsConfigUsecaseProvider, getBalanceUseCaseProvider, checkDiscountCodesAvailabilityUsecaseProvider, verifyDiscountCodeUsecaseProvider);
    // The orders bridge set here is reused further down by the slots, config, categories,
    // products, orders list, order-by-id and order creation usecases.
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
    this.getOrderSlotsUsecaseProvider = GetOrderSlotsUsecase_Factory.create(ordersRepositoryProvider);
    // The commerces bridge feeds the single commerce lookup, franchise listing, search and
    // franchise public info usecases.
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
    // Reuses the orders bridge assigned above; no second bridge is made for the same repository.
    this.getOrderConfigUsecaseProvider = GetOrderConfigUsecase_Factory.create(ordersRepositoryProvider);
    this.getOrderPromotionsUsecaseProvider = GetOrderPromotionsUsecase_Factory.create(promotionsRepositoryProvider);
    this.getProductCategoriesUsecaseProvider = GetProductCategoriesUsecase_Factory.create(ordersRepositoryProvider);
    this.getProductsByCategoryUsecaseProvider = GetProductsByCategoryUsecase_Factory.create(ordersRepositoryProvider);
    // Cart details reaches three repositories through its six usecases: orders (slots, config,
    // categories, products), commerces and promotions.
    this.cartDetailsPresenterProvider = CartDetailsPresenter_Factory.create(MembersInjectors.<CartDetailsPresenter>noOp(), getOrderSlotsUsecaseProvider, getCommerceUsecaseProvider, getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider, getProductCategoriesUsecaseProvider, getProductsByCategoryUsecaseProvider);
    // The order and payment creation usecases are shared by the cart promotions and order contact
    // presenters; each presenter still gets its own instances.
    this.createOrderUsecaseProvider = CreateOrderUsecase_Factory.create(ordersRepositoryProvider);
    this.createPaymentUsecaseProvider = CreatePaymentUsecase_Factory.create(paymentsRepositoryProvider);
    // Argument order is order creation, then payment creation; the order contact presenter below
    // takes them the other way round.
    this.cartPromotionsPresenterProvider = CartPromotionsPresenter_Factory.create(MembersInjectors.<CartPromotionsPresenter>noOp(), createOrderUsecaseProvider, createPaymentUsecaseProvider);
    this.getCommercesByFranchiseUsecaseProvider = GetCommercesByFranchiseUsecase_Factory.create(commercesRepositoryProvider);
    this.searchCommercesUsecaseProvider = SearchCommercesUsecase_Factory.create(commercesRepositoryProvider);
    // Uses the same two usecase providers as CommercesListPresenter below, but the two presenters
    // get separate usecase instances.
    this.favoriteCommercesListPresenterProvider = FavoriteCommercesListPresenter_Factory.create(MembersInjectors.<FavoriteCommercesListPresenter>noOp(), getCommercesByFranchiseUsecaseProvider, searchCommercesUsecaseProvider);
    // The customers bridge feeds customer fetch, creation and editing.
    this.customersRepositoryProvider = new Factory<CustomersRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CustomersRepository get() {
        CustomersRepository provided = appComponent.customersRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getCustomerUsecaseProvider = GetCustomerUsecase_Factory.create(customersRepositoryProvider);
    // The security bridge feeds logout here, then login, registration and GetLopdInfoUsecase
    // further down.
    this.securityRepositoryProvider = new Factory<SecurityRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SecurityRepository get() {
        SecurityRepository provided = appComponent.securityRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.logoutUsecaseProvider = LogoutUsecase_Factory.create(securityRepositoryProvider);
    this.createCustomerUsecaseProvider = CreateCustomerUsecase_Factory.create(customersRepositoryProvider);
    // Named after the type but backed by AppComponent.tokenPreference(); home, single home, login
    // and my account presenters receive it.
    this.credentialsPreferenceProvider = new Factory<CredentialsPreference>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CredentialsPreference get() {
        CredentialsPreference provided = appComponent.tokenPreference();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The notifications bridge feeds messages, device unregistration and both survey usecases.
    this.notificationsRepositoryProvider = new Factory<NotificationsRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public NotificationsRepository get() {
        NotificationsRepository provided = appComponent.notificationsRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getMessagesUsecaseProvider = GetMessagesUsecase_Factory.create(notificationsRepositoryProvider);
    this.getCouponsUsecaseProvider = GetCouponsUsecase_Factory.create(promotionsRepositoryProvider);
    this.unregisterDeviceUsecaseProvider = UnregisterDeviceUsecase_Factory.create(notificationsRepositoryProvider);
    this.addCustomerToFranchiseUsecaseProvider = AddCustomerToFranchiseUsecase_Factory.create(pointsRepositoryProvider);
    this.getSurveyUsecaseProvider = GetSurveyUsecase_Factory.create(notificationsRepositoryProvider);
    this.sendSurveyUsecaseProvider = SendSurveyUsecase_Factory.create(notificationsRepositoryProvider);
    // This bridge is used only by the white-label group config usecase.
    this.whiteLabelRepositoryProvider = new Factory<WhiteLabelRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public WhiteLabelRepository get() {
        WhiteLabelRepository provided = appComponent.whiteLabelRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getWhiteLabelGroupConfigUsecaseProvider = GetWhiteLabelGroupConfigUsecase_Factory.create(whiteLabelRepositoryProvider);
    // HomePresenter takes eleven dependencies in constructor order: customer fetch, logout,
    // customer creation, credentials, messages, coupons, device unregistration, joining a
    // franchise, survey fetch, survey send and white-label config.
    this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), getCustomerUsecaseProvider, logoutUsecaseProvider, createCustomerUsecaseProvider, credentialsPreferenceProvider, getMessagesUsecaseProvider, getCouponsUsecaseProvider, unregisterDeviceUsecaseProvider, addCustomerToFranchiseUsecaseProvider, getSurveyUsecaseProvider, sendSurveyUsecaseProvider, getWhiteLabelGroupConfigUsecaseProvider);
    // Fed by the same franchise and search usecase providers as the favorites presenter.
    this.commercesListPresenterProvider = CommercesListPresenter_Factory.create(MembersInjectors.<CommercesListPresenter>noOp(), getCommercesByFranchiseUsecaseProvider, searchCommercesUsecaseProvider);
    // The login and registration usecases both wrap the same security bridge.
    this.loginUsecaseProvider = LoginUsecase_Factory.create(securityRepositoryProvider);
    this.registrationUsecaseProvider = RegistrationUsecase_Factory.create(securityRepositoryProvider);
    this.getFranchisePublicInfoUsecaseProvider = GetFranchisePublicInfoUsecase_Factory.create(commercesRepositoryProvider);
    this.getLopdInfoUsecaseProvider = GetLopdInfoUsecase_Factory.create(securityRepositoryProvider);
    // Besides the security-based usecases, LoginPresenter receives franchise public info, the
    // credentials preference and the franchise commerces usecase.
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), loginUsecaseProvider, registrationUsecaseProvider, getFranchisePublicInfoUsecaseProvider, getLopdInfoUsecaseProvider, credentialsPreferenceProvider, getCommercesByFranchiseUsecaseProvider);
    this.messagesPresenterProvider = MessagesPresenter_Factory.create(MembersInjectors.<MessagesPresenter>noOp(), getMessagesUsecaseProvider);
    this.editCustomerUsecaseProvider = EditCustomerUsecase_Factory.create(customersRepositoryProvider);
    // MyAccountPresenter pairs customer editing with the credentials preference.
    this.myAccountPresenterProvider = MyAccountPresenter_Factory.create(MembersInjectors.<MyAccountPresenter>noOp(), editCustomerUsecaseProvider, credentialsPreferenceProvider);
    this.getOrdersUsecaseProvider = GetOrdersUsecase_Factory.create(ordersRepositoryProvider);
    this.getPromotionsUsecaseProvider = GetPromotionsUsecase_Factory.create(promotionsRepositoryProvider);
    // The orders list presenter shares the config, order promotions and promotions usecase
    // providers with order details below.
    this.myOrdersListPresenterProvider = MyOrdersListPresenter_Factory.create(MembersInjectors.<MyOrdersListPresenter>noOp(), getOrdersUsecaseProvider, getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider, getPromotionsUsecaseProvider);
    this.myCouponsPresenterProvider = MyCouponsPresenter_Factory.create(MembersInjectors.<MyCouponsPresenter>noOp(), getCouponsUsecaseProvider);
    // Only a no-op injector is passed, so this presenter is built with no usecase dependencies.
    this.newOrderPresenterProvider = NewOrderPresenter_Factory.create(MembersInjectors.<NewOrderPresenter>noOp());
    // Takes the same creation usecases as cart promotions but payment first, then order, plus
    // customer editing.
    this.orderContactPresenterProvider = OrderContactPresenter_Factory.create(MembersInjectors.<OrderContactPresenter>noOp(), createPaymentUsecaseProvider, createOrderUsecaseProvider, editCustomerUsecaseProvider);
    this.getOrderByIdUsecaseProvider = GetOrderByIdUsecase_Factory.create(ordersRepositoryProvider);
    this.getPaymentUsecaseProvider = GetPaymentUsecase_Factory.create(paymentsRepositoryProvider);
    // Combines order lookup and payment lookup with the same config and promotions usecases the
    // orders list uses.
    this.orderDetailsPresenterProvider = OrderDetailsPresenter_Factory.create(MembersInjectors.<OrderDetailsPresenter>noOp(), getOrderByIdUsecaseProvider, getPaymentUsecaseProvider, getOrderConfigUsecaseProvider, getOrderPromotionsUsecaseProvider, getPromotionsUsecaseProvider);
    // Order type reuses the slots usecase from cart details along with both promotions usecases.
    this.orderTypePresenterProvider = OrderTypePresenter_Factory.create(MembersInjectors.<OrderTypePresenter>noOp(), getOrderPromotionsUsecaseProvider, getOrderSlotsUsecaseProvider, getPromotionsUsecaseProvider);
    this.paymentPresenterProvider = PaymentPresenter_Factory.create(MembersInjectors.<PaymentPresenter>noOp(), createPaymentUsecaseProvider);
    // Like the new order presenter, this one takes no dependencies here.
    this.productDetailsPresenterProvider = ProductDetailsPresenter_Factory.create(MembersInjectors.<ProductDetailsPresenter>noOp());
    this.redeemPromotionUsecaseProvider = RedeemPromotionUsecase_Factory.create(promotionsRepositoryProvider);
    this.rewardDetailsPresenterProvider = RewardDetailsPresenter_Factory.create(MembersInjectors.<RewardDetailsPresenter>noOp(), redeemPromotionUsecaseProvider);
    this.getCheckinPromotionUsecaseProvider = GetCheckinPromotionUsecase_Factory.create(promotionsRepositoryProvider);
    // Fourteen dependencies; the order differs from HomePresenter's (customer creation comes
    // before logout, messages before credentials), so argument lists cannot be copied between the
    // two calls.
    this.singleHomePresenterProvider = SingleHomePresenter_Factory.create(MembersInjectors.<SingleHomePresenter>noOp(), getCustomerUsecaseProvider, createCustomerUsecaseProvider, logoutUsecaseProvider, getMessagesUsecaseProvider, credentialsPreferenceProvider, getCommerceUsecaseProvider, getCheckinPromotionUsecaseProvider, getPromotionsUsecaseProvider, getCouponsUsecaseProvider, unregisterDeviceUsecaseProvider, addCustomerToFranchiseUsecaseProvider, getSurveyUsecaseProvider, sendSurveyUsecaseProvider, getWhiteLabelGroupConfigUsecaseProvider);
    // The first argument is a no-op injector for the activity's supertypes, cast to raw
    // MembersInjector because noOp() is generic; the second supplies the presenter field.
    this.cartCheckoutActivityMembersInjector = CartCheckoutActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), cartCheckoutPresenterProvider);
    this.cartDetailsActivityMembersInjector = CartDetailsActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), cartDetailsPresenterProvider);
    this.cartPromotionsActivityMembersInjector = CartPromotionsActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), cartPromotionsPresenterProvider);
    this.favoriteCommercesActivityMembersInjector = FavoriteCommercesActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), favoriteCommercesListPresenterProvider);
    // HomeActivity's injector takes two presenter providers, home first and commerces list second.
    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), homePresenterProvider, commercesListPresenterProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), loginPresenterProvider);
    this.messagesActivityMembersInjector = MessagesActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), messagesPresenterProvider);
    this.myAccountActivityMembersInjector = MyAccountActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), myAccountPresenterProvider);
    // MyActivityActivity gets the orders list presenter, not a presenter named after the activity.
    this.myActivityActivityMembersInjector = MyActivityActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), myOrdersListPresenterProvider);
    this.myCouponsActivityMembersInjector = MyCouponsActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), myCouponsPresenterProvider);
    this.newOrderActivityMembersInjector = NewOrderActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), newOrderPresenterProvider);
    this.orderContactActivityMembersInjector = OrderContactActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), orderContactPresenterProvider);
    this.orderDetailsActivityMembersInjector = OrderDetailsActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), orderDetailsPresenterProvider);
    this.orderTypeActivityMembersInjector = OrderTypeActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), orderTypePresenterProvider);
    // PaymentOptionsActivity is wired to PaymentPresenter.
    this.paymentOptionsActivityMembersInjector = PaymentOptionsActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), paymentPresenterProvider);
    this.productDetailsActivityMembersInjector = ProductDetailsActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), productDetailsPresenterProvider);
    this.rewardDetailsActivityMembersInjector = RewardDetailsActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), rewardDetailsPresenterProvider);
    this.singleHomeActivityMembersInjector = SingleHomeActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), singleHomePresenterProvider);
  }

  /**
   * Injection pulls a new presenter from the provider on each call, so injecting the same activity
   * twice replaces its presenter with a fresh instance.
   */
  @Override
  public void inject(CartCheckoutActivity cartCheckoutActivity) {
    cartCheckoutActivityMembersInjector.injectMembers(cartCheckoutActivity);
  }

  /**
   * Builds a CartDetailsPresenter, and with it six new usecases, on every call.
   */
  @Override
  public void inject(CartDetailsActivity cartDetailsActivity) {
    cartDetailsActivityMembersInjector.injectMembers(cartDetailsActivity);
  }

  @Override
  public void inject(CartPromotionsActivity cartPromotionsActivity) {
    cartPromotionsActivityMembersInjector.injectMembers(cartPromotionsActivity);
  }

  @Override
  public void inject(FavoriteCommercesActivity favoriteCommercesActivity) {
    favoriteCommercesActivityMembersInjector.injectMembers(favoriteCommercesActivity);
  }

  /**
   * Fills both presenter fields from separate providers; the two presenters share no usecase
   * instances.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  /**
   * Produces a LoginPresenter whose login and registration usecases share one security repository
   * source.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(MessagesActivity messagesActivity) {
    messagesActivityMembersInjector.injectMembers(messagesActivity);
  }

  @Override
  public void inject(MyAccountActivity myAccountActivity) {
    myAccountActivityMembersInjector.injectMembers(myAccountActivity);
  }

  /**
   * Filled from the orders list presenter provider.
   */
  @Override
  public void inject(MyActivityActivity myActivityActivity) {
    myActivityActivityMembersInjector.injectMembers(myActivityActivity);
  }

  @Override
  public void inject(MyCouponsActivity myCouponsActivity) {
    myCouponsActivityMembersInjector.injectMembers(myCouponsActivity);
  }

  /**
   * Builds a presenter with no usecases.
   */
  @Override
  public void inject(NewOrderActivity newOrderActivity) {
    newOrderActivityMembersInjector.injectMembers(newOrderActivity);
  }

  @Override
  public void inject(OrderContactActivity orderContactActivity) {
    orderContactActivityMembersInjector.injectMembers(orderContactActivity);
  }

  @Override
  public void inject(OrderDetailsActivity orderDetailsActivity) {
    orderDetailsActivityMembersInjector.injectMembers(orderDetailsActivity);
  }

  @Override
  public void inject(OrderTypeActivity orderTypeActivity) {
    orderTypeActivityMembersInjector.injectMembers(orderTypeActivity);
  }

  @Override
  public void inject(PaymentOptionsActivity paymentOptionsActivity) {
    paymentOptionsActivityMembersInjector.injectMembers(paymentOptionsActivity);
  }

  @Override
  public void inject(ProductDetailsActivity productDetailsActivity) {
    productDetailsActivityMembersInjector.injectMembers(productDetailsActivity);
  }

  @Override
  public void inject(RewardDetailsActivity rewardDetailsActivity) {
    rewardDetailsActivityMembersInjector.injectMembers(rewardDetailsActivity);
  }

  /**
   * Builds the largest presenter in this graph, with fourteen usecase or preference dependencies.
   */
  @Override
  public void inject(SingleHomeActivity singleHomeActivity) {
    singleHomeActivityMembersInjector.injectMembers(singleHomeActivity);
  }

  /**
   * Collects the two required inputs. Setters reject null at once, build() rejects missing values,
   * and build() can be called more than once to make independent components.
   */
  public static final class Builder {
    /**
     * Supplies the activity Context binding.
     */
    private ActivityModule activityModule;
    /**
     * Source of every repository and of the credentials preference used in this graph.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing input raises IllegalStateException here, unlike the NullPointerException a setter
     * throws on a null argument.
     */
    public ActivitiesComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // Each build() yields a new component with its own provider chain, but components given the
      // same AppComponent read repositories from it.
      return new DaggerActivitiesComponent(this);
    }

    /**
     * Calling this again replaces the earlier module; returning this allows
     * builder().activityModule(m).appComponent(c).build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Rejects null immediately, so a bad component surfaces at setup rather than during the first
     * injection.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
