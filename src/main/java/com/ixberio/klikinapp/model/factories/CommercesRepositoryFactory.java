/*
 * Chooses the data source behind CommercesRepository. Both the REST and the mock implementations
 * are injected, and getRepository picks one from the use_mock_data boolean resource.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.CommercesMockDataSource;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource;

import javax.inject.Inject;

public class CommercesRepositoryFactory {

    private final CommercesRestDataSource mRestDataSource;
    private final CommercesMockDataSource mMockDataSource;

    @Inject
    public CommercesRepositoryFactory(CommercesRestDataSource restDataSource, CommercesMockDataSource mockDataSource) {
        mRestDataSource = restDataSource;
        mMockDataSource = mockDataSource;
    }

    /**
     * The flag is re-read on each call, so the result follows the current resource value. Only the
     * two instances given at construction are ever returned.
     */
    public CommercesRepository getRepository() {
        return IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data) ? mMockDataSource : mRestDataSource;
    }
}
