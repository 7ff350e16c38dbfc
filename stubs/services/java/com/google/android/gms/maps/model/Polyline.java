// Stand-in for Google Play services Maps (model class): a line placed on a map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line's points; the stand-in map draws nothing, so only the values are kept. */
public final class Polyline {
    private List<LatLng> points;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }
}
