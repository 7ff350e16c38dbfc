package com.melrovex.app.features.oba.ui.bottomsheet;

/**
 * Reports a tapped row from the adapter to its host.
 */
public interface SelectedCountryPicker {
    void onSelect(String country_code);
}
