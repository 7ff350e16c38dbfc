// Stand-in for Google Play services Maps (model class): a dot of a stroke pattern.
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
    public Dot() {
        super(0f);
    }
}
