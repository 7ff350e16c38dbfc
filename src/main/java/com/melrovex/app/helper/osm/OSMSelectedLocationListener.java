package com.melrovex.app.helper.osm;

import com.melrovex.app.helper.osm.model.PlacePickerOSMs;

/**
 * Hears which place of the search results the user picked.
 */
public interface OSMSelectedLocationListener {

    void onSelectedLocation(PlacePickerOSMs placePickerOSMs);
}
