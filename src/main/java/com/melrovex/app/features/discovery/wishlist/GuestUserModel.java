package com.melrovex.app.features.discovery.wishlist;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.helper.base.PreferenceManager;

import java.io.IOException;
import java.util.ArrayList;

/** The wishlist of a user who has not logged in, kept on the device as JSON. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GuestUserModel {

    @JsonProperty("mWishLisProducts")
    private ArrayList<CategoryProducts> mWishLisProducts;

    /** The guest wishlist stored on this device, or an empty one. */
    public GuestUserModel newInstance(Context context) {
        String stored = PreferenceManager.getInstance(context).getGuestWishListDetail();
        if (!TextUtils.isEmpty(stored)) {
            try {
                return new ObjectMapper().readValue(stored, GuestUserModel.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new GuestUserModel();
    }

    public ArrayList<CategoryProducts> getmWishLisProducts() {
        return mWishLisProducts;
    }

    public void setmWishLisProducts(ArrayList<CategoryProducts> mWishLisProducts) {
        this.mWishLisProducts = mWishLisProducts;
    }
}
