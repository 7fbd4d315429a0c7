/*
 * Order history screen on top of CustomerListActivity, with a pending tab and a past tab.
 * searchOrders records the chosen tab in mPending, toggles the tab buttons and asks
 * MyOrdersListPresenter for that tab's orders. The presenter replies through showList, hideList,
 * updateList and the empty-message methods. onResume re-runs the search for the remembered tab, so
 * the list refreshes each time the screen comes back. Each order row opens the order details, and
 * its repeat button starts the presenter's repeat flow, which ends in startRepeatOrderFlow opening
 * NewOrderActivity.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.MyOrdersListView;

import java.util.List;

import javax.inject.Inject;

public class MyActivityActivity extends CustomerListActivity implements MyOrdersListView {

    @Inject
    MyOrdersListPresenter mPresenter;

    private View mPendingButton;
    private View mPastButton;
    /**
     * Starts on the pending tab and keeps the last chosen tab across pause and resume.
     */
    private boolean mPending = true;

    public static Intent newIntent(Context context, String category) {
        return new Intent(context, MyActivityActivity.class);
    }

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
        setTitle(R.string.nav_activity);
        // The tab row is part of the shared list layout; only this screen makes it visible.
        findViewById(R.id.customer_tabs).setVisibility(View.VISIBLE);
        mPendingButton = findViewById(R.id.customer_pending_button);
        mPastButton = findViewById(R.id.customer_past_button);
        mPendingButton.setOnClickListener(v -> searchOrders(true));
        mPastButton.setOnClickListener(v -> searchOrders(false));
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
    protected void onResume() {
        super.onResume();
        // The first search happens here rather than in initPresenter, so returning from order
        // details or a repeat order reloads the current tab.
        searchOrders(mPending);
    }

    private void searchOrders(boolean pending) {
        mPending = pending;
        // The selected tab's button is disabled and the other enabled, so the disabled button
        // marks the current tab. For example, with pending true, pending is disabled and past is
        // enabled.
        mPendingButton.setEnabled(!pending);
        mPastButton.setEnabled(pending);
        mPresenter.searchOrders(pending);
    }

    @Override
    public void showList() {
        mList.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mList.setVisibility(View.GONE);
    }

    @Override
    public void updateList(List<OrderDTO> orders) {
        // Old rows are removed first, so switching tabs or resuming does not append duplicates.
        mList.removeAllViews();
        for (OrderDTO order : orders) {
            // A new OrderStatus is created per order only to turn the raw status value into
            // localized text.
            OrderStatus status = new OrderStatus();
            status.setValue(order.getStatus());
            // The title is the commerce name. The subtitle fills customer_order_row with the
            // created date string, the price formatted by OrderDetailsActivity.price, and the
            // localized status.
            View row = addRow(mList, order.getCommerce().getName(), getString(R.string.customer_order_row,
                    order.getCreatedString(), OrderDetailsActivity.price(this, order.getAmount(), order.getCurrency()),
                    status.getLocaleValue(this)));
            row.setOnClickListener(v -> startActivity(OrderDetailsActivity.newIntent(this, order)));
            View repeat = row.findViewById(R.id.row_button);
            // The repeat button in the shared row layout is shown only here; tapping it lets the
            // presenter gather the order config and promotions before startRepeatOrderFlow is
            // called.
            repeat.setVisibility(View.VISIBLE);
            repeat.setOnClickListener(v -> mPresenter.startRepeatOrderFlow(order));
        }
    }

    @Override
    public void showNoItemsMessage(boolean pending) {
        // The empty text depends on which tab was searched, so the presenter passes the same
        // pending flag back.
        mEmptyText.setText(pending ? R.string.customer_no_pending_orders : R.string.customer_no_past_orders);
        mEmptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {
        mEmptyText.setVisibility(View.GONE);
    }

    @Override
    public void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> giftPromotions,
                                     List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                                     PromotionDTO firstOrderPromotion) {
        startActivity(NewOrderActivity.createIntent(this, order, orderConfig, giftPromotions, rewardPromotions,
                regularPromotions, firstOrderPromotion));
    }
}
