package com.melrovex.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.melrovex.app.R;

/**
 * Marker images and marker rotation of the tracking maps.
 */
public class MapUtils {

    public static Bitmap getCarBitmap(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_map_car);
    }

    public static Bitmap getAgentBitmap(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_map_agent);
    }

    public static Bitmap getHomeBitmap(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_map_home);
    }

    public static Bitmap getSellerIconBitmap(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_map_seller);
    }

    /** The destination: a small black square. */
    public static Bitmap getDestinationBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.BLACK);
        return bitmap;
    }

    /**
     * The rotation, in degrees clockwise from north, of a marker moving from start to end; NaN
     * when it did not move.
     */
    public static Float getRotation(LatLng start, LatLng end) {
        if (start.latitude == end.latitude && start.longitude == end.longitude) {
            return Float.NaN;
        }
        return (float) ((SphericalUtil.computeHeading(start, end) + 360) % 360);
    }
}
