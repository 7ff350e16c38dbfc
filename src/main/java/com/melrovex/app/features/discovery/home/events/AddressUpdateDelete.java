package com.melrovex.app.features.discovery.home.events;

/**
 * An address was chosen, deleted or changed in an address sheet: page_index 0 chosen, 1 deleted,
 * 2 or 3 changed; address is its pincode.
 */
public class AddressUpdateDelete {
    public int page_index;
    public String address;
    public int count;
}
