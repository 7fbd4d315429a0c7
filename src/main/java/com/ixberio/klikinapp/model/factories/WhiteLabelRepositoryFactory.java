/*
 * Chooses, at each call, which white-label repository the app uses: the mock data source when the
 * boolean resource use_mock_data is true, otherwise the REST data source. Both are injected when
 * this factory is built. The resource is read on every call, so the choice is made fresh each
 * time.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.WhiteLabelMockDataSource;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;
import com.ixberio.klikinapp.model.rest.datasources.WhiteLabelRestDataSource;

import javax.inject.Inject;

public class WhiteLabelRepositoryFactory {

    private final WhiteLabelRestDataSource mRestDataSource;
    private final WhiteLabelMockDataSource mMockDataSource;

    @Inject
    public WhiteLabelRepositoryFactory(WhiteLabelMockDataSource mockDataSource, WhiteLabelRestDataSource restDataSource) {
        mRestDataSource = restDataSource;
        mMockDataSource = mockDataSource;
    }

    public WhiteLabelRepository getRepository() {
        return IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data) ? mMockDataSource : mRestDataSource;
    }
}
