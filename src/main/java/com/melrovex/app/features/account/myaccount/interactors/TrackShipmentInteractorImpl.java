/*
 * Builds GET URLs by adding query parameters to resolved paths and queues each request on the
 * shared Volley queue, tagged with its URL. Results go to the presenter. The agent location and
 * logistics calls share fetchLocation, so both are parsed as the agent location response and
 * reported through the same pair of presenter callbacks. message turns errors into text and
 * prefers the server's m field.
 */
package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.TrackingDetailsV2;
import com.melrovex.app.features.account.myaccount.models.agentlocation.AgentLocationListResponseBody;
import com.melrovex.app.features.account.myaccount.presenters.TrackShipmentPresenterImpl;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Fetches a shipment's tracking history and its delivery agent's live location. Every outcome
 * goes back to the presenter.
 */
public class TrackShipmentInteractorImpl implements TrackShipmentInteractor {

    private static final String TRACKING = "/personal/2/orders/tracking";
    private static final String AGENT_LOCATION = "/personal/2/orders/agentLocation";
    private static final String LOGISTIC_DETAILS = "/personal/2/orders/logisticDetails";

    private final TrackShipmentPresenterImpl presenter;
    private final Context context;

    public TrackShipmentInteractorImpl(TrackShipmentPresenterImpl presenter) {
        this.presenter = presenter;
        // The application context is kept for the queue and for message texts, so the interactor
        // does not hold a screen.
        this.context = MelrovexApplication.getInstance();
    }

    @Override
    public void trackShipment(String itemId, String shipmentId) {
        // String.valueOf turns a null id into the text null, so a missing id is sent as
        // itemId=null rather than failing. The customer id is read from preferences on each call.
        String url = URLConstants.getResolvedUriBuilder(TRACKING)
                .appendQueryParameter("itemId", String.valueOf(itemId))
                .appendQueryParameter("shipmentId", String.valueOf(shipmentId))
                .appendQueryParameter("customerId", PreferenceManager.getInstance(context).getCustomerId())
                .build().toString();
        APIRequest request = new APIRequest.Builder<>(context, Request.Method.GET, TrackingDetailsV2.class, url,
                (Response.Listener<TrackingDetailsV2>) presenter::onTrackingSuccess,
                error -> presenter.onTrackingFailure(message(error))).build();
        // The URL doubles as the tag, so pending requests for this exact URL can be cancelled
        // together through the queue.
        request.setTag(url);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }

    @Override
    public void fetchAgentLocation(String shipmentId, String agentId) {
        String url = URLConstants.getResolvedUriBuilder(AGENT_LOCATION)
                .appendQueryParameter("shipmentId", String.valueOf(shipmentId))
                .appendQueryParameter("agentId", String.valueOf(agentId))
                .build().toString();
        fetchLocation(context, url);
    }

    @Override
    public void logisticTrackingDetails(Context context, String orderId) {
        String url = URLConstants.getResolvedUriBuilder(LOGISTIC_DETAILS)
                .appendQueryParameter("orderId", String.valueOf(orderId))
                .build().toString();
        // Logistics details reuse the location path and response type, so a logistics reply
        // arrives at onSuccessFetchAgentLocation.
        fetchLocation(context, url);
    }

    private void fetchLocation(Context context, String url) {
        APIRequest request = new APIRequest.Builder<>(context, Request.Method.GET, AgentLocationListResponseBody.class, url,
                (Response.Listener<AgentLocationListResponseBody>) presenter::onSuccessFetchAgentLocation,
                error -> presenter.onFailureFetchAgentLocation(message(error))).build();
        request.setTag(url);
        // Queued on the context passed in: fetchAgentLocation passes the application context,
        // while logisticTrackingDetails passes its caller's.
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }

    /** The server's "m" text, or the generic message when the reply carries none. */
    private String message(com.android.volley.VolleyError error) {
        // A timeout maps to the no-internet text. Any other error tries the body's m field and
        // falls back to the generic message, for example when networkResponse is null.
        if (error instanceof TimeoutError) {
            return context.getString(R.string.no_internet);
        }
        try {
            return new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8)).getString("m");
        } catch (Exception e) {
            return context.getString(R.string.something_went_wrong);
        }
    }
}
