package com.melrovex.app.helper.osm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One place of the OSM search service's answer (Nominatim's JSON, read by field name).
 */
public class PlacePickerOSMs implements Parcelable {

    /** Latitude and longitude as decimal strings, as the service sends them. */
    public String lat;
    public String lon;
    /** The full address on one line. */
    public String display_name;
    public String name;
    public Address address = new Address();

    /**
     * The parts of the place's address that the app reads.
     */
    public static class Address {
        public String postcode;
    }

    public PlacePickerOSMs() {
    }

    protected PlacePickerOSMs(Parcel in) {
        lat = in.readString();
        lon = in.readString();
        display_name = in.readString();
        name = in.readString();
        address.postcode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(display_name);
        dest.writeString(name);
        dest.writeString(address != null ? address.postcode : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlacePickerOSMs> CREATOR = new Creator<PlacePickerOSMs>() {
        @Override
        public PlacePickerOSMs createFromParcel(Parcel in) {
            return new PlacePickerOSMs(in);
        }

        @Override
        public PlacePickerOSMs[] newArray(int size) {
            return new PlacePickerOSMs[size];
        }
    };
}
