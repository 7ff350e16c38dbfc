/*
 * Holds a name, contact and postal address as Jackson reads them, and can be passed on both as
 * Serializable and as Parcelable. The Parcel constructor and writeToParcel move the ten strings in
 * one fixed order, in which pincode comes between city and state. getAddress joins the postal
 * parts into one display line and is kept out of JSON by @JsonIgnore.
 */
package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field is a public string, so pincode and contact keep exactly the text the server sends,
 * including leading zeros.
 */
public class UserInfo implements Serializable, Parcelable {

    @JsonProperty("contact")
    public String contact;
    @JsonProperty( "name")
    public  String name;
    @JsonProperty( "label")
    public  String label;
    @JsonProperty( "building")
    public  String building;
    @JsonProperty( "street")
    public  String street;
    @JsonProperty( "city")
    public  String city;
    @JsonProperty( "pincode")
    public  String pincode;
    @JsonProperty( "state")
    public  String state;
    @JsonProperty( "locality")
    public  String locality;
    @JsonProperty( "country")
    public  String country;

    public UserInfo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; all ten values are strings, so a swap
     * would not fail but would put text in the wrong field.
     */
    protected UserInfo(Parcel in) {
        contact = in.readString();
        name = in.readString();
        label = in.readString();
        building = in.readString();
        street = in.readString();
        city = in.readString();
        pincode = in.readString();
        state = in.readString();
        locality = in.readString();
        country = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getStreet() {
        return street;
    }

    public String getPincode() {
        return pincode;
    }

    /**
     * The address on one line: building, street, locality, city, state and pincode, leaving out
     * the parts that are empty.
     */
    @JsonIgnore
    public String getAddress() {
        // TextUtils.isEmpty treats null and "" alike, so both are skipped; label, name, contact
        // and country never appear. Example: building "A-4", street null, locality "Park Lane",
        // city "Metro", state "", pincode "400001" gives "A-4, Park Lane, Metro, 400001".
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{building, street, locality, city, state, pincode}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        // With every part empty the result is "", not null.
        return TextUtils.join(", ", parts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contact);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(building);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(pincode);
        dest.writeString(state);
        dest.writeString(locality);
        dest.writeString(country);
    }
}
