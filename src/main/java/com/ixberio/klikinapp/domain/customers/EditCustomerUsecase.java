/*
 * Passes an edited customer to the repository and returns its Observable. The repository work is
 * moved to the I/O scheduler and the updated CustomerDTO is delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.CustomersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditCustomerUsecase {

    private final CustomersRepository mCustomersRepository;

    @Inject
    public EditCustomerUsecase(CustomersRepository customersRepository) {
        mCustomersRepository = customersRepository;
    }

    public Observable<CustomerDTO> execute(CustomerDTO customer) {
        return mCustomersRepository.editCustomer(customer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
