package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;

import rx.Observable;

public interface QrCodesRepository {

    /**
     * Emits what the scanned QR is for (its commerce, amount, payments/points flags and meta);
     * fails with HTTP 412 when the QR was already used, HTTP 404 when it is unknown.
     */
    Observable<QrCodeConfigDTO> checkQr(QrCodeConfigRequestDTO request);
}
