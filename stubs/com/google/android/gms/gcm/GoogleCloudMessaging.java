/*
 * Stand-in for GoogleCloudMessaging of Google Cloud Messaging (GCM), which no registry serves: only
 * the scope name the app asks a push token for.
 */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";
}
