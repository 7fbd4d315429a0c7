package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.CustomerDTO;

import rx.Observable;

public interface CustomersRepository {

    /**
     * Emits the customer of that user, or null (not an error) when the user has no customer yet;
     * fails with HTTP 401 when the session is not valid.
     */
    Observable<CustomerDTO> getCustomerByUserId(String userId);

    /**
     * Emits the created customer with its id; fails with HTTP 400 when the user already has a
     * customer.
     */
    Observable<CustomerDTO> createCustomer(CustomerDTO customer);

    /**
     * Emits the customer as saved; fails with HTTP 404 when there is no customer with its id.
     */
    Observable<CustomerDTO> editCustomer(CustomerDTO customer);
}
