/*
 * Declares the activity-level injection component. An activity passes itself to the matching
 * inject overload and receives its presenter fields, built from usecases whose repositories come
 * from the AppComponent dependency. ActivityModule adds the activity Context. The overload is
 * chosen by the argument's static type.
 */
package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.views.activities.CartCheckoutActivity;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.MessagesActivity;
import com.ixberio.klikinapp.views.activities.MyAccountActivity;
import com.ixberio.klikinapp.views.activities.MyActivityActivity;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.OrderContactActivity;
import com.ixberio.klikinapp.views.activities.OrderDetailsActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.injector.modules.ActivityModule;

import dagger.Component;

/**
 * Because this component depends on AppComponent, it can use only the types AppComponent exposes
 * through its methods; a new repository needs a method there first.
 */
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivitiesComponent {

    /**
     * Call this before the activity touches its presenter; until then the injected fields stay
     * unset.
     */
    void inject(CartCheckoutActivity cartCheckoutActivity);

    void inject(CartDetailsActivity cartDetailsActivity);

    void inject(CartPromotionsActivity cartPromotionsActivity);

    void inject(FavoriteCommercesActivity favoriteCommercesActivity);

    /**
     * HomeActivity is the one activity here that receives two presenters, a home presenter and a
     * commerces list presenter.
     */
    void inject(HomeActivity homeActivity);

    void inject(LoginActivity loginActivity);

    void inject(MessagesActivity messagesActivity);

    void inject(MyAccountActivity myAccountActivity);

    void inject(MyActivityActivity myActivityActivity);

    void inject(MyCouponsActivity myCouponsActivity);

    void inject(NewOrderActivity newOrderActivity);

    void inject(OrderContactActivity orderContactActivity);

    void inject(OrderDetailsActivity orderDetailsActivity);

    void inject(OrderTypeActivity orderTypeActivity);

    void inject(PaymentOptionsActivity paymentOptionsActivity);

    void inject(ProductDetailsActivity productDetailsActivity);

    void inject(RewardDetailsActivity rewardDetailsActivity);

    void inject(SingleHomeActivity singleHomeActivity);
}
