package com.ixberio.klikinapp.injector.components;

import android.content.Context;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase_Factory;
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
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase_Factory;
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
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase_Factory;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase_Factory;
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
import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter_Factory;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerActivitiesComponent implements ActivitiesComponent {
  private Provider<Context> contextProvider;
  private Provider<PaymentsRepository> paymentsRepositoryProvider;
  private Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;
  private Provider<PointsRepository> pointsRepositoryProvider;
  private Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;
  private Provider<GetBalanceUseCase> getBalanceUseCaseProvider;
  private Provider<PromotionsRepository> promotionsRepositoryProvider;
  private Provider<CheckDiscountCodesAvailabilityUsecase> checkDiscountCodesAvailabilityUsecaseProvider;
  private Provider<VerifyDiscountCodeUsecase> verifyDiscountCodeUsecaseProvider;
  private Provider<CartCheckoutPresenter> cartCheckoutPresenterProvider;
  private Provider<OrdersRepository> ordersRepositoryProvider;
  private Provider<CreateOrderUsecase> createOrderUsecaseProvider;
  private Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;
  private Provider<CartPromotionsPresenter> cartPromotionsPresenterProvider;
  private Provider<CustomersRepository> customersRepositoryProvider;
  private Provider<GetCustomerUsecase> getCustomerUsecaseProvider;
  private Provider<CreateCustomerUsecase> createCustomerUsecaseProvider;
  private Provider<SecurityRepository> securityRepositoryProvider;
  private Provider<LogoutUsecase> logoutUsecaseProvider;
  private Provider<NotificationsRepository> notificationsRepositoryProvider;
  private Provider<GetMessagesUsecase> getMessagesUsecaseProvider;
  private Provider<CredentialsPreference> credentialsPreferenceProvider;
  private Provider<CommercesRepository> commercesRepositoryProvider;
  private Provider<GetCommerceUsecase> getCommerceUsecaseProvider;
  private Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;
  private Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;
  private Provider<GetCouponsUsecase> getCouponsUsecaseProvider;
  private Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;
  private Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider;
  private Provider<GetSurveyUsecase> getSurveyUsecaseProvider;
  private Provider<SendSurveyUsecase> sendSurveyUsecaseProvider;
  private Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;
  private Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider;
  private Provider<SingleHomePresenter> singleHomePresenterProvider;
  private MembersInjector<CartCheckoutActivity> cartCheckoutActivityMembersInjector;
  private MembersInjector<CartPromotionsActivity> cartPromotionsActivityMembersInjector;
  private MembersInjector<SingleHomeActivity> singleHomeActivityMembersInjector;

  private DaggerActivitiesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.paymentsRepositoryProvider = new Factory<PaymentsRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PaymentsRepository get() {
        PaymentsRepository provided = appComponent.paymentsRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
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
    this.checkDiscountCodesAvailabilityUsecaseProvider = CheckDiscountCodesAvailabilityUsecase_Factory.create(promotionsRepositoryProvider);
    this.verifyDiscountCodeUsecaseProvider = VerifyDiscountCodeUsecase_Factory.create(promotionsRepositoryProvider);
    this.cartCheckoutPresenterProvider = CartCheckoutPresenter_Factory.create(MembersInjectors.<CartCheckoutPresenter>noOp(), contextProvider, getPaymentConfigUsecaseProvider, getPointsConfigUsecaseProvider, getBalanceUseCaseProvider, checkDiscountCodesAvailabilityUsecaseProvider, verifyDiscountCodeUsecaseProvider);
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
    this.createOrderUsecaseProvider = CreateOrderUsecase_Factory.create(ordersRepositoryProvider);
    this.createPaymentUsecaseProvider = CreatePaymentUsecase_Factory.create(paymentsRepositoryProvider);
    this.cartPromotionsPresenterProvider = CartPromotionsPresenter_Factory.create(MembersInjectors.<CartPromotionsPresenter>noOp(), createOrderUsecaseProvider, createPaymentUsecaseProvider);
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
    this.createCustomerUsecaseProvider = CreateCustomerUsecase_Factory.create(customersRepositoryProvider);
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
    this.getCheckinPromotionUsecaseProvider = GetCheckinPromotionUsecase_Factory.create(promotionsRepositoryProvider);
    this.getPromotionsUsecaseProvider = GetPromotionsUsecase_Factory.create(promotionsRepositoryProvider);
    this.getCouponsUsecaseProvider = GetCouponsUsecase_Factory.create(promotionsRepositoryProvider);
    this.unregisterDeviceUsecaseProvider = UnregisterDeviceUsecase_Factory.create(notificationsRepositoryProvider);
    this.addCustomerToFranchiseUsecaseProvider = AddCustomerToFranchiseUsecase_Factory.create(pointsRepositoryProvider);
    this.getSurveyUsecaseProvider = GetSurveyUsecase_Factory.create(notificationsRepositoryProvider);
    this.sendSurveyUsecaseProvider = SendSurveyUsecase_Factory.create(notificationsRepositoryProvider);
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
    this.singleHomePresenterProvider = SingleHomePresenter_Factory.create(MembersInjectors.<SingleHomePresenter>noOp(), getCustomerUsecaseProvider, createCustomerUsecaseProvider, logoutUsecaseProvider, getMessagesUsecaseProvider, credentialsPreferenceProvider, getCommerceUsecaseProvider, getCheckinPromotionUsecaseProvider, getPromotionsUsecaseProvider, getCouponsUsecaseProvider, unregisterDeviceUsecaseProvider, addCustomerToFranchiseUsecaseProvider, getSurveyUsecaseProvider, sendSurveyUsecaseProvider, getWhiteLabelGroupConfigUsecaseProvider);
    this.cartCheckoutActivityMembersInjector = CartCheckoutActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), cartCheckoutPresenterProvider);
    this.cartPromotionsActivityMembersInjector = CartPromotionsActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), cartPromotionsPresenterProvider);
    this.singleHomeActivityMembersInjector = SingleHomeActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), singleHomePresenterProvider);
  }

  @Override
  public void inject(CartCheckoutActivity cartCheckoutActivity) {
    cartCheckoutActivityMembersInjector.injectMembers(cartCheckoutActivity);
  }

  @Override
  public void inject(CartPromotionsActivity cartPromotionsActivity) {
    cartPromotionsActivityMembersInjector.injectMembers(cartPromotionsActivity);
  }

  @Override
  public void inject(SingleHomeActivity singleHomeActivity) {
    singleHomeActivityMembersInjector.injectMembers(singleHomeActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public ActivitiesComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivitiesComponent(this);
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
