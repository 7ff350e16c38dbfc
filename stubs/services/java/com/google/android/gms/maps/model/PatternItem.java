// Stand-in for Google Play services Maps (model class): one element of a stroke pattern.
package com.google.android.gms.maps.model;

/** A dash, gap or dot of a polyline's stroke pattern; length is in pixels (0 for a dot). */
public class PatternItem {
    public final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
