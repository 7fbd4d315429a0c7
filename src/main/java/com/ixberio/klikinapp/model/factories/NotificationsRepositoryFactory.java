/*
 * Chooses the data source behind NotificationsRepository. The REST and mock implementations are
 * injected side by side, and getRepository returns one of them according to the use_mock_data
 * boolean resource.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.NotificationsMockDataSource;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import com.ixberio.klikinapp.model.rest.datasources.NotificationsRestDataSource;

import javax.inject.Inject;

public class NotificationsRepositoryFactory {

    private final NotificationsRestDataSource mRestDataSource;
    private final NotificationsMockDataSource mMockDataSource;

    @Inject
    public NotificationsRepositoryFactory(NotificationsRestDataSource restDataSource, NotificationsMockDataSource mockDataSource) {
        mRestDataSource = restDataSource;
        mMockDataSource = mockDataSource;
    }

    /**
     * The resource is consulted each time rather than once at construction. Both candidates
     * already exist, so switching costs nothing beyond that lookup.
     */
    public NotificationsRepository getRepository() {
        return IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data) ? mMockDataSource : mRestDataSource;
    }
}
