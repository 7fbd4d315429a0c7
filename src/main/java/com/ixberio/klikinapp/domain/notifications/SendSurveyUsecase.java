/*
 * Answers or skips a survey through the notifications repository. Both calls take the survey id
 * explicitly, and both do their work on the I/O scheduler with results on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendSurveyUsecase {

    private final NotificationsRepository mNotificationsRepository;

    @Inject
    public SendSurveyUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    public Observable<SurveyDTO> submit(String surveyId, SurveyDTO survey) {
        return mNotificationsRepository.sendSurvey(surveyId, survey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The Observable is typed Void, so any item it emits can only be null; subscribers learn the
     * outcome from completion or error.
     */
    public Observable<Void> skip(String surveyId) {
        return mNotificationsRepository.skipSurvey(surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
