/*
 * Shows one product category, with its subcategories in a two-column grid and its products in a
 * vertical list. The two section labels appear only while both lists have items. newInstance
 * serializes the subcategory list to JSON. initPresenter rebuilds that list, hands it and the
 * order type to the presenter, and asks it for the category's products; the presenter answers
 * through the show and hide methods. Choosing a subcategory stacks another instance of this
 * fragment on the host NewOrderActivity. Choosing a product opens ProductDetailsActivity for a
 * result, passing the delivery flag and currency read from the host activity's presenter.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoryDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.OrderCategoryDetailsView;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;
import com.ixberio.klikinapp.views.adapters.ProductsByCategoryListAdapter;
import com.ixberio.klikinapp.views.custom.ProgressView;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class OrderCategoryDetailsFragment extends BaseFragment implements OrderCategoryDetailsView {

    /**
     * These keys only have to agree between newInstance and initPresenter in this class; they use
     * an "args." prefix, unlike the categories fragment.
     */
    private static final String ARG_CATEGORY = "args.category";
    private static final String ARG_CATEGORY_NAME = "args.category.name";
    private static final String ARG_ORDER_TYPE = "args.order.type";
    private static final String ARG_SUBCATEGORIES = "arg.subcategories";

    @Inject
    protected OrderCategoryDetailsPresenter mPresenter;
    @Bind(R.id.progress_bar)
    protected ProgressView mProgressBar;
    @Bind(R.id.category_subcategories_label_text_view)
    protected TextView mSubcategoriesLabelTextView;
    @Bind(R.id.category_subcategories_recycler_view)
    protected RecyclerView mSubcategoriesRecyclerView;

    @Bind(R.id.category_products_label_text_view)
    protected TextView mProductsLabelTextView;
    @Bind(R.id.category_products_recycler_view)
    protected RecyclerView mProductsRecyclerView;

    private ProductCategoriesListAdapter mSubcategoriesAdapter;
    private ProductsByCategoryListAdapter mProductsAdapter;

    public static OrderCategoryDetailsFragment newInstance(String category, String categoryName, String orderType,
                                                           List<ProductCategoryDTO> subcategories) {
        OrderCategoryDetailsFragment fragment = new OrderCategoryDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CATEGORY, category);
        bundle.putString(ARG_CATEGORY_NAME, categoryName);
        bundle.putString(ARG_ORDER_TYPE, orderType);
        String subcategoriesJson = new Gson().toJson(subcategories);
        bundle.putString(ARG_SUBCATEGORIES, subcategoriesJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_category_details;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        Bundle bundle = getArguments();
        String category = getArguments().getString(ARG_CATEGORY);
        String categoryName = getArguments().getString(ARG_CATEGORY_NAME);
        String orderType = getArguments().getString(ARG_ORDER_TYPE);
        String subcategoriesJson = bundle.getString(ARG_SUBCATEGORIES);
        Gson subcategoriesGson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type. Without it, Gson could
        // not know that the elements are ProductCategoryDTO and would build generic maps instead.
        Type subcategoriesType = new TypeToken<List<ProductCategoryDTO>>() {}.getType();
        List<ProductCategoryDTO> productCategoryDTOList = subcategoriesGson
                .fromJson(subcategoriesJson, subcategoriesType);
        mPresenter.setSubcategories(productCategoryDTOList);
        mPresenter.setOrderType(orderType);
        // The product request comes last, after the subcategories and order type are already set
        // on the presenter.
        mPresenter.getProducts(category, categoryName, orderType);
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Nested scrolling is turned off for both lists, leaving scroll gestures to any scrolling
        // parent in the layout rather than to each list separately.
        mSubcategoriesRecyclerView.setNestedScrollingEnabled(false);
        mProductsRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void setTitle(String title) {
        ((NewOrderActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSubcategories(List<ProductCategoryDTO> subcategories) {
        // The layout manager and adapter are created together only on the first call or after
        // hideSubcategories has cleared the adapter. Later calls just reload the list.
        if (mSubcategoriesAdapter == null) {
            mSubcategoriesAdapter = new ProductCategoriesListAdapter(getActivity(), subcategories, mPresenter);
            mSubcategoriesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mSubcategoriesRecyclerView.setAdapter(mSubcategoriesAdapter);
        } else {
            mSubcategoriesAdapter.setProductCategories(subcategories);
            mSubcategoriesAdapter.notifyDataSetChanged();
        }
        // Both labels are shown only when both adapters exist and hold at least one item. For
        // example, with three subcategories but no products adapter yet, both labels stay GONE
        // until showProducts runs the same test.
        mProductsLabelTextView
                .setVisibility(mProductsAdapter != null && mProductsAdapter.getItemCount() > 0 &&
                        mSubcategoriesAdapter != null && mSubcategoriesAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        mSubcategoriesLabelTextView
                .setVisibility(mProductsAdapter != null && mProductsAdapter.getItemCount() > 0 &&
                        mSubcategoriesAdapter != null && mSubcategoriesAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        // An empty or missing subcategory adapter hides the grid completely.
        mSubcategoriesRecyclerView.setVisibility(mSubcategoriesAdapter == null ||
                mSubcategoriesAdapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideSubcategories() {
        mProductsLabelTextView.setVisibility(View.GONE);
        mSubcategoriesLabelTextView.setVisibility(View.GONE);
        mSubcategoriesRecyclerView.setVisibility(View.GONE);
        // Clearing the adapter makes the next showSubcategories build a new adapter and layout
        // manager. It also keeps the label condition in showProducts false until then.
        mSubcategoriesAdapter = null;
    }

    @Override
    public void showProducts(List<ProductDTO> products) {
        if (mProductsAdapter == null) {
            // The already-chosen ids and the currency come from the host activity's presenter when
            // the adapter is built. A later refresh passes fresh ids but keeps the original
            // currency.
            mProductsAdapter = new ProductsByCategoryListAdapter(
                    getActivity(),
                    products,
                    ((NewOrderActivity) getActivity()).getPresenter().getAlreadyChoosenIds(),
                    ((NewOrderActivity) getActivity()).getPresenter().getCurrency(),
                    mPresenter);
            mProductsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mProductsRecyclerView.setAdapter(mProductsAdapter);
        } else {
            mProductsAdapter.setProducts(products,
                    ((NewOrderActivity) getActivity()).getPresenter().getAlreadyChoosenIds());
            mProductsAdapter.notifyDataSetChanged();
        }
        mProductsLabelTextView
                .setVisibility(mProductsAdapter != null && mProductsAdapter.getItemCount() > 0 &&
                        mSubcategoriesAdapter != null && mSubcategoriesAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        mSubcategoriesLabelTextView
                .setVisibility(mProductsAdapter != null && mProductsAdapter.getItemCount() > 0 &&
                        mSubcategoriesAdapter != null && mSubcategoriesAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        // An empty or missing product adapter hides the list; unlike the grid, this list uses a
        // vertical LinearLayoutManager.
        mProductsRecyclerView
                .setVisibility(mProductsAdapter == null || mProductsAdapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideProducts() {
        mProductsLabelTextView.setVisibility(View.GONE);
        mSubcategoriesLabelTextView.setVisibility(View.GONE);
        mProductsRecyclerView.setVisibility(View.GONE);
        // Nulling the adapter forces showProducts to build a new adapter on its next call and
        // keeps the labels hidden meanwhile.
        mProductsAdapter = null;
    }

    @Override
    public void showCategoryProducts(String id, String name, String orderType, List<ProductCategoryDTO> subcategories) {
        // A subcategory opens another instance of this same fragment, so browsing deeper adds one
        // fragment per level through the host activity.
        OrderCategoryDetailsFragment fragment = newInstance(id, name, orderType, subcategories);
        ((NewOrderActivity) getActivity()).addFragment(fragment);
    }

    @Override
    public void viewProductDetails(ProductDTO product) {
        // The product is opened with request code 11, along with the delivery value of the order
        // held by the host activity's presenter and that presenter's currency.
        startActivityForResult(
                ProductDetailsActivity.createIntent(getActivity(), product,
                        ((NewOrderActivity) getActivity()).getPresenter().getOrder().getDelivery(),
                        ((NewOrderActivity) getActivity()).getPresenter().getCurrency()),
                11);
    }
}
