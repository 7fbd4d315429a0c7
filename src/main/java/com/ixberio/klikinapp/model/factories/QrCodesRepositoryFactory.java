/*
 * Chooses, at each call, which QR code repository the app uses: the mock data source when the
 * boolean resource use_mock_data is true, otherwise the REST data source. Both sources are
 * injected at construction, so both exist whichever one is returned. The resource is read on every
 * call, so the choice follows its current value.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.QrCodesMockDataSource;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;
import com.ixberio.klikinapp.model.rest.datasources.QrCodesRestDataSource;

import javax.inject.Inject;

public class QrCodesRepositoryFactory {

    private final QrCodesRestDataSource mRestDataSource;
    private final QrCodesMockDataSource mMockDataSource;

    @Inject
    public QrCodesRepositoryFactory(QrCodesMockDataSource mockDataSource, QrCodesRestDataSource restDataSource) {
        mRestDataSource = restDataSource;
        mMockDataSource = mockDataSource;
    }

    public QrCodesRepository getRepository() {
        return IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data) ? mMockDataSource : mRestDataSource;
    }
}
