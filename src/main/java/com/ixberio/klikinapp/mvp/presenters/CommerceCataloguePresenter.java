package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.mvp.views.CommerceCatalogueView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Presenter for a commerce's catalogue: its product categories with their subcategories.
 */
public class CommerceCataloguePresenter extends BasePresenter {

    private final GetProductCategoriesUsecase mGetProductCategoriesUsecase;

    private CommerceCatalogueView mView;

    @Inject
    public CommerceCataloguePresenter(GetProductCategoriesUsecase getProductCategoriesUsecase) {
        mGetProductCategoriesUsecase = getProductCategoriesUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (CommerceCatalogueView) view;
    }

    /**
     * The category tree of the commerce in the order the commerce gives it; the caller subscribes.
     * The categories are the same for every delivery type.
     */
    public Observable<List<CatalogueCategoryDTO>> getCatalogue(String commerceId, String delivery) {
        Gson gson = new Gson();
        return mGetProductCategoriesUsecase
                .executeByCommerce(commerceId)
                .map(categories -> gson.fromJson(gson.toJsonTree(categories),
                        new TypeToken<List<CatalogueCategoryDTO>>() {}.getType()));
    }
}
