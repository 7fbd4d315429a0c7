/*
 * Account screen view: shows a customer and is told once the customer was saved.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CustomerDTO;

public interface MyAccountView extends View {

    void showCustomer(CustomerDTO customer);

    void onCustomerSaved();
}
