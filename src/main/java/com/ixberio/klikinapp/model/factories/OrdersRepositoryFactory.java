/*
 * Chooses the data source behind OrdersRepository. The REST and mock implementations are injected,
 * and getRepository returns one based on the use_mock_data boolean resource.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.OrdersMockDataSource;
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.model.rest.datasources.OrdersRestDataSource;

import javax.inject.Inject;

public class OrdersRepositoryFactory {

    private final OrdersRestDataSource mRestDataSource;
    private final OrdersMockDataSource mMockDataSource;

    @Inject
    public OrdersRepositoryFactory(OrdersRestDataSource restDataSource, OrdersMockDataSource mockDataSource) {
        mRestDataSource = restDataSource;
        mMockDataSource = mockDataSource;
    }

    /**
     * Returns the mock source when the resource is true and the REST source otherwise. The flag is
     * read anew on every call.
     */
    public OrdersRepository getRepository() {
        return IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data) ? mMockDataSource : mRestDataSource;
    }
}
