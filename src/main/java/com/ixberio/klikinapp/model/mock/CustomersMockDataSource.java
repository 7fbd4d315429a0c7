/*
 * Imitates the customer backend over the shared in-memory store. It links customers to users
 * through the user's customerId: reading requires the session user, creating gives a user its
 * single customer, and editing replaces the stored record and works out the profile-completed flag
 * itself.
 */
package com.ixberio.klikinapp.model.mock;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.CustomersRepository;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Observable;

public class CustomersMockDataSource implements CustomersRepository {

    @Inject
    public CustomersMockDataSource() {
    }

    @Override
    public Observable<CustomerDTO> getCustomerByUserId(String userId) {
        return MockDatabase.run(db -> {
            MockDatabase.User user = db.sessionUser();
            // Reading requires a session user, and only that user's own id is accepted.
            if (user == null || !user.id.equals(userId)) {
                throw MockDatabase.error(401, "SESSION_NOT_VALID");
            }
            // A user without a customer yet makes the Observable emit null rather than an error.
            return user.customerId != null ? MockDatabase.copy(db.customer(user.customerId), CustomerDTO.class) : null;
        });
    }

    @Override
    public Observable<CustomerDTO> createCustomer(CustomerDTO customer) {
        return MockDatabase.run(db -> {
            // The user id is read from the JSON form, since CustomerDTO offers no getter for it.
            MockDatabase.User user = db.user(MockDatabase.string(customer, "userId"));
            // An unknown user or a user who already has a customer is rejected, so each user gets
            // at most one customer.
            if (user == null || user.customerId != null) {
                throw MockDatabase.error(400, "CUSTOMER_NOT_VALID");
            }
            // The counter is shared by all record kinds. For example, at 5003 the customer id
            // becomes cu-5004.
            user.customerId = "cu-" + db.nextSequence();
            // Stores a copy, so later changes to the caller's object do not reach the store.
            CustomerDTO created = MockDatabase.copy(customer, CustomerDTO.class);
            created.setId(user.customerId);
            db.customers.add(created);
            return MockDatabase.copy(created, CustomerDTO.class);
        });
    }

    /**
     * Stands in for the server: the saved profile counts as completed when name, last name and phone
     * are all filled.
     */
    @Override
    public Observable<CustomerDTO> editCustomer(CustomerDTO customer) {
        return MockDatabase.run(db -> {
            CustomerDTO stored = db.customer(customer.getId());
            if (stored == null) {
                throw MockDatabase.error(404, "CUSTOMER_NOT_FOUND");
            }
            // The userId is taken from the stored record, so an edit cannot move a customer to
            // another user. Every other field comes from the caller.
            CustomerDTO saved = MockDatabase.with(customer, CustomerDTO.class, "userId", MockDatabase.string(stored, "userId"),
                    "profileCompleted", !ValidationUtils.isEmpty(customer.getName()) && !ValidationUtils.isEmpty(customer.getLastName())
                            && !ValidationUtils.isEmpty(customer.getPhone()));
            // Replaces the stored entry at the same position, keeping the list order.
            db.customers.set(db.customers.indexOf(stored), saved);
            return MockDatabase.copy(saved, CustomerDTO.class);
        });
    }
}
