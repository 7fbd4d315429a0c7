/*
 * Chooses the data source behind PointsRepository. REST and mock implementations are both
 * injected, and getRepository picks one from the use_mock_data boolean resource.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.PointsMockDataSource;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.ixberio.klikinapp.model.rest.datasources.PointsRestDataSource;

import javax.inject.Inject;

public class PointsRepositoryFactory {

    private final PointsRestDataSource mRestDataSource;
    private final PointsMockDataSource mMockDataSource;

    @Inject
    public PointsRepositoryFactory(PointsRestDataSource restDataSource, PointsMockDataSource mockDataSource) {
        mRestDataSource = restDataSource;
        mMockDataSource = mockDataSource;
    }

    /**
     * Re-reads the flag on every call and returns the mock source when it is true and the REST
     * source otherwise.
     */
    public PointsRepository getRepository() {
        return IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data) ? mMockDataSource : mRestDataSource;
    }
}
