/*
 * Chooses the data source behind BookingsRepository. REST and mock implementations are both
 * injected, and getRepository picks one based on the use_mock_data boolean resource.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.BookingsMockDataSource;
import com.ixberio.klikinapp.model.repository.BookingsRepository;
import com.ixberio.klikinapp.model.rest.datasources.BookingsRestDataSource;

import javax.inject.Inject;

public class BookingsRepositoryFactory {

    private final BookingsRestDataSource mRestDataSource;
    private final BookingsMockDataSource mMockDataSource;

    @Inject
    public BookingsRepositoryFactory(BookingsRestDataSource restDataSource, BookingsMockDataSource mockDataSource) {
        mRestDataSource = restDataSource;
        mMockDataSource = mockDataSource;
    }

    /**
     * Reads the resource on every call and returns one of the two held instances, never a new one.
     * Both sources must implement BookingsRepository for the ternary to compile.
     */
    public BookingsRepository getRepository() {
        return IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data) ? mMockDataSource : mRestDataSource;
    }
}
