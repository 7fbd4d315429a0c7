/*
 * Fetches a survey for a customer from the notifications repository. The fetch is subscribed on
 * the I/O scheduler and the SurveyDTO is delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSurveyUsecase {

    private final NotificationsRepository mNotificationsRepository;

    @Inject
    public GetSurveyUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    public Observable<SurveyDTO> execute(String customerId) {
        return mNotificationsRepository.getSurvey(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
