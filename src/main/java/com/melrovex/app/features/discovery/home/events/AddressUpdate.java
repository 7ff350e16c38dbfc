package com.melrovex.app.features.discovery.home.events;

/** The address list changed; data asks the screen to open its address sheet. */
public class AddressUpdate {
    public boolean data;
}
