/*
 * Chooses the data source behind PaymentsRepository. Both the REST and the mock implementations
 * are injected, and getRepository picks one by reading the use_mock_data boolean resource.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.PaymentsMockDataSource;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.rest.datasources.PaymentsRestDataSource;

import javax.inject.Inject;

public class PaymentsRepositoryFactory {

    private final PaymentsRestDataSource mRestDataSource;
    private final PaymentsMockDataSource mMockDataSource;

    @Inject
    public PaymentsRepositoryFactory(PaymentsRestDataSource restDataSource, PaymentsMockDataSource mockDataSource) {
        mRestDataSource = restDataSource;
        mMockDataSource = mockDataSource;
    }

    /**
     * Reads the flag on each call and returns one of the two held instances, so callers always
     * receive one of the same two objects.
     */
    public PaymentsRepository getRepository() {
        return IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data) ? mMockDataSource : mRestDataSource;
    }
}
