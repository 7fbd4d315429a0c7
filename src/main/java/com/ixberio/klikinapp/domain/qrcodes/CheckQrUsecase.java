/*
 * Submits a QrCodeConfigRequestDTO to QrCodesRepository and emits the resulting QrCodeConfigDTO on
 * the Android main thread, with the subscription running on the IO scheduler.
 */
package com.ixberio.klikinapp.domain.qrcodes;

import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckQrUsecase {

    private final QrCodesRepository mQrCodesRepository;

    @Inject
    public CheckQrUsecase(QrCodesRepository qrCodesRepository) {
        mQrCodesRepository = qrCodesRepository;
    }

    public Observable<QrCodeConfigDTO> execute(QrCodeConfigRequestDTO request) {
        // The repository method itself runs on the caller's thread, and only its subscription-time
        // work moves to Schedulers.io().
        return mQrCodesRepository.checkQr(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
