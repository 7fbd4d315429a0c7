package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;

import rx.Observable;

public interface WhiteLabelRepository {

    /**
     * Emits the white-label group's app config (published Android version and store URL); fails
     * with HTTP 404 when the group is unknown.
     */
    Observable<WhiteLabelGroupConfigDTO> getWhiteLabelGroupConfig(String groupId);
}
