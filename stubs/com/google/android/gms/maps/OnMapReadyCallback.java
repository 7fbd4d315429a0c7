/*
 * Stand-in for OnMapReadyCallback of Google Play services maps, which no registry serves before
 * AndroidX.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
