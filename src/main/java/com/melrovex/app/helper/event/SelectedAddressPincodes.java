package com.melrovex.app.helper.event;

/**
 * Carries one address string in a public, mutable field.
 */
public class SelectedAddressPincodes {

    public String selected_address;

    public SelectedAddressPincodes(String selected_address) {
        this.selected_address = selected_address;
    }


}
