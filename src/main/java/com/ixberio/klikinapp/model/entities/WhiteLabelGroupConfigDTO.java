/*
 * Read-only wrapper that exposes only an Android configuration object.
 */
package com.ixberio.klikinapp.model.entities;

public class WhiteLabelGroupConfigDTO {

    private AndroidConfigDTO androidConfig;

    public AndroidConfigDTO getAndroidConfig() {
        return androidConfig;
    }
}
