/*
 * Read-only holder for the published Android version and the store URL; it has no setters.
 */
package com.ixberio.klikinapp.model.entities;

public class AndroidConfigDTO {

    private String publishedVersion;
    private String storeUrl;

    public String getPublishedVersion() {
        return publishedVersion;
    }

    public String getStoreUrl() {
        return storeUrl;
    }
}
