package com.melrovex.app.helper.osm;

import com.melrovex.app.helper.osm.model.PlacePickerOSMs;

/**
 * EventBus event: the place picked on PlacePickerOSMActivity, for the screen that opened it.
 */
public class SelectedAddressEvent {

    public final PlacePickerOSMs placePickerOSMs;

    public SelectedAddressEvent(PlacePickerOSMs placePickerOSMs) {
        this.placePickerOSMs = placePickerOSMs;
    }
}
