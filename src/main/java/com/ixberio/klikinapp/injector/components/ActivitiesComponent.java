package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.views.activities.CartCheckoutActivity;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.injector.modules.ActivityModule;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivitiesComponent {

    void inject(CartCheckoutActivity cartCheckoutActivity);

    void inject(CartPromotionsActivity cartPromotionsActivity);

    void inject(SingleHomeActivity singleHomeActivity);
}
