/*
 * Presents the franchise's commerces as a list. Each search clears the view, shows progress,
 * cancels the running subscription and starts a new one from one of two use cases. Located
 * searches store the user's position, which a shared map function then uses to set each commerce's
 * distance and to sort the list before it reaches the view. Search-view callbacks send a non-empty
 * submitted query to the text search, and send an empty, cleared or closed search to the full
 * list. Tapping a commerce opens it. attachView must run before any search or callback, because
 * mView is used without a null check.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.location.Location;
import android.support.v7.widget.SearchView;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

public class CommercesListPresenter extends BasePresenter implements SearchView.OnCloseListener,
        SearchView.OnQueryTextListener, CommerceAdapter.CommerceSelectedListener {

    private final SearchCommercesUsecase mSearchCommercesUsecase;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;

    /**
     * Only searchAllCommercesWithLocation sets this, and distanceToCommercesMapFunction reads it.
     * It stays null until the first located search, and later plain or text searches reuse the
     * last stored position.
     */
    private LatLng mCurrentUserPosition;
    private CommercesListView mView;

    @Inject
    public CommercesListPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                                  SearchCommercesUsecase searchCommercesUsecase) {
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        mSearchCommercesUsecase = searchCommercesUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException for any view that is not a CommercesListView.
        mView = (CommercesListView) view;
    }

    public void searchAllCommercesWithLocation(LatLng currentUserPosition) {
        mView.clearList();
        mView.showProgress();
        // Stored before subscribing so that the map function sees this position when the results
        // arrive.
        mCurrentUserPosition = currentUserPosition;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The same literal id appears in every call here and in the query filter, so change them
        // together. Only the latest subscription is held in mSubscription; each search cancels
        // the one before it, so an earlier search cannot overwrite a later one's list.
        mSubscription = mGetCommercesByFranchiseUsecase
                .executeWithLocation("59bafc91f35b1c00016fc82a", IxberioSession.getInstance().getCustomer().getId(), currentUserPosition)
                .map(distanceToCommercesMapFunction)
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
     * Makes the same request without a position. Distances come from whatever position an earlier
     * located search stored, or are set to null when none has run.
     */
    public void searchAllCommerces() {
        mView.clearList();
        mView.showProgress();

        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mGetCommercesByFranchiseUsecase
                .execute("59bafc91f35b1c00016fc82a", IxberioSession.getInstance().getCustomer().getId())
                .map(distanceToCommercesMapFunction)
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
     * Here the use case emits commerces one by one, so they are filtered and gathered into a
     * single list before the shared distance mapping.
     */
    public void searchCommercesByQuery(String query) {
        mView.clearList();
        mView.showProgress();

        // Field names passed with the search request. whiteLabelGroupId is among them, and the
        // filter below reads it from each result.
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
        // toList emits only once the search completes, so the view receives one list. An error at
        // any stage shows the no-commerces message instead of the default error.
        mSubscription = mSearchCommercesUsecase
                .executeByQuery(query, IxberioSession.getInstance().getCustomer().getId(), fields)
                .filter(commerce -> commerce.getWhiteLabelGroupId().contains("59bafc91f35b1c00016fc82a"))
                .toList()
                .map(distanceToCommercesMapFunction)
                .subscribe(
                        commercesDTO -> {
                            mView.hideProgress();
                            mView.setCommerces(commercesDTO);
                        },
                        error -> {
                            mView.hideProgress();
                            mView.showErrorDialog(R.string.no_commerces);
                        }
                );
    }

    @Override
    public void onCommerceSelected(CommerceDTO commerce) {
        mView.showCommerce(commerce);
    }

    @Override
    public boolean onClose() {
        searchAllCommerces();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A null or empty submission falls back to the full list. Returning true marks the submit
        // as handled.
        if (query != null && !query.equals("")) {
            searchCommercesByQuery(query);
        } else {
            searchAllCommerces();
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only clearing the text triggers a reload, and other edits wait for a submit. Returning
        // false leaves the SearchView's default handling in place.
        if (newText.equals("")) {
            searchAllCommerces();
        }

        return false;
    }

    /**
     * Reads mCurrentUserPosition on each emission, not when the field is built. With a position, a
     * commerce 1234.7 m away gets distance 1234, because the cast truncates; with no position,
     * distances are set to null. Commerces that are null, or whose latitude or longitude is
     * exactly zero, are skipped and keep any distance they already had. The list is updated in
     * place and then passed to CommerceDTO.sortByDistance, whose result is what the subscriber
     * receives.
     */
    private final Func1<List<CommerceDTO>, List<CommerceDTO>> distanceToCommercesMapFunction =
            commerces -> {
                // Create a new location from current user coordinates
                Location userLocation = null;
                if (mCurrentUserPosition != null) {
                    userLocation = new Location("");
                    userLocation.setLatitude(mCurrentUserPosition.latitude);
                    userLocation.setLongitude(mCurrentUserPosition.longitude);
                }

                for (CommerceDTO commerce : commerces) {
                    if (commerce != null && commerce.getLatitude() != 0 && commerce.getLongitude() != 0) {
                        Location commerceLocation = new Location("");
                        commerceLocation.setLatitude(commerce.getLatitude());
                        commerceLocation.setLongitude(commerce.getLongitude());
                        if (userLocation != null) {
                            commerce.setDistance((int) userLocation.distanceTo(commerceLocation));
                        } else {
                            commerce.setDistance(null);
                        }
                    }
                }

                return CommerceDTO.sortByDistance(commerces);
            };

}
