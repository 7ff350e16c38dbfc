// Stand-in for Google Play services Maps: options for a map view made in code.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}
