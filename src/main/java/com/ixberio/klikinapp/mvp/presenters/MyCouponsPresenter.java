/*
 * Refreshes the customer's coupons each time the screen resumes. It shows progress and asks
 * GetCouponsUsecase for the session customer's coupons, then displays them or the default error
 * dialog.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MyCouponsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class MyCouponsPresenter extends BasePresenter {

    private final GetCouponsUsecase mGetCouponsUsecase;

    private MyCouponsView mView;

    @Inject
    public MyCouponsPresenter(GetCouponsUsecase getCouponsUsecase) {
        mGetCouponsUsecase = getCouponsUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MyCouponsView) view;
    }

    @Override
    public void onResume() {
        mView.showProgress();
        // IxberioSession must hold a customer here, because its id is read directly. Reassigning
        // mSubscription drops the reference to the previous resume's subscription.
        mSubscription = mGetCouponsUsecase.execute(IxberioSession.getInstance().getCustomer().getId())
                .subscribe(coupons -> {
                    mView.hideProgress();
                    mView.showCoupons(coupons);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }
}
