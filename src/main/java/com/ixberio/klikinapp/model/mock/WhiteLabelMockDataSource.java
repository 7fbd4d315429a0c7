/*
 * Serves WhiteLabelRepository from the in-memory MockDatabase. It looks up the franchise with the
 * group id and returns its white-label group config, or 404 GROUP_NOT_FOUND when there is no such
 * franchise.
 */
package com.ixberio.klikinapp.model.mock;

import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import javax.inject.Inject;

import rx.Observable;

public class WhiteLabelMockDataSource implements WhiteLabelRepository {

    @Inject
    public WhiteLabelMockDataSource() {
    }

    @Override
    public Observable<WhiteLabelGroupConfigDTO> getWhiteLabelGroupConfig(String groupId) {
        return MockDatabase.run(db -> {
            MockDatabase.Franchise franchise = db.franchise(groupId);
            if (franchise == null) {
                throw MockDatabase.error(404, "GROUP_NOT_FOUND");
            }
            return MockDatabase.copy(franchise.whiteLabelGroupConfig, WhiteLabelGroupConfigDTO.class);
        });
    }
}
