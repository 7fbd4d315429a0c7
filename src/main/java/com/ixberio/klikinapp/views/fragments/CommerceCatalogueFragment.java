/*
 * Lists a commerce's catalogue as one flat, name-sorted list of subcategories. The arguments carry
 * commerceId, delivery and currency. Once the view exists, initUI builds the adapter over the
 * fragment's list and subscribes to the presenter's catalogue. Each result rebuilds that list and
 * redraws the rows. The subscription is kept so it can be cancelled when the view goes.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.CommerceCatalogueView;
import com.ixberio.klikinapp.views.adapters.CommerceCatalogueAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class CommerceCatalogueFragment extends BaseFragment implements CommerceCatalogueView {

    @Inject
    CommerceCataloguePresenter mPresenter;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CommerceCatalogueAdapter mCommerceCatalogueAdapter;

    /**
     * Created once in the constructor and passed to the adapter; each load refills this same
     * object instead of creating a new one.
     */
    private List<CatalogueCategoryDTO> mCatalogueCategoryList;

    private Subscription mCatalogueSubscription;

    public CommerceCatalogueFragment() {
        mCatalogueCategoryList = new ArrayList<>();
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
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_catalogue;
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments; if getArguments() is null, initUI throws a NullPointerException on
        // its first bundle.getString call.
        initUI(getArguments());
    }

    private void initUI(Bundle bundle) {
        mCommerceCatalogueAdapter = new CommerceCatalogueAdapter(getActivity(), mCatalogueCategoryList, bundle.getString("currency"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mCommerceCatalogueAdapter);
        // The currency goes to the adapter, while commerceId and delivery select the catalogue to
        // fetch.
        mCatalogueSubscription = mPresenter.getCatalogue(bundle.getString("commerceId"), bundle.getString("delivery")).subscribe(categoryTree -> {
            List<CatalogueCategoryDTO> subCategoryList = new ArrayList<CatalogueCategoryDTO>();
            // Each top-level category contributes what extractSubcategories returns, in order.
            // String.compareTo then sorts case-sensitively, so "Zumo" lands before "agua" because
            // uppercase sorts first.
            Stream.of(categoryTree).forEach(category -> subCategoryList.addAll(category.extractSubcategories()));
            // Sort the list
            Collections.sort(subCategoryList, (cat1, cat2) -> cat1.getName().compareTo(cat2.getName()));
            // Refills the shared list, which still holds an earlier load when the view is
            // recreated, then tells the adapter to redraw every row.
            mCatalogueCategoryList.clear();
            mCatalogueCategoryList.addAll(subCategoryList);
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }, error -> {
            // On failure only a generic error dialog is shown, and the list keeps whatever it held
            // before.
            showErrorDialog(R.string.error_default);
        });
    }

    /**
     * The bound views go with the view, so a catalogue still loading is no longer delivered.
     */
    @Override
    public void onDestroyView() {
        mCatalogueSubscription.unsubscribe();
        super.onDestroyView();
    }
}
