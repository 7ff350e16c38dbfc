package com.melrovex.app.helper.osm.model;

import java.util.List;

/**
 * Hears the outcome of PlacePickerOSM.searchPlace.
 */
public interface PlacePickerOSMListener {

    void onSelectOSMAddress(List<PlacePickerOSMs> placePickerOSMS);

    void oError(String error);
}
