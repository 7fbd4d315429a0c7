/*
 * Read-only holder for a single large thumbnail string.
 */
package com.ixberio.klikinapp.model.entities;

public class ThumbnailsDTO {

    private String large;

    public String getLarge() {
        return large;
    }
}
