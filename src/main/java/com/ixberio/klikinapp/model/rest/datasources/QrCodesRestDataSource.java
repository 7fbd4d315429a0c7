/*
 * Checks a QR code through a single POST endpoint, sending the request object as the body and
 * returning the server's configuration as an Observable. The Retrofit proxy is created through
 * RestClient on the first call and reused afterwards.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;
import com.ixberio.klikinapp.model.rest.RestClient;

import javax.inject.Inject;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public class QrCodesRestDataSource implements QrCodesRepository {

    interface Api {
        @POST("qrcodes/check")
        Observable<QrCodeConfigDTO> checkQr(@Body QrCodeConfigRequestDTO request);
    }

    private Api mApi;

    @Inject
    public QrCodesRestDataSource() {
    }

    private Api api() {
        // Built lazily, so the first checkQr call pays for proxy creation.
        if (mApi == null) {
            mApi = RestClient.create(Api.class);
        }
        return mApi;
    }

    @Override
    public Observable<QrCodeConfigDTO> checkQr(QrCodeConfigRequestDTO request) {
        return api().checkQr(request);
    }
}
