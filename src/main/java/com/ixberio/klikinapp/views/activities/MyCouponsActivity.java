/*
 * Shows a list of coupons, one row per coupon with its title and its formatted code, on the list
 * screen inherited from CustomerListActivity. Dagger fills mPresenter in initInjector and
 * initPresenter attaches this activity as the presenter's view. The presenter then delivers the
 * coupons through showCoupons, which rebuilds the rows.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.MyCouponsView;

import java.util.List;

import javax.inject.Inject;

public class MyCouponsActivity extends CustomerListActivity implements MyCouponsView {

    @Inject
    MyCouponsPresenter mPresenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyCouponsActivity.class);
    }

    /**
     * Builds an activity-level component on top of the application's app component and injects
     * this activity. mPresenter stays null until this runs, so initPresenter and getPresenter
     * depend on it having run first.
     */
    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();

        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        super.initUi();
        setTitle(R.string.nav_coupons);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showCoupons(List<CouponDTO> coupons) {
        // The empty flag and the no-coupons message go to clearList before any row is added; with
        // an empty list the loop below adds nothing.
        clearList(coupons.isEmpty(), R.string.customer_no_coupons);
        for (CouponDTO coupon : coupons) {
            // Each row pairs the coupon title with the code formatted into the
            // customer_coupon_code string.
            addRow(mList, coupon.getTitle(), getString(R.string.customer_coupon_code, coupon.getCode()));
        }
    }
}
