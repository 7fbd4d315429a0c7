/*
 * Chooses the data source behind CustomersRepository. REST and mock implementations are both
 * injected, and getRepository selects between them using the use_mock_data boolean resource.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.CustomersMockDataSource;
import com.ixberio.klikinapp.model.repository.CustomersRepository;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource;

import javax.inject.Inject;

public class CustomersRepositoryFactory {

    private final CustomersRestDataSource mRestDataSource;
    private final CustomersMockDataSource mMockDataSource;

    @Inject
    public CustomersRepositoryFactory(CustomersRestDataSource restDataSource, CustomersMockDataSource mockDataSource) {
        mRestDataSource = restDataSource;
        mMockDataSource = mockDataSource;
    }

    /**
     * Looks up the resource on each call and returns the mock source when it is true and the REST
     * source when it is false. No new instance is created.
     */
    public CustomersRepository getRepository() {
        return IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data) ? mMockDataSource : mRestDataSource;
    }
}
