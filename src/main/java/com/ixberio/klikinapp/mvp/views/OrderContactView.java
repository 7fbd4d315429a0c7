/*
 * Operations of the order contact form. It fills name, email, phone, address, city and zip, and
 * shows or hides the zip field. It raises or clears an error for each of those six fields. It then
 * moves on to a payment confirmation or payment screen.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

public interface OrderContactView extends View {

    void showZip();

    void hideZip();

    void setName(String name);

    void setEmail(String email);

    void setPhone(String phone);

    void setAddress(String address);

    void setCity(String city);

    void setZip(String zip);

    /**
     * Every field has its own show/hide error pair, so errors can be set and cleared one field at
     * a time.
     */
    void showNameError();

    void hideNameError();

    void showEmailError();

    void hideEmailError();

    void showPhoneError();

    void hidePhoneError();

    void showAddressError();

    void hideAddressError();

    void showCityError();

    void hideCityError();

    void showZipError();

    void hideZipError();

    /**
     * The confirmation takes a transaction id string and the order.
     */
    void showPaymentConfirmation(String transactionId, OrderDTO order);

    void showPaymentScreen(PaymentDTO payment, OrderDTO order);
}
