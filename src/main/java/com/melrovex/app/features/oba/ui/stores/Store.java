package com.melrovex.app.features.oba.ui.stores;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Jackson leaves null fields out of the output and writes listed keys in this order. Fields
 * missing from the list (city, state, isSelected) are written after the listed ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "name",
        "address",
        "latitude",
        "longitude",
        "image",
        "opentime",
        "opendays",
        "contact",
        "storeId",
        "pincode",
        "hubInstanceId"
})
public class Store implements Serializable
{

        public String name;
        public String address;

        // These are primitive doubles, so an absent value reads as 0.0, not null, and NON_NULL
        // never drops them. The activity skips stores whose longitude is 0.
        public double latitude;
        public double longitude;

        public String image;
        public String opentime;
        public String opendays;
        public String contact;
        public String storeId;

        public String pincode;

        public String city;

        public String state;

        public String hubInstanceId;

        public boolean isSelected;

        // pincode and isSelected do not appear in this output.
        @Override
        public String toString() {
                return "Store{" +
                        "name='" + name + '\'' +
                        ", address='" + address + '\'' +
                        ", latitude=" + latitude +
                        ", longitude=" + longitude +
                        ", image='" + image + '\'' +
                        ", opentime='" + opentime + '\'' +
                        ", opendays='" + opendays + '\'' +
                        ", contact='" + contact + '\'' +
                        ", storeId='" + storeId + '\'' +
                        ", city='" + city + '\'' +
                        ", state='" + state + '\'' +
                        ", hubInstanceId='" + hubInstanceId + '\'' +
                        '}';
        }
}
