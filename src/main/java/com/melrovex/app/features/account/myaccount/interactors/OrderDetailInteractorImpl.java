/*
 * Each call builds a JSON body, posts it on the shared Volley queue and maps the reply or error to
 * a presenter callback. fetchOrder reports both success and failure to the presenter. The three
 * notes calls share sendNotes, which reports only success there and shows failures as toasts.
 * message turns an error reply into text and prefers the server's m field.
 */
package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.OrderListDataV4;
import com.melrovex.app.features.account.myaccount.presenters.OrderDetailPresenter;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Fetches one order of the customer, and reads, adds and updates its notes. Results go back to
 * the order detail presenter.
 */
public class OrderDetailInteractorImpl implements OrderDetailInteractor {

    private static final String ORDER_DETAILS = "/api/v1/orders/details";

    private final OrderDetailPresenter presenter;
    private final Context context;
    /**
     * Sent with every order fetch; the notes calls do not use it.
     */
    private final String customerId;

    public OrderDetailInteractorImpl(OrderDetailPresenter presenter, Context context, String customerId) {
        this.presenter = presenter;
        this.context = context;
        this.customerId = customerId;
    }

    /** The reply has the order list's shape, holding the one order asked for. */
    @Override
    public void fetchOrder(String orderId) {
        JSONObject body = new JSONObject();
        try {
            // A JSONException here is only printed, and the request is still sent with whatever
            // the body holds.
            body.put("customerId", customerId);
            body.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequest.Builder<OrderListDataV4> builder = new APIRequest.Builder<>(context, Request.Method.POST, OrderListDataV4.class,
                URLConstants.getDorvanexResolvedUrl(ORDER_DETAILS), response -> {
            // Success needs a non-empty inner orders list, and only its first element is used.
            // Example: a reply whose orders.orders has one entry reports that order. An empty list
            // or a missing level reports the server's m text, or the generic message when there is
            // none.
            if (response != null && response.orders != null && response.orders.orders != null && !response.orders.orders.isEmpty()) {
                presenter.onOrderFetchSuccess(response.orders.orders.get(0));
            } else {
                presenter.onOrderFetchFailure(response != null && response.m != null ? response.m : context.getString(R.string.something_went_wrong));
            }
        }, error -> presenter.onOrderFetchFailure(message(error)));
        builder.setRequestBody(body.toString());
        VolleyUtil.getInstance(context).addToRequestQueue(builder.build());
    }

    @Override
    public void fetchQuotesNotes(Context context, String orderId) {
        sendNotes(context, "/api/v1/checkout/getOrderNotes", orderId, null, NoteDetailsResponseModel.class,
                response -> presenter.onSuccessFetchNotes(context, response));
    }

    @Override
    public void createNotes(Context context, String orderId, String notes) {
        sendNotes(context, "/api/v1/checkout/addOrderNotes", orderId, notes, AddNoteDetailsResponseModel.class,
                response -> presenter.onSuccessCreatedNotes(context, response));
    }

    @Override
    public void updateNotes(Context context, String orderId, String notes) {
        sendNotes(context, "/api/v1/checkout/updateOrderNotes", orderId, notes, UpdateNoteDetailsResponseModel.class,
                response -> presenter.onSuccessUpdateNotes(context, response));
    }

    /** Posts {"orderId"} (and "notes" when given); a failure is shown as a toast. */
    private <T> void sendNotes(Context context, String path, String orderId, String notes, Class<T> type, Response.Listener<T> listener) {
        JSONObject body = new JSONObject();
        try {
            // orderId goes out as a JSON number, so it must be a decimal integer. "1042" is sent
            // as 1042, while "A-1" or null throws NumberFormatException, shows the generic toast
            // and sends nothing.
            body.put("orderId", Integer.parseInt(orderId));
            // The fetch passes null notes, so its body then carries the order id alone.
            if (notes != null) {
                body.put("notes", notes);
            }
        } catch (JSONException | NumberFormatException e) {
            Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            return;
        }
        APIRequest.Builder<T> builder = new APIRequest.Builder<>(context, Request.Method.POST, type,
                URLConstants.getDorvanexResolvedUrl(path), listener,
                error -> Toast.makeText(context, message(error), Toast.LENGTH_LONG).show());
        builder.setRequestBody(body.toString());
        VolleyUtil.getInstance(context).addToRequestQueue(builder.build());
    }

    /** The server's "m" text, or the generic message when the reply carries none. */
    private String message(VolleyError error) {
        // A timeout is reported as no internet without reading the body.
        if (error instanceof TimeoutError) {
            return context.getString(R.string.no_internet);
        }
        try {
            // Any failure to read the body falls through to the generic message, such as a null
            // networkResponse, unparsable JSON or no m key.
            return new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8)).getString("m");
        } catch (Exception e) {
            return context.getString(R.string.something_went_wrong);
        }
    }
}
