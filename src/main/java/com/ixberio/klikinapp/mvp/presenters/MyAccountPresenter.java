/*
 * Shows and edits the customer's own account. setCustomer stores the CustomerDTO and displays it.
 * saveCustomer sends an edited copy with a new name, last name and phone through
 * EditCustomerUsecase. A successful save writes the returned customer into both IxberioSession and
 * CredentialsPreference.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MyAccountView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import javax.inject.Inject;

public class MyAccountPresenter extends BasePresenter {

    private final EditCustomerUsecase mEditCustomerUsecase;
    private final CredentialsPreference mCredentialsPreference;

    private MyAccountView mView;
    /**
     * Must be set through setCustomer before saveCustomer, which serialises it as the base of the
     * edit.
     */
    private CustomerDTO mCustomer;

    @Inject
    public MyAccountPresenter(EditCustomerUsecase editCustomerUsecase, CredentialsPreference credentialsPreference) {
        mEditCustomerUsecase = editCustomerUsecase;
        mCredentialsPreference = credentialsPreference;
    }

    @Override
    public void attachView(View view) {
        mView = (MyAccountView) view;
    }

    public void setCustomer(CustomerDTO customer) {
        mCustomer = customer;
        mView.showCustomer(customer);
    }

    public void saveCustomer(String name, String lastName, String phone) {
        // CustomerDTO has no setters for these fields, so the edited copy is built from its JSON.
        Gson gson = new Gson();
        // Every other field of the stored customer is carried over unchanged; only the three given
        // properties are overwritten. A null argument becomes a JSON null and so a null field in
        // the copy.
        JsonObject json = gson.toJsonTree(mCustomer).getAsJsonObject();
        json.addProperty("name", name);
        json.addProperty("lastName", lastName);
        json.addProperty("phone", phone);
        mView.showProgress();
        mSubscription = mEditCustomerUsecase.execute(gson.fromJson(json, CustomerDTO.class))
                .subscribe(customer -> {
                    // The customer returned by the usecase is stored, not the edited copy, so any
                    // values changed on the server side are kept.
                    IxberioSession.getInstance().setCustomer(customer);
                    mCredentialsPreference.setCustomer(customer);
                    mView.hideProgress();
                    mView.onCustomerSaved();
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }
}
