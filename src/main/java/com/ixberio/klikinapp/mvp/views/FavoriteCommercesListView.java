/*
 * Favourite commerces list view: clear and fill the list. Picking a commerce opens an account
 * confirmation screen for it.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

public interface FavoriteCommercesListView extends View {

    void clearList();

    void setCommerces(List<CommerceDTO> commerces);

    void showConfirmationAccountScreen(CommerceDTO commerce);
}
