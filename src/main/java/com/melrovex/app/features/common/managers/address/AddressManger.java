/*
 * A single shared instance caches the last fetched address list. fetchAddressList posts the
 * customer id and network details to the address endpoint. On success it stores a copy of the
 * list, saves its size to preferences and hands it to the AddressIntractor. showAddresses replays
 * that stored copy without any request. Errors reach onFailureAddress with the server's "m" text
 * when the error body parses.
 */
package com.melrovex.app.features.common.managers.address;

import android.content.Context;

import com.android.volley.Request;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.address.addresspojo.AddressParentData;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The customer's saved addresses: fetched from the shop API and kept, so that a screen can show
 * the last list at once and the fresh one when it arrives. A failure without a message from the
 * server is reported with a null message.
 */
public class AddressManger {

    private static final String TAG = "AddressManger";
    /**
     * Created eagerly, so every caller shares one address cache.
     */
    private static final AddressManger instance = new AddressManger();

    /**
     * Null until the first successful fetch; each success replaces it with a new list.
     */
    private ArrayList<Address> addresses;

    private AddressManger() {
    }

    public static AddressManger getInstance() {
        return instance;
    }

    /** Hands the addresses fetched last, if any, to the screen. */
    public void showAddresses(AddressIntractor intractor) {
        // Before any successful fetch nothing is called back, so a screen that needs an answer
        // must fetch.
        if (addresses != null) {
            intractor.showAddresses(addresses);
        }
    }

    /** Fetches the addresses of the logged-in customer. */
    public void fetchAddressList(AddressIntractor intractor) {
        Context context = MelrovexApplication.getInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("customerId", PreferenceManager.getInstance(context).getCustomerId());
            // This is 0 when isConnectedMobile reports true, else 1.
            body.put("networkType", Connectivity.isConnectedMobile(context) ? 0 : 1);
            body.put("networkSpeed", Connectivity.networkSpeed(context));
        } catch (JSONException e) {
            LogUtils.logE(TAG, "fetchAddressList: " + e.getMessage());
        }
        APIRequest.Builder<AddressParentData> builder = new APIRequest.Builder<>(context, Request.Method.POST, AddressParentData.class,
                URLConstants.getResolvedUrl(URLConstants.GET_ADDRESS),
                response -> {
                    // All three checks must pass; a success value other than 1, missing data, or a
                    // null response each report failure with a null message.
                    if (response != null && response.success == 1 && response.mAddressParentData != null) {
                        // A null list becomes an empty one, so the saved count is 0 rather than a
                        // failure. Copying keeps the cache separate from the response's own list
                        // object.
                        addresses = response.mAddressParentData.mAddressListList == null
                                ? new ArrayList<>() : new ArrayList<>(response.mAddressParentData.mAddressListList);
                        PreferenceManager.getInstance(context).setAddressCount(addresses.size());
                        intractor.showAddresses(addresses);
                    } else {
                        intractor.onFailureAddress(null);
                    }
                }, error -> {
                    String message = null;
                    try {
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            // Reads the "m" field of the error body decoded as UTF-8; a body that
                            // is not JSON or lacks "m" throws JSONException, leaving the message
                            // null.
                            message = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8)).getString("m");
                        }
                    } catch (JSONException e) {
                        LogUtils.logE(TAG, "fetchAddressList: " + e.getMessage());
                    }
                    // Runs for every error, so a failure with no network response yields a null
                    // message.
                    intractor.onFailureAddress(message);
                });
        builder.setRequestBody(body);
        APIRequest<AddressParentData> request = builder.build();
        // The tag lets Volley's cancelAll(TAG) drop pending address requests.
        request.setTag(TAG);
        // Added to the map getHeaders returns after build, asking for version 1 of the API's media
        // type.
        request.getHeaders().put("Accept", "application/vnd.melrovex.api+json;version=1");
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }
}
