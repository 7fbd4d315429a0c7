/*
 * Stand-in for GoogleMapOptions of Google Play services maps, which no registry serves before
 * AndroidX.
 */
package com.google.android.gms.maps;

public final class GoogleMapOptions {

    public GoogleMapOptions liteMode(boolean enabled) {
        return this;
    }
}
