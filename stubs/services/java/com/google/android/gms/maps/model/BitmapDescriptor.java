// Stand-in for Google Play services Maps (model class): the image of a marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Holds the bitmap a marker would be drawn with. */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
