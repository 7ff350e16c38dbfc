package com.melrovex.app.features.discovery.home.events;

/** The delivery address was set; selected_address is its pincode. */
public class SelectedAddressPincode {
    public String selected_address;

    public SelectedAddressPincode(String selected_address) {
        this.selected_address = selected_address;
    }
}
