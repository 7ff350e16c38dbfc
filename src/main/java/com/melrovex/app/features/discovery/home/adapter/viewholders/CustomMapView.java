package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

/**
 * MapView that keeps touch gestures for itself inside scrolling parents.
 */
public class CustomMapView extends MapView {

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomMapView(Context context, GoogleMapOptions googleMapOptions) {
        super(context, googleMapOptions);
    }

    /**
     * Runs for every event, including DOWN, so a parent never intercepts a pan or pinch that
     * starts on the map. Requires a non-null parent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Disallow ScrollView to intercept touch events.
        getParent().requestDisallowInterceptTouchEvent(true);
        // Handle MapView's touch events.
        return super.dispatchTouchEvent(ev);
    }
}
