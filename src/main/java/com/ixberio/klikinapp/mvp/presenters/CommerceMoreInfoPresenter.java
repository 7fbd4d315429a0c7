/*
 * Fills the commerce more-info screen from one CommerceDTO. setCurrentCommerce pushes the name,
 * address, description and features to the view. It then shows or hides the web, phone, Twitter
 * and Facebook entries one by one, depending on whether each value is present. attachView must
 * come first because every step writes to the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.CommerceMoreInfoView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

/**
 * Presenter for a commerce's more info screen: its name and address, description, features, web,
 * phone, Twitter and Facebook links, and the map.
 */
public class CommerceMoreInfoPresenter extends BasePresenter implements OnMapReadyCallback {

    private CommerceMoreInfoView mView;

    @Inject
    public CommerceMoreInfoPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (CommerceMoreInfoView) view;
    }

    public void setCurrentCommerce(CommerceDTO commerce) {
        // The subtitle reuses the address formatting of SimpleCommerceDetailsPresenter, so both
        // screens show the same address text.
        mView.setToolbar(commerce.getName(), SimpleCommerceDetailsPresenter.address(commerce));
        mView.showDescription(commerce.getDescription());
        // With no features, the view is left unchanged rather than told to hide them.
        if (commerce.getFeatures() != null) {
            mView.showFeatures(commerce.getFeatures());
        }

        // An entry is shown only when its parent block is non-null and ValidationUtils.isEmpty
        // returns false for its value. A null contact block hides both web and phone, and a null
        // social block hides both Twitter and Facebook.
        if (commerce.getContact() != null && !ValidationUtils.isEmpty(commerce.getContact().getWeb())) {
            mView.showWeb();
        } else {
            mView.hideWeb();
        }

        if (commerce.getContact() != null && !ValidationUtils.isEmpty(commerce.getContact().getPhone())) {
            mView.showPhone(commerce.getContact().getPhone());
        } else {
            mView.hidePhone();
        }

        if (commerce.getSocial() != null && !ValidationUtils.isEmpty(commerce.getSocial().getTwitter())) {
            mView.showTwitter();
        } else {
            mView.hideTwitter();
        }

        if (commerce.getSocial() != null && !ValidationUtils.isEmpty(commerce.getSocial().getFacebook())) {
            mView.showFacebook();
        } else {
            mView.hideFacebook();
        }
    }

    /**
     * The map stand-in never becomes ready, so this is not called while it is in use.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
    }
}
