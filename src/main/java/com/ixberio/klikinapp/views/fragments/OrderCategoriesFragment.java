/*
 * Shows the product categories of a commerce as a two-column grid for a new order, together with
 * optional notices for the minimum delivery price and the free-delivery threshold. newInstance
 * packs the commerce id, the order type and the Gson-serialized order and config into the argument
 * bundle, and initPresenter unpacks them into the injected presenter. The presenter then drives
 * the screen through updateGrid, the two notice methods and the progress toggles. Choosing a
 * category pushes an OrderCategoryDetailsFragment onto the host NewOrderActivity. initPresenter
 * depends on initInjector having filled mPresenter first.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;
import com.ixberio.klikinapp.mvp.views.OrderCategoriesView;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class OrderCategoriesFragment extends BaseFragment implements OrderCategoriesView {

    /**
     * Bundle keys written by newInstance and read back by initPresenter; the two sides must use
     * the same constants.
     */
    private static final String ARG_COMMERCE = "arg.commerce";
    private static final String ARG_ORDER_TYPE = "arg.order_type";
    private static final String ARG_CONFIG = "arg.config";
    private static final String ARG_ORDER = "arg.order";

    @Inject
    OrderCategoriesPresenter mPresenter;
    @Bind(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.progress_bar)
    View mProgressBar;
    @Bind(R.id.minimum_price_delivery_text_view)
    TextView mMinimumPriceForDeliveryTextView;
    @Bind(R.id.minimum_amount_free_delivery_text_view)
    TextView mMinimumAmountForFreeDeliveryTextView;

    private ProductCategoriesListAdapter mAdapter;

    /**
     * The order and config are turned into JSON strings because the bundle stores them with
     * putString. Parsing them again in initPresenter gives new objects, not the instances the
     * caller passed in.
     */
    public static OrderCategoriesFragment newInstance(OrderDTO orderDTO, String commerceId, String orderType,
                                                      OrderConfigDTO orderConfigDTO) {
        Bundle args = new Bundle();
        args.putString(ARG_COMMERCE, commerceId);
        args.putString(ARG_ORDER_TYPE, orderType);
        String config = new Gson().toJson(orderConfigDTO);
        args.putString(ARG_CONFIG, config);
        String order = new Gson().toJson(orderDTO);
        args.putString(ARG_ORDER, order);
        OrderCategoriesFragment fragment = new OrderCategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the two-column grid layout is set here; the adapter is attached later, on the first
        // updateGrid call.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    void initInjector() {
        // The cast throws a ClassCastException unless the process runs the app's own Application
        // subclass, which supplies the app component for the fragment component.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before any setter is called, so any callback the presenter makes
        // from onCreate or the setters reaches this fragment.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // If an argument is absent, getString returns null, and Gson's fromJson on a null string
        // returns null, so the presenter receives null rather than an exception.
        OrderDTO orderDTO = new Gson().fromJson(getArguments().getString(ARG_ORDER), OrderDTO.class);
        mPresenter.setOrder(orderDTO);
        OrderConfigDTO orderConfigDTO = new Gson().fromJson(getArguments().getString(ARG_CONFIG), OrderConfigDTO.class);
        mPresenter.setConfig(orderConfigDTO, getArguments().getString(ARG_ORDER_TYPE));
        String commerceId = getArguments().getString(ARG_COMMERCE);
        mPresenter.setCommerceId(commerceId);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_categories;
    }

    @Override
    OrderCategoriesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateGrid(List<ProductCategoryDTO> productCategories) {
        // The first call builds the adapter around the list and the presenter. Later calls swap
        // the list into that adapter and ask for a full rebind instead of replacing it.
        if (mAdapter == null) {
            mAdapter = new ProductCategoriesListAdapter(getActivity(), productCategories, mPresenter);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setProductCategories(productCategories);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCategoryProducts(String id, String name, String orderType,
                                     List<ProductCategoryDTO> subcategories) {
        // The host activity must be a NewOrderActivity, or the cast throws; it is the one that
        // places the details fragment on screen.
        OrderCategoryDetailsFragment fragment = OrderCategoryDetailsFragment
                .newInstance(id, name, orderType, subcategories);
        ((NewOrderActivity) getActivity()).addFragment(fragment);
    }

    @Override
    public void showMinimumPriceForDelivery(int price, String currency) {
        mMinimumPriceForDeliveryTextView.setVisibility(View.VISIBLE);
        // The integer price is scaled by 0.01 before formatting, so 1250 becomes 12.5; the result
        // is parsed as HTML so markup in the string resource is rendered.
        mMinimumPriceForDeliveryTextView
                .setText(Html.fromHtml(String
                        .format(getString(R.string.minimum_price_for_delivery),
                                price * 0.01f,
                                new Currency(currency).getLocaleValue(getActivity()))));
    }

    @Override
    public void showMinimumAmountForFreeDelivery(int amount, String currency) {
        mMinimumAmountForFreeDeliveryTextView.setVisibility(View.VISIBLE);
        // Same scaling and HTML handling as the delivery-price notice, for example 3000 becomes
        // 30.0.
        mMinimumAmountForFreeDeliveryTextView.
                setText(Html.fromHtml(String
                        .format(getString(R.string.minimum_amount_for_free_delivery), amount * 0.01f,
                                new Currency(currency).getLocaleValue(getActivity()))));
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE, so hiding it does not shift
        // the other views.
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
