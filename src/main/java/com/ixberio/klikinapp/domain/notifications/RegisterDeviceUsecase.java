/*
 * Registers a device with the notifications repository and returns the repository's Observable.
 * Work is done on the I/O scheduler and the resulting DeviceDTO is observed on the Android main
 * thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterDeviceUsecase {

    private final NotificationsRepository mNotificationsRepository;

    @Inject
    public RegisterDeviceUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    public Observable<DeviceDTO> execute(DeviceDTO device) {
        return mNotificationsRepository.registerDevice(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
