/*
 * Serves QrCodesRepository from the in-memory MockDatabase. checkQr looks a code up and rejects an
 * unknown or used one. A valid code comes back with its commerce filled in by db.fullCommerce for
 * the requesting customer.
 */
package com.ixberio.klikinapp.model.mock;

import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import javax.inject.Inject;

import rx.Observable;

public class QrCodesMockDataSource implements QrCodesRepository {

    @Inject
    public QrCodesMockDataSource() {
    }

    @Override
    public Observable<QrCodeConfigDTO> checkQr(QrCodeConfigRequestDTO request) {
        return MockDatabase.run(db -> {
            MockDatabase.QrCode qrCode = db.qrCode(MockDatabase.string(request, "qrCode"));
            if (qrCode == null) {
                throw MockDatabase.error(404, "QR_NOT_FOUND");
            } else if (qrCode.used) {
                throw MockDatabase.error(412, "QR_ALREADY_USED");
            }
            // The QR's fields are returned with "commerce" set to its commerce as seen by the
            // customer named in the request.
            return MockDatabase.with(qrCode, QrCodeConfigDTO.class, "commerce",
                    db.fullCommerce(db.commerce(qrCode.commerceId), MockDatabase.string(request, "customerId")));
        });
    }
}
