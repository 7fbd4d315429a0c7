/*
 * Stand-in for GoogleMap of Google Play services maps, which no registry serves before AndroidX.
 * The stand-in map fragment draws no map, so no instance is ever handed out.
 */
package com.google.android.gms.maps;

public final class GoogleMap {
}
