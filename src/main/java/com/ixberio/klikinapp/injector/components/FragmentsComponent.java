/*
 * Declares the component that injects eight fragment types, with one inject overload each. Its
 * repositories come from AppComponent's provision methods, and an ActivityModule instance must be
 * supplied when it is built.
 */
package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.views.fragments.CheckBookingFragment;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoryDetailsFragment;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;
import com.ixberio.klikinapp.injector.modules.ActivityModule;

import dagger.Component;

/**
 * Listing AppComponent as a dependency makes it a required builder input. Only its exposed
 * methods, not its internal bindings, are reachable here.
 */
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface FragmentsComponent {

    void inject(CheckBookingFragment checkBookingFragment);

    void inject(CommerceCatalogueFragment commerceCatalogueFragment);

    void inject(CommerceMoreInfoFragment commerceMoreInfoFragment);

    void inject(GenericScannerFragment genericScannerFragment);

    void inject(OrderCategoriesFragment orderCategoriesFragment);

    void inject(OrderCategoryDetailsFragment orderCategoryDetailsFragment);

    void inject(SimpleCommerceDetailsFragment simpleCommerceDetailsFragment);

    void inject(TutorialFragment tutorialFragment);
}
