/*
 * An image URL together with its thumbnails object, both read-only here.
 */
package com.ixberio.klikinapp.model.entities;

public class ImagesDTO {

    private String url;
    private ThumbnailsDTO thumbnails;

    public String getUrl() {
        return url;
    }

    public ThumbnailsDTO getThumbnails() {
        return thumbnails;
    }
}
