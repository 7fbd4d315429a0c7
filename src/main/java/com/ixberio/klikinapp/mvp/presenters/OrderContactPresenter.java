/*
 * Runs the contact step of checkout. It fills the form from the session customer, validates what
 * the user enters, then creates the order and, for most payment methods, a payment. setExtras
 * needs the view attached, and it must run before onResume, which reads mOrder. A submit chains
 * createOrder, onOrderCreated, createPayment and onPaymentCreated, each step writing ids into the
 * shared mOrder and mPayment, while a separate fire-and-forget call saves the new address to the
 * customer.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.model.entities.AddressDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.OrderContactView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class OrderContactPresenter extends BasePresenter {

    /**
     * Compared against the upper-cased commerce country; only countries in this list skip the zip
     * field.
     */
    private static final List<String> ZIP_CODE_NOT_REQUIRED_COUNTRIES = Collections.singletonList("COLOMBIA");

    private final CreatePaymentUsecase mCreatePaymentUsecase;
    private final CreateOrderUsecase mCreateOrderUsecase;
    private final EditCustomerUsecase mEditCustomerUsecase;
    private OrderContactView mView;
    /**
     * Kept apart from mSubscription so onPause can cancel the order and payment calls that are
     * still in flight.
     */
    private Subscription mPaymentSubscription;
    private Subscription mOrderSubscription;
    private OrderDTO mOrder;
    private PaymentDTO mPayment;
    private OrderConfigDTO mOrderConfig;

    @Inject
    public OrderContactPresenter(CreatePaymentUsecase createPaymentUsecase, CreateOrderUsecase createOrderUsecase, EditCustomerUsecase editCustomerUsecase) {
        mCreatePaymentUsecase = createPaymentUsecase;
        mCreateOrderUsecase = createOrderUsecase;
        mEditCustomerUsecase = editCustomerUsecase;
    }

    // LIFE CYCLE

    @Override
    public void onCreate() {
        super.onCreate();
        // Needs attachView beforehand, because initCustomer and hideProgress both go through
        // mView.
        initCustomer();
        mView.hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Warn if the customer zip doesn't match the zip selected for this order
        if (mOrder.getDelivery().equals("DELIVERY")) {
            CustomerDTO customer = IxberioSession.getInstance().getCustomer();
            AddressDTO customerAddress = customer.getAddress() == null || customer.getAddress().isEmpty() ? null : customer.getAddress().get(0);
            if (customerAddress != null && !ValidationUtils.isEmpty(mOrder.getSelectedZip()) && !mOrder.getSelectedZip().equals(customerAddress.getZip())) {
                mView.showErrorDialog(R.string.order_contact_zip_mismatch);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing stops the order and payment callbacks, and their error handlers, from
        // reaching the view after the screen pauses.
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
        if (mOrderSubscription != null) {
            mOrderSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (OrderContactView) view;
    }

    // INIT

    public void setExtras(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig) {
        mOrder = order;
        mPayment = payment;
        mOrderConfig = orderConfig;
        // Zip visibility depends on the commerce country of the order just stored, so mOrder has
        // to be set before this check.
        if (isZipCodeRequired()) {
            mView.showZip();
        } else {
            mView.hideZip();
            mView.setZip(null);
        }
    }

    private void initCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // Trimming removes the trailing space when the last name is empty; for example, "Name"
        // plus "" becomes "Name".
        mView.setName((customer.getName() + " " + customer.getLastName()).trim());
        mView.setEmail(customer.getEmail());
        mView.setPhone(customer.getPhone());
        // Only the first saved address fills the form; when there is none, the address fields keep
        // their current values.
        if (customer.getAddress() != null && customer.getAddress().size() > 0) {
            AddressDTO address = customer.getAddress().get(0);
            mView.setAddress(address.getStreet());
            mView.setZip(address.getZip());
            mView.setCity(address.getCity());
        }
    }

    // DATA

    public void updateContact(String name, String email, String phone, String address, String city, String zip) {
        boolean error = false;
        // The phone is trimmed before it is validated, so surrounding spaces don't fail
        // isValidPhone, and the trimmed value is what gets saved.
        if (!ValidationUtils.isEmpty(phone))
            phone = phone.trim();
        // Every field is checked even after an error is found, so each invalid field shows its
        // error at once and fields that were fixed have theirs cleared.
        if (ValidationUtils.isEmpty(name)) {
            mView.showNameError();
            error = true;
        } else {
            mView.hideNameError();
        }
        if (!ValidationUtils.isValidEmail(email)) {
            mView.showEmailError();
            error = true;
        } else {
            mView.hideEmailError();
        }
        if (!ValidationUtils.isValidPhone(phone)) {
            mView.showPhoneError();
            error = true;
        } else {
            mView.hidePhoneError();
        }
        if (ValidationUtils.isEmpty(address)) {
            mView.showAddressError();
            error = true;
        } else {
            mView.hideAddressError();
        }
        if (ValidationUtils.isEmpty(city)) {
            mView.showCityError();
            error = true;
        } else {
            mView.hideCityError();
        }
        // When the zip is not required it is never validated and its error is hidden, whatever was
        // entered.
        if (isZipCodeRequired() && !ValidationUtils.isValidZip(zip)) {
            mView.showZipError();
            error = true;
        } else {
            mView.hideZipError();
        }
        if (!error) {
            CustomerRequestDTO customer = new CustomerRequestDTO();
            customer.setFullName(name);
            customer.setEmail(email);
            customer.setPhone(phone);
            // The session customer's code is reused so that the request refers to that existing
            // customer.
            customer.setCode(IxberioSession.getInstance().getCustomer().getCode());
            // Add customer address
            AddressDTO addressDTO = new AddressDTO();
            addressDTO.setCity(city);
            addressDTO.setStreet(address);
            addressDTO.setZip(zip);
            customer.setAddress(addressDTO);
            // Add customer to payment and order
            mPayment.setCustomer(customer);
            mOrder.setCustomer(customer);
            // Save the new address to the session customer
            updateCustomerAddress(addressDTO);
            // Create order and then payment, go to the next step based on payment method
            createOrder();
        }
    }

    private void updateCustomerAddress(AddressDTO address) {
        CustomerDTO customerDTO = IxberioSession.getInstance().getCustomer();
        // The session customer's address list is replaced by a one-element list before the edit is
        // sent, which drops any other saved addresses.
        List<AddressDTO> addresses = new ArrayList<>();
        addresses.add(address);
        customerDTO.setAddress(addresses);
        // No callbacks, just fire and forget
        mSubscription = mEditCustomerUsecase.execute(customerDTO)
                .subscribe(response -> onCustomerAddressUpdated(response), error -> { });
    }

    private static void onCustomerAddressUpdated(CustomerDTO customerDTO) {
    }

    private void createOrder() {
        mView.showProgress();
        mOrderSubscription = mCreateOrderUsecase.execute(mOrder).subscribe(this::onOrderCreated, this::onOrderError);
    }

    void onOrderCreated(OrderDTO orderResponse) {
        // The new order id is copied into the payment because createPayment sends mPayment, which
        // must reference the order.
        mOrder.setId(orderResponse.getId());
        mPayment.setOrderId(orderResponse.getId());
        createPayment();
    }

    void onOrderError(Throwable t) {
        mView.hideProgress();
        mView.showErrorDialog("");
    }

    private void createPayment() {
        // Cash and restaurant tickets continue without creating a payment
        if (mPayment.getMethod().equals("CASH") || mPayment.getMethod().equals("TICKET_RESTAURANT")) {
            mView.showPaymentConfirmation("", mOrder);
        } else {
            mPaymentSubscription = mCreatePaymentUsecase.execute(mPayment)
                    .subscribe(this::onPaymentCreated, this::onPaymentError);
        }
    }

    void onPaymentCreated(PaymentDTO paymentResponse) {
        // Only a positive amount paid through APP or MASTERPASS needs the hosted payment page, so
        // its URLs and id are copied onto mPayment for the payment screen. For example, an amount
        // of 0 with APP goes to the confirmation with the response id.
        if (mPayment.getAmount() > 0 && (mOrder.getPaymentMethod().equals("APP") || mOrder.getPaymentMethod().equals("MASTERPASS"))) {
            mPayment.setHppUrl(paymentResponse.getHppUrl());
            mPayment.setOkUrl(paymentResponse.getOkUrl());
            mPayment.setKoUrl(paymentResponse.getKoUrl());
            mPayment.setId(paymentResponse.getId());
            mView.showPaymentScreen(mPayment, mOrder);
        } else {
            mView.showPaymentConfirmation(paymentResponse.getId(), mOrder);
        }
    }

    void onPaymentError(Throwable t) {
        mView.hideProgress();
        mView.showErrorDialog("");
    }

    // VALIDATION

    private String getCommerceCountry() {
        return mOrder == null || mOrder.getCommerce() == null || mOrder.getCommerce().getAddress() == null ? null : mOrder.getCommerce().getAddress().getCountry();
    }

    private boolean isZipCodeRequired() {
        // A missing commerce, address or country means the zip is required. A country such as
        // "colombia" matches the list after upper-casing, so no zip is needed.
        return getCommerceCountry() == null || !ZIP_CODE_NOT_REQUIRED_COUNTRIES.contains(getCommerceCountry().toUpperCase());
    }
}
