/*
 * Runs on the IntentService worker thread. It reads this install's instance id and push token,
 * stores both on the shared IxberioSession, and then sends them to the notifications repository
 * through RegisterDeviceUsecase. A failure is only logged.
 */
package com.ixberio.klikinapp.utils.notifications;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.domain.notifications.RegisterDeviceUsecase;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;

/**
 * Gets this device's push token and registers the device for the session's notifications.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        InstanceID instanceID = InstanceID.getInstance(this);
        // getToken blocks until the token is available, which is acceptable here because
        // onHandleIntent never runs on the main thread.
        String token = instanceID.getToken(getPackageName(), GoogleCloudMessaging.INSTANCE_ID_SCOPE);
        // The session gets the id and token before the request is sent, so they stay set even if
        // the registration fails.
        IxberioSession.getInstance().setDeviceId(instanceID.getId());
        IxberioSession.getInstance().setPushToken(token);
        DeviceDTO device = new DeviceDTO();
        device.setHwid(instanceID.getId());
        device.setPushToken(token);
        // The success callback is empty, so a registration that fails is logged under the GCM tag
        // and nothing else happens.
        new RegisterDeviceUsecase(((IxberioApplication) getApplication()).getAppComponent().notificationsRepository())
                .execute(device)
                .subscribe(registered -> {
                }, error -> Log.e("GCM", "Device registration failed", error));
    }
}
