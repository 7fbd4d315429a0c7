/*
 * Looks up a customer by user id through the repository. The lookup runs on the I/O scheduler and
 * the matching CustomerDTO arrives on the Android main thread, ready for UI code.
 */
package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.CustomersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCustomerUsecase {

    private final CustomersRepository mCustomersRepository;

    @Inject
    public GetCustomerUsecase(CustomersRepository customersRepository) {
        mCustomersRepository = customersRepository;
    }

    public Observable<CustomerDTO> execute(String userId) {
        return mCustomersRepository.getCustomerByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
