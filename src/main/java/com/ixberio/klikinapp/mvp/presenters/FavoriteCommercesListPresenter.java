/*
 * Presents the franchise's commerces for selection with the same search flow as the plain commerce
 * list, but passes use-case results straight to the view with no distance calculation or sorting.
 * Every search cancels the held subscription before starting another, so only the latest response
 * reaches the view. A submitted non-empty query runs a text search restricted by the literal group
 * id, while closing the search or clearing its text reloads the full list. Choosing a commerce
 * opens the account confirmation screen for it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.support.v7.widget.SearchView;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import javax.inject.Inject;

public class FavoriteCommercesListPresenter extends BasePresenter implements SearchView.OnCloseListener,
        SearchView.OnQueryTextListener, CommerceAdapter.CommerceSelectedListener {

    private final SearchCommercesUsecase mSearchCommercesUsecase;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;

    private FavoriteCommercesListView mView;

    @Inject
    FavoriteCommercesListPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                                   SearchCommercesUsecase searchCommercesUsecase) {
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        mSearchCommercesUsecase = searchCommercesUsecase;
    }

    /**
     * The location goes only to the use case; this presenter keeps no copy of it.
     */
    public void searchAllCommercesWithLocation(LatLng location) {
        mView.clearList();
        mView.showProgress();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // This uses the same literal id as the filter in searchCommercesByQuery, so keep them in
        // step. Only the latest subscription is held in mSubscription; each search cancels the
        // one before it.
        mSubscription = mGetCommercesByFranchiseUsecase
                .executeWithLocation("59bafc91f35b1c00016fc82a", IxberioSession.getInstance().getCustomer().getId(), location)
                .subscribe(
                        commercesDTO -> {
                            mView.hideProgress();
                            mView.setCommerces(commercesDTO);
                        },
                        error -> {
                            mView.hideProgress();
                            mView.showErrorDialog(R.string.error_default);
                        }
                );
    }

    /**
     * Called by onClose and by empty or cleared queries. Results reach the view unsorted, in the
     * order the use case emits them.
     */
    public void searchAllCommerces() {
        mView.clearList();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mGetCommercesByFranchiseUsecase
                .execute("59bafc91f35b1c00016fc82a", IxberioSession.getInstance().getCustomer().getId())
                .subscribe(
                        commercesDTO -> {
                            mView.hideProgress();
                            mView.setCommerces(commercesDTO);
                        },
                        error -> {
                            mView.hideProgress();
                            mView.showErrorDialog(R.string.error_default);
                        }
                );
    }

    /**
     * Here the use case emits single commerces. The filter keeps a commerce only when its
     * whiteLabelGroupId contains the literal id, and toList gathers the survivors into one list
     * once the search completes.
     */
    public void searchCommercesByQuery(String query) {
        mView.clearList();
        String[] fields = new String[]{
                "name",
                "active",
                "shortDescription",
                "location",
                "category",
                "address",
                "promotions",
                "points",
                "whiteLabelGroupId",
                "photos"
        };

        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mSearchCommercesUsecase
                .executeByQuery(query, IxberioSession.getInstance().getCustomer().getId(), fields)
                .filter(commerceDTO -> commerceDTO.getWhiteLabelGroupId().contains("59bafc91f35b1c00016fc82a"))
                .toList()
                .subscribe(
                        commercesDTO -> {
                            mView.hideProgress();
                            mView.setCommerces(commercesDTO);
                        },
                        error -> {
                            // A failure here shows the no-commerces message, while the other two
                            // searches show the default error.
                            mView.hideProgress();
                            mView.showErrorDialog(R.string.no_commerces);
                        }
                );
    }

    /**
     * Inherit methods
     **/
    @Override
    public void attachView(View view) {
        // Must run before any search, since the search methods use mView without a null check. A
        // view of another type fails the cast.
        mView = (FavoriteCommercesListView) view;
    }

    /**
     * Reloads the full list when the search view is closed
     */
    @Override
    public boolean onClose() {
        searchAllCommerces();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A null or empty submission reloads the full list. Returning true tells the SearchView
        // the submit is handled.
        if (query != null && !query.equals("")) {
            searchCommercesByQuery(query);
        } else {
            searchAllCommerces();
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only an emptied field reloads, and other typing waits for a submit. Returning false
        // keeps the SearchView's default handling.
        if (newText.equals("")) {
            searchAllCommerces();
        }
        return false;
    }

    @Override
    public void onCommerceSelected(CommerceDTO commerce) {
        // Selection opens the account confirmation screen for the chosen commerce instead of
        // showing the commerce itself.
        mView.showConfirmationAccountScreen(commerce);
    }
}
