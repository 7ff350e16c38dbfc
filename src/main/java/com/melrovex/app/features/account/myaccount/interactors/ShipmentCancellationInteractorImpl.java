/*
 * Picks the return or cancel path from type and posts the request on the shared Volley queue. The
 * listener hears one outcome: success with the reply's d, or failure with a message. The failure
 * text is the server's m field when present, otherwise a generic or no-internet string.
 */
package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentParentResponse;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentRequest;
import com.melrovex.app.features.account.myaccount.presenters.CancelShipmentListener;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Posts a cancellation or return request and reports the server's answer to the listener.
 */
public class ShipmentCancellationInteractorImpl implements ShipmentCancellationInteractor {

    private static final String CANCEL_SHIPMENT = "/personal/2/orders/cancelShipment";
    private static final String RETURN_SHIPMENT = "/personal/2/orders/returnShipment";

    @Override
    public void cancelShipment(CancelShipmentRequest request, CancelShipmentListener listener, String type) {
        // Uses the application context, so the request does not depend on the screen that started
        // it.
        Context context = MelrovexApplication.getInstance();
        // Matching is exact and case-sensitive: "return" posts a return, while "Return" or null
        // posts a cancellation.
        String url = URLConstants.getResolvedUrl("return".equals(type) ? RETURN_SHIPMENT : CANCEL_SHIPMENT);
        APIRequest.Builder<CancelShipmentParentResponse> builder = new APIRequest.Builder<>(context, Request.Method.POST,
                CancelShipmentParentResponse.class, url, response -> {
            // s is checked for null first so the comparison never unboxes null. Only s equal to 1
            // counts as success, and any other value, such as 0, reports failure.
            if (response != null && response.s != null && response.s == 1) {
                listener.onCancellationSuccess(response.d);
            } else {
                listener.onCancellationFailure(response != null && response.m != null ? response.m : context.getString(R.string.something_went_wrong));
            }
        }, error -> {
            // The fallback is chosen before parsing, so it stays when the body is missing or has
            // no m.
            String message = context.getString(error instanceof TimeoutError ? R.string.no_internet : R.string.something_went_wrong);
            try {
                message = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8)).getString("m");
            } catch (Exception e) {
                // no message from the server: the generic one stays
            }
            listener.onCancellationFailure(message);
        });
        builder.setRequestBody(request);
        VolleyUtil.getInstance(context).addToRequestQueue(builder.build());
    }
}
