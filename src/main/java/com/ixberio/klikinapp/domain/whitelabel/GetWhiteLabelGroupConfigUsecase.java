/*
 * Fetches a white-label group configuration by group id from WhiteLabelRepository, subscribing on
 * RxJava's io scheduler and delivering the WhiteLabelGroupConfigDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.whitelabel;

import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetWhiteLabelGroupConfigUsecase {

    private final WhiteLabelRepository mWhiteLabelRepository;

    @Inject
    public GetWhiteLabelGroupConfigUsecase(WhiteLabelRepository whiteLabelRepository) {
        mWhiteLabelRepository = whiteLabelRepository;
    }

    /**
     * groupId goes to the repository untouched; this method adds only the thread switch.
     */
    public Observable<WhiteLabelGroupConfigDTO> execute(String groupId) {
        return mWhiteLabelRepository.getWhiteLabelGroupConfig(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
