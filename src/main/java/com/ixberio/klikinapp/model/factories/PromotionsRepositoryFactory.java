/*
 * Chooses the data source behind PromotionsRepository. The REST and mock implementations are both
 * injected, and getRepository returns one of them according to the use_mock_data boolean resource.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.PromotionsMockDataSource;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.rest.datasources.PromotionsRestDataSource;

import javax.inject.Inject;

public class PromotionsRepositoryFactory {

    private final PromotionsRestDataSource mRestDataSource;
    private final PromotionsMockDataSource mMockDataSource;

    @Inject
    public PromotionsRepositoryFactory(PromotionsRestDataSource restDataSource, PromotionsMockDataSource mockDataSource) {
        mRestDataSource = restDataSource;
        mMockDataSource = mockDataSource;
    }

    /**
     * Reads the resource anew on each call, so the choice follows its current value. Only the two
     * instances injected at construction are ever returned.
     */
    public PromotionsRepository getRepository() {
        return IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data) ? mMockDataSource : mRestDataSource;
    }
}
