/*
 * Reaches the message, survey and push-device endpoints of the REST API. Each method hands its
 * arguments to a Retrofit proxy built at first use and returns that Observable unchanged; surveys
 * are read by customer id but updated or skipped by survey id.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import com.ixberio.klikinapp.model.rest.RestClient;

import java.util.List;

import javax.inject.Inject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

public class NotificationsRestDataSource implements NotificationsRepository {

    interface Api {
        @GET("customers/{customerId}/messages")
        Observable<List<MessageDTO>> getMessages(@Path("customerId") String customerId);

        @GET("customers/{customerId}/survey")
        Observable<SurveyDTO> getSurvey(@Path("customerId") String customerId);

        /**
         * The surveyId argument alone sets the path; the body is serialized as JSON as given.
         */
        @PUT("surveys/{surveyId}")
        Observable<SurveyDTO> sendSurvey(@Path("surveyId") String surveyId, @Body SurveyDTO survey);

        /**
         * A POST with no body; the Void return type means any response body is not parsed into an
         * object.
         */
        @POST("surveys/{surveyId}/skip")
        Observable<Void> skipSurvey(@Path("surveyId") String surveyId);

        /**
         * Register and unregister use the same devices path and differ only in HTTP method.
         */
        @POST("devices")
        Observable<DeviceDTO> registerDevice(@Body DeviceDTO device);

        /**
         * Retrofit's plain DELETE annotation cannot carry a body, so the generic HTTP annotation
         * with hasBody set is used to send the device as JSON.
         */
        @HTTP(method = "DELETE", path = "devices", hasBody = true)
        Observable<DeviceDTO> unregisterDevice(@Body DeviceDTO device);
    }

    private Api mApi;

    @Inject
    public NotificationsRestDataSource() {
    }

    /**
     * Builds the proxy on first use and keeps it for this instance.
     */
    private Api api() {
        if (mApi == null) {
            mApi = RestClient.create(Api.class);
        }
        return mApi;
    }

    @Override
    public Observable<List<MessageDTO>> getMessages(String customerId) {
        return api().getMessages(customerId);
    }

    @Override
    public Observable<SurveyDTO> getSurvey(String customerId) {
        return api().getSurvey(customerId);
    }

    @Override
    public Observable<SurveyDTO> sendSurvey(String surveyId, SurveyDTO survey) {
        return api().sendSurvey(surveyId, survey);
    }

    @Override
    public Observable<Void> skipSurvey(String surveyId) {
        return api().skipSurvey(surveyId);
    }

    @Override
    public Observable<DeviceDTO> registerDevice(DeviceDTO device) {
        return api().registerDevice(device);
    }

    @Override
    public Observable<DeviceDTO> unregisterDevice(DeviceDTO device) {
        return api().unregisterDevice(device);
    }
}
