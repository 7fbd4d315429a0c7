/*
 * Imitates the notifications backend over the shared in-memory store. It lists a customer's
 * messages, moves surveys from PENDING to ANSWERED or SKIPPED and credits survey points once, and
 * keeps at most one device per hardware id. Unknown customers, surveys and devices are thrown as
 * 404 errors.
 */
package com.ixberio.klikinapp.model.mock;

import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NotificationsMockDataSource implements NotificationsRepository {

    @Inject
    public NotificationsMockDataSource() {
    }

    @Override
    public Observable<List<MessageDTO>> getMessages(String customerId) {
        return MockDatabase.run(db -> {
            // Rejects an unknown customer before filtering, so the caller gets a 404 rather than
            // an empty list.
            db.customerOr404(customerId);
            List<MessageDTO> result = new ArrayList<>();
            for (MockDatabase.Message message : db.messages) {
                if (message.customerId.equals(customerId)) {
                    result.add(MockDatabase.copy(message, MessageDTO.class));
                }
            }
            return result;
        });
    }

    @Override
    public Observable<SurveyDTO> getSurvey(String customerId) {
        return MockDatabase.run(db -> {
            db.customerOr404(customerId);
            for (MockDatabase.Survey survey : db.surveys) {
                // Only the first pending survey in store order is returned. With none pending, the
                // Observable emits null.
                if (survey.customerId.equals(customerId) && "PENDING".equals(survey.status)) {
                    return survey(db, survey);
                }
            }
            return null;
        });
    }

    @Override
    public Observable<SurveyDTO> sendSurvey(String surveyId, SurveyDTO survey) {
        return MockDatabase.run(db -> {
            MockDatabase.Survey stored = surveyOr404(db, surveyId);
            stored.setScore(survey.getScore());
            stored.setComments(MockDatabase.string(survey, "comments"));
            // Points go only to a survey still PENDING, so resending an answered survey never
            // credits them twice. A skipped survey earns nothing when answered later.
            if ("PENDING".equals(stored.status) && stored.getPoints() > 0) {
                db.addPoints(stored.commerceId, stored.customerId, stored.getPoints());
            }
            // The status becomes ANSWERED whatever it was before, SKIPPED included.
            stored.status = "ANSWERED";
            return survey(db, stored);
        });
    }

    @Override
    public Observable<Void> skipSurvey(String surveyId) {
        return MockDatabase.run(db -> {
            // Skipping does not check the current status, so an answered survey can become
            // SKIPPED. The Observable emits null.
            surveyOr404(db, surveyId).status = "SKIPPED";
            return null;
        });
    }

    @Override
    public Observable<DeviceDTO> registerDevice(DeviceDTO device) {
        return MockDatabase.run(db -> {
            // Drops any device with the same hwid first, so registering twice keeps one entry.
            // When there is no such device, remove(null) changes nothing.
            db.devices.remove(device(db, MockDatabase.string(device, "hwid")));
            db.devices.add(MockDatabase.copy(device, DeviceDTO.class));
            return MockDatabase.copy(device, DeviceDTO.class);
        });
    }

    @Override
    public Observable<DeviceDTO> unregisterDevice(DeviceDTO device) {
        return MockDatabase.run(db -> {
            DeviceDTO stored = device(db, MockDatabase.string(device, "hwid"));
            if (stored == null) {
                throw MockDatabase.error(404, "DEVICE_NOT_FOUND");
            }
            db.devices.remove(stored);
            // Returns the stored instance itself, not a copy.
            return stored;
        });
    }

    private static DeviceDTO device(MockDatabase db, String hwid) {
        for (DeviceDTO device : db.devices) {
            // A null hwid never matches any device.
            if (hwid != null && hwid.equals(MockDatabase.string(device, "hwid"))) {
                return device;
            }
        }
        return null;
    }

    private static MockDatabase.Survey surveyOr404(MockDatabase db, String surveyId) {
        MockDatabase.Survey survey = db.survey(surveyId);
        if (survey == null) {
            throw MockDatabase.error(404, "SURVEY_NOT_FOUND");
        }
        return survey;
    }

    private static SurveyDTO survey(MockDatabase db, MockDatabase.Survey survey) {
        // The stored survey is copied into a plain SurveyDTO with the stored commerce attached as
        // its commerce field. An unknown commerce id attaches null.
        return MockDatabase.with(survey, SurveyDTO.class, "commerce", db.commerce(survey.commerceId));
    }
}
