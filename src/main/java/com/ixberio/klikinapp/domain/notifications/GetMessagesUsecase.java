/*
 * Loads a customer's messages from the notifications repository as one list. The returned
 * Observable does the repository work on the I/O scheduler and emits the list on the Android main
 * thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMessagesUsecase {

    private final NotificationsRepository mNotificationsRepository;

    @Inject
    public GetMessagesUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    public Observable<List<MessageDTO>> execute(String customerId) {
        return mNotificationsRepository.getMessages(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
