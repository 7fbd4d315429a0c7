/*
 * Fills the commerce details screen from a CommerceDTO and decides which contact and social
 * entries to show. setCurrentCommerce shows the given commerce at once, or, when it carries no
 * name, loads it by id and then shows it and its order config. The commerce and order config are
 * kept in fields that the URL getters and showCatalogueScreen read later, so those must not run
 * before a commerce is set.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.mvp.views.SimpleCommerceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

/**
 * Presenter for a commerce's details screen. A commerce handed over with only its id is loaded
 * first; the catalogue button shows when the commerce takes orders.
 */
public class SimpleCommerceDetailsPresenter extends BasePresenter implements OnMapReadyCallback {

    private final GetCommerceUsecase mGetCommerceUsecase;

    private SimpleCommerceDetailsView mView;
    private CommerceDTO mCommerce;
    /**
     * Read by showCatalogueScreen; it stays null until a commerce with an order config is passed
     * to setCurrentOrderConfig.
     */
    private OrderConfigDTO mOrderConfig;

    @Inject
    public SimpleCommerceDetailsPresenter(GetCommerceUsecase getCommerceUsecase) {
        mGetCommerceUsecase = getCommerceUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (SimpleCommerceDetailsView) view;
    }

    public void setCurrentCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
        // A name means the object is complete. On this path the order config is not updated, so
        // setCurrentOrderConfig has to be called separately.
        if (commerce.getName() != null) {
            showCommerce();
        } else {
            mView.showProgress();
            mSubscription = mGetCommerceUsecase
                    .execute(commerce.getId())
                    .subscribe(commerceDTO -> {
                                mView.hideProgress();
                                // The loaded commerce replaces the id-only one before the view and
                                // config are refreshed.
                                mCommerce = commerceDTO;
                                showCommerce();
                                setCurrentOrderConfig(commerceDTO);
                            },
                            error -> {
                                mView.hideProgress();
                                mView.showErrorDialog(R.string.error_default);
                            });
        }
    }

    /**
     * A commerce without an order config keeps the config already known.
     */
    public void setCurrentOrderConfig(CommerceDTO commerce) {
        if (commerce.getOrdersConfig() != null) {
            mOrderConfig = commerce.getOrdersConfig();
        }
        if (mOrderConfig != null && mOrderConfig.isActive()) {
            // A null category is compared as empty so equals cannot throw; only the exact string
            // "FOOD" picks the menu label.
            String category = mCommerce.getCategory() == null ? "" : mCommerce.getCategory();
            mView.showCatalogueButton(category.equals("FOOD") ? R.string.details_see_menu : R.string.details_see_catalogue);
        } else {
            mView.hideCatalogueButton();
        }
    }

    public void initMap(SupportMapFragment mapFragment) {
        // The callback goes to this presenter's onMapReady.
        mapFragment.getMapAsync(this);
    }

    /**
     * The map stand-in never becomes ready, so this is not called while it is in use.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
    }

    public void showCatalogueScreen() {
        mView.showCatalogueScreen(mCommerce, mOrderConfig);
    }

    public CommerceDTO getCommerce() {
        return mCommerce;
    }

    public String getWebUrl() {
        // Returns null when the contact block is missing; showCommerce treats null and empty
        // alike.
        return mCommerce.getContact() != null ? mCommerce.getContact().getWeb() : null;
    }

    public String getFacebookUrl() {
        return mCommerce.getSocial() != null ? mCommerce.getSocial().getFacebook() : null;
    }

    public String getTwitterUrl() {
        return mCommerce.getSocial() != null ? mCommerce.getSocial().getTwitter() : null;
    }

    static String address(CommerceDTO commerce) {
        // Street and city are joined by " - ", as in "Main St - Springfield"; the result is an
        // empty string when there is no address.
        return commerce.getAddress() != null
                ? commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity() : "";
    }

    private void showCommerce() {
        mView.setToolbar(mCommerce.getName(), address(mCommerce));
        mView.setHeaderImage(mCommerce);
        mView.showBasicInfo(mCommerce.getName(), mCommerce.getDescription());

        // Each section is either shown or hidden on every call, so showing another commerce resets
        // the visibility left by the previous one.
        if (mCommerce.getContact() != null && !ValidationUtils.isEmpty(mCommerce.getContact().getPhone())) {
            mView.showPhone(mCommerce.getContact().getPhone());
        } else {
            mView.hidePhone();
        }

        if (!ValidationUtils.isEmpty(mCommerce.getOpeningHours())) {
            mView.showOpeningHours(mCommerce.getOpeningHours());
        } else {
            mView.hideOpeningHours();
        }

        // Email is shown only when isValidEmail accepts it, unlike the other entries, which only
        // need to be non-empty.
        if (mCommerce.getContact() != null && ValidationUtils.isValidEmail(mCommerce.getContact().getEmail())) {
            mView.showEmail();
        } else {
            mView.hideEmail();
        }

        // Web, Facebook and Twitter reuse the public getters, so their null handling matches what
        // callers of those getters see.
        if (!ValidationUtils.isEmpty(getWebUrl())) {
            mView.showWeb();
        } else {
            mView.hideWeb();
        }

        if (!ValidationUtils.isEmpty(getFacebookUrl())) {
            mView.showFacebook();
        } else {
            mView.hideFacebook();
        }

        if (!ValidationUtils.isEmpty(getTwitterUrl())) {
            mView.showTwitter();
        } else {
            mView.hideTwitter();
        }

        // Tripadvisor and Instagram have no getters and check the social block inline.
        if (mCommerce.getSocial() != null && !ValidationUtils.isEmpty(mCommerce.getSocial().getTripadvisor())) {
            mView.showTripadvisor();
        } else {
            mView.hideTripadvisor();
        }

        if (mCommerce.getSocial() != null && !ValidationUtils.isEmpty(mCommerce.getSocial().getInstagram())) {
            mView.showInstagram();
        } else {
            mView.hideInstagram();
        }
    }
}
