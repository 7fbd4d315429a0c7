/*
 * Operations of the commerce details screen. It sets the toolbar, header image and basic info,
 * then provides show/hide pairs for the phone, opening hours and several links. Only phone and
 * hours carry values. It also toggles a catalogue button and opens the catalogue.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;

public interface SimpleCommerceDetailsView extends View {

    void setToolbar(String title, String address);

    void setHeaderImage(CommerceDTO commerceDTO);

    void showBasicInfo(String name, String description);

    void showPhone(String phone);

    void hidePhone();

    void showOpeningHours(String time);

    void hideOpeningHours();

    void showTwitter();

    void hideTwitter();

    void showFacebook();

    void hideFacebook();

    void showWeb();

    void hideWeb();

    void showEmail();

    void hideEmail();

    void showInstagram();

    void hideInstagram();

    void showTripadvisor();

    void hideTripadvisor();

    /**
     * The button label arrives as a resource id.
     */
    void showCatalogueButton(int resId);

    void hideCatalogueButton();

    /**
     * Opens the catalogue with the commerce and its order config.
     */
    void showCatalogueScreen(CommerceDTO commerce, OrderConfigDTO orderConfig);
}
