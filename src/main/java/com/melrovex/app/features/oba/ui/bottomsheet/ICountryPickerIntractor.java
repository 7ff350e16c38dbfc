package com.melrovex.app.features.oba.ui.bottomsheet;

import com.melrovex.app.features.purchase.address.addresspojo.CountryListDataModel;

import java.util.List;

/**
 * Receives the loaded countries, always a non-empty list.
 */
public interface ICountryPickerIntractor {
    void onSuccessCountryList(List<CountryListDataModel> country_list);
}
