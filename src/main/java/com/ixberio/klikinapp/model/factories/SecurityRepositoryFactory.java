/*
 * Chooses, at each call, which security repository the app uses: the mock data source when the
 * boolean resource use_mock_data is true, otherwise the REST data source. Both are injected at
 * construction. Because the resource is read on every call, the choice is never cached.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.SecurityMockDataSource;
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource;

import javax.inject.Inject;

public class SecurityRepositoryFactory {

    private final SecurityRestDataSource mRestDataSource;
    private final SecurityMockDataSource mMockDataSource;

    @Inject
    public SecurityRepositoryFactory(SecurityRestDataSource restDataSource, SecurityMockDataSource mockDataSource) {
        mRestDataSource = restDataSource;
        mMockDataSource = mockDataSource;
    }

    public SecurityRepository getRepository() {
        return IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data) ? mMockDataSource : mRestDataSource;
    }
}
