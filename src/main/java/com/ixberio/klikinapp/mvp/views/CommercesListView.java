/*
 * Commerce list view: clear the list, fill it with commerces, or open one commerce.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

public interface CommercesListView extends View {

    void clearList();

    void setCommerces(List<CommerceDTO> commerces);

    void showCommerce(CommerceDTO commerce);
}
