package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;

import java.util.List;

import rx.Observable;

public interface NotificationsRepository {

    /**
     * Emits the customer's messages (read is null for unread ones, empty list when none); fails
     * with HTTP 404 when the customer is unknown.
     */
    Observable<List<MessageDTO>> getMessages(String customerId);

    /**
     * Emits the customer's pending survey, or null (not an error) when none is pending; fails with
     * HTTP 404 when the customer is unknown.
     */
    Observable<SurveyDTO> getSurvey(String customerId);

    /**
     * Emits the survey with the customer's score and comments saved; fails with HTTP 404 when there
     * is no such survey.
     */
    Observable<SurveyDTO> sendSurvey(String surveyId, SurveyDTO survey);

    /**
     * Emits once when the survey is marked as skipped; fails with HTTP 404 when there is no such
     * survey.
     */
    Observable<Void> skipSurvey(String surveyId);

    /**
     * Emits the device registered for push notifications.
     */
    Observable<DeviceDTO> registerDevice(DeviceDTO device);

    /**
     * Emits the device removed from push notifications; fails with HTTP 404 when the device was not
     * registered.
     */
    Observable<DeviceDTO> unregisterDevice(DeviceDTO device);
}
