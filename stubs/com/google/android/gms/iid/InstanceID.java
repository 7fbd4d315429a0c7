/*
 * Stand-in for InstanceID of Google Cloud Messaging (GCM), which no registry serves: the instance id
 * and the push token are generated on this device and kept in its preferences.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstanceID {

    private final SharedPreferences mPreferences;

    private InstanceID(Context context) {
        mPreferences = context.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getId() {
        return value("id");
    }

    public String getToken(String authorizedEntity, String scope) {
        return value(authorizedEntity + "|" + scope);
    }

    private String value(String key) {
        String value = mPreferences.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            mPreferences.edit().putString(key, value).apply();
        }
        return value;
    }
}
