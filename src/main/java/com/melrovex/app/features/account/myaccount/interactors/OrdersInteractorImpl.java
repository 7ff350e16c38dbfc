package com.melrovex.app.features.account.myaccount.interactors;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderListDataV4;
import com.melrovex.app.features.account.myaccount.models.offline.OfflineOrderResponseData;
import com.melrovex.app.features.account.myaccount.presenters.AddressUpdateData;
import com.melrovex.app.features.account.myaccount.presenters.AddressUpdateDataStatus;
import com.melrovex.app.features.account.myaccount.presenters.OrdersPresenter;
import com.melrovex.app.features.base.NetworkUtil;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.oba.ui.addressBook.model.AddressParentDataV1;
import com.melrovex.app.features.purchase.address.addresspojo.AddressFromPinCode;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.DialogUtil;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OrdersInteractorImpl is responsible to produce the data for Order List
 */

public class OrdersInteractorImpl implements OrdersInteractor {

    private static final String TAG = "OrdersInteractorImpl";
    Context context;
    OrdersPresenter ordersPresenter;

    /**
     * The context is the application instance, so queued requests never hold an Activity; methods
     * that show toasts take their own context.
     */
    public OrdersInteractorImpl(OrdersPresenter ordersPresenter) {
        this.ordersPresenter = ordersPresenter;
        this.context = MelrovexApplication.getInstance();
    }


    /**
     * Requests one page of the customer's orders; the result goes to the presenter through the
     * listeners below.
     */
    @Override
    public void fetchOrders(int pageNo) {
        // Cleared before the request is built, as at the start of most calls here.
        PreferenceManager.getInstance(context).setDorvanexAi(false);
        String path = URLConstants.getDorvanexResolvedUrl(URLConstants.ORDERS_LIST);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", PreferenceManager.getInstance(context).getCustomerId());
        jsonObject.addProperty("pageId", pageNo);
        // Ten orders are requested per page; pageId picks which page of ten.
        jsonObject.addProperty("perPage", 10);
        Log.d("fetchOrders===>", jsonObject.toString());

        APIRequest.Builder<OrderListDataV4> requestBuilder = new APIRequest.Builder<>(context, Request.Method.POST, new TypeReference<OrderListDataV4>() {
        }, path, getOrdersSuccessListener(), getOrdersFailureListeners());
        requestBuilder.setRequestBody(jsonObject.toString());
        Log.d(TAG, "fetchOrders: request " + jsonObject.toString());
        APIRequest apiRequest = requestBuilder.build();
        // Tagged with the endpoint constant, so Volley's cancelAll with that tag drops a pending
        // orders request.
        apiRequest.setTag(URLConstants.ORDERS_LIST);
        VolleyUtil.getInstance(context).addToRequestQueue(apiRequest);

    }

    /**
     * Fetches offline orders for the stored mobile number and customer id with a GET query.
     */
    @Override
    public void fetchOfflineOrders(int page) {
        PreferenceManager.getInstance(context).setDorvanexAi(false);
        try {
            Log.i("OrdersInteractorImpl","run: INSIDE API");
            String URL= URLConstants.getResolvedUrl(URLConstants.OFFLINE_ORDERS);
            String mobileNumber=PreferenceManager.getInstance(context).getObaMobile();
            String customerId=PreferenceManager.getInstance(context).getCustomerId();

            // Mobile number and customer id are appended as they are, right after the end of the
            // resolved URL, with no encoding.
            URL=URL+"mobile="+mobileNumber+"&customerId="+customerId;
            APIRequest.Builder<OfflineOrderResponseData> requestBuilder = new APIRequest.Builder<>(context, Request.Method.GET,
                    OfflineOrderResponseData.class , URL,
                    response-> {
                        // Without a response or its d the generic failure is reported; otherwise the
                        // orders list is handed to the presenter as is.
                        if (response != null && response.getD() != null) {
                            ordersPresenter.onOfflineOrdersFetchSuccess(response.getD().getOrders());
                        } else {
                            ordersPresenter.onOrdersFetchFailure(context.getString(R.string.something_went_wrong));
                        }
                    } ,error -> {

                String message= context.getString(R.string.something_went_wrong);
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                try {
                    // A null networkResponse throws here and drops into the catch, leaving message
                    // at its default.
                    String responsee = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    Log.i("OrdersInteractorImpl", "onErrorResponse: \n" + responsee);
                    JSONObject eror_response_object=new JSONObject(responsee);
                    message= eror_response_object.getString("m");
                    Log.i("OrdersInteractorImpl", "onResponse: INSIDE m RESPONSE "+message);
                } catch (Exception e) {
                    Log.i("OrdersInteractorImpl", "onErrorResponse: EXCEPTION"+e.getMessage());


                }
                ordersPresenter.onOrdersFetchFailure(message);
            });
            APIRequest apiRequest = requestBuilder.build();
            // Shares the class-name tag with the pincode request, so cancelling that tag drops
            // both.
            apiRequest.setTag("OrdersInteractorImpl");
            VolleyUtil.getInstance(context).addToRequestQueue(apiRequest);

        } catch (Exception e) {
            // Only exceptions thrown while building or queueing the request arrive here; response
            // errors are handled by the listener above.
            LogUtils.logE("OrdersInteractorImpl", "updateFCM: Exception"+e.getMessage());
            LogUtils.logE("OrdersInteractorImpl", e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Loads the notes for one order and reports them against list position pos; with no connection
     * only a toast is shown.
     */
    @Override
    public void fetchQuotesNotes(Context mContext, String orderId, int pos) {
        PreferenceManager.getInstance(context).setDorvanexAi(false);
        if (NetworkUtil.isConnected(mContext)) {
            try {
                String path = URLConstants.getDorvanexResolvedUrl("/api/v1/checkout/getOrderNotes");
                JSONObject jsonObject = new JSONObject();
                // orderId must be a decimal int; parseInt throws NumberFormatException, which the
                // JSONException catch does not handle, so it propagates to the caller.
                jsonObject.put("orderId", Integer.parseInt(orderId));
                APIRequest.Builder<NoteDetailsResponseModel> requestBuilder = new APIRequest.Builder<>(context, Request.Method.POST, NoteDetailsResponseModel.class, path, new Response.Listener<NoteDetailsResponseModel>() {
                    @Override
                    public void onResponse(NoteDetailsResponseModel response) {
                        // Success needs s == 1 and non-null noteDetails; pos goes back to the
                        // presenter so it can update the row that asked.
                        if (response != null && response.s == 1 && response.d != null && response.d.noteDetails != null) {
                            ordersPresenter.onSuccessFetchNotes(mContext, response, pos);
                        } else {
                            Toast.makeText(mContext, response != null ? response.m : mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                            if (error.networkResponse.data.length > 0) {
                                String responseText = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                if (responseText.length() > 0) {
                                    try {
                                        JSONObject errorResponse = new JSONObject(responseText);
                                        // 400, 401 and 402 show the server's m text, 404 and 500
                                        // to 501 show the generic text, and 502 or 503 show the
                                        // timeout text; other codes show no toast.
                                        switch (error.networkResponse.statusCode) {
                                            case 400:
                                                // A missing or empty "m" shows the Volley message.
                                                if (errorResponse.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorResponse.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                                break;
                                            case 401:
                                                if (errorResponse.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorResponse.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                                break;
                                            case 402:
                                                if (errorResponse.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorResponse.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                                break;
                                            case 404:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                                break;
                                            case 500:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                                break;
                                            case 501:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                                break;
                                            case 502:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                                break;
                                            case 503:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                                break;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // Reached only for a body that decodes to an empty string; the
                                    // Volley message is shown instead.
                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                requestBuilder.setRequestBody(jsonObject.toString());
                APIRequest apiRequest = requestBuilder.build();
                VolleyUtil.getInstance(context).addToRequestQueue(apiRequest);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds a note to an order; with no connection only a toast is shown and nothing is sent.
     */
    @Override
    public void createNotes(Context mContext, String notes, String orderId) {
        PreferenceManager.getInstance(context).setDorvanexAi(false);
        if (NetworkUtil.isConnected(mContext)) {
            try {
                String path = URLConstants.getDorvanexResolvedUrl("/api/v1/checkout/addOrderNotes");
                JSONObject jsonObject = new JSONObject();
                // Same precondition as getOrderNotes: orderId must parse as an int or
                // NumberFormatException escapes this method.
                jsonObject.put("orderId", Integer.parseInt(orderId));
                jsonObject.put("notes", notes);
                APIRequest.Builder<AddNoteDetailsResponseModel> requestBuilder = new APIRequest.Builder<>(context, Request.Method.POST, AddNoteDetailsResponseModel.class, path, new Response.Listener<AddNoteDetailsResponseModel>() {
                    @Override
                    public void onResponse(AddNoteDetailsResponseModel response) {
                        // Only s == 1 with a non-null d counts as a created note.
                        if (response != null && response.s == 1 && response.d != null && response.d != null) {
                            ordersPresenter.onSuccessCreatedNotes(mContext, response);
                        } else {
                            Toast.makeText(mContext, response != null ? response.m : mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                            if (error.networkResponse.data.length > 0) {
                                String responseText = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                if (responseText.length() > 0) {
                                    try {
                                        JSONObject errorResponse = new JSONObject(responseText);
                                        switch (error.networkResponse.statusCode) {
                                            case 400:
                                                if (errorResponse.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorResponse.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                                break;
                                            case 401:
                                                if (errorResponse.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorResponse.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                                break;
                                            case 402:
                                                if (errorResponse.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorResponse.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                                break;
                                            case 404:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                                break;
                                            case 500:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                                break;
                                            case 501:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                                break;
                                            case 502:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                                break;
                                            case 503:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                                break;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                requestBuilder.setRequestBody(jsonObject.toString());
                APIRequest apiRequest = requestBuilder.build();
                VolleyUtil.getInstance(context).addToRequestQueue(apiRequest);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces the note text of an order; with no connection only a toast is shown.
     */
    @Override
    public void updateNotes(Context mContext, String notes, String quote_id, int pos) {
        if (NetworkUtil.isConnected(mContext)) {
            try {
                String path = URLConstants.getDorvanexResolvedUrl("/api/v1/checkout/updateOrderNotes");
                JSONObject jsonObject = new JSONObject();
                // quote_id is sent as the orderId field, so it must be a decimal int string.
                jsonObject.put("orderId", Integer.parseInt(quote_id));
                jsonObject.put("notes", notes);
                APIRequest.Builder<UpdateNoteDetailsResponseModel> requestBuilder = new APIRequest.Builder<>(context, Request.Method.POST, UpdateNoteDetailsResponseModel.class, path, new Response.Listener<UpdateNoteDetailsResponseModel>() {
                    @Override
                    public void onResponse(UpdateNoteDetailsResponseModel response) {
                        // Besides the response, quote_id and pos go back so the presenter can
                        // update the edited row.
                        if (response != null && response.s == 1 && response.d != null && response.d != null) {
                            ordersPresenter.onSuccessUpdateNotes(mContext, response, quote_id, pos);
                        } else {
                            Toast.makeText(mContext, response != null ? response.m : mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                            if (error.networkResponse.data.length > 0) {
                                String responseText = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                if (responseText.length() > 0) {
                                    try {
                                        JSONObject errorResponse = new JSONObject(responseText);
                                        switch (error.networkResponse.statusCode) {
                                            case 400:
                                                if (errorResponse.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorResponse.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                                break;
                                            case 401:
                                                if (errorResponse.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorResponse.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                                break;
                                            case 402:
                                                if (errorResponse.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorResponse.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                                break;
                                            case 404:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                                break;
                                            case 500:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                                break;
                                            case 501:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                                break;
                                            case 502:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                                break;
                                            case 503:
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                                break;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                requestBuilder.setRequestBody(jsonObject.toString());
                APIRequest apiRequest = requestBuilder.build();
                VolleyUtil.getInstance(context).addToRequestQueue(apiRequest);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a Volley error into one failure message for the presenter: timeout, server m text, or
     * the generic text.
     */
    private Response.ErrorListener getOrdersFailureListeners() {

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logE("OrdersInteractorImpl", "onErrorResponse: " + error.toString());
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                try {
                    // A timeout is shown with the no-internet text, not the generic error.
                    if (error instanceof TimeoutError) {
                        ordersPresenter.onOrdersFetchFailure(context.getString(R.string.no_internet));
                    } else if (error.networkResponse != null) {
                        // The bytes are decoded with the platform default charset, which is UTF-8
                        // on Android.
                        String responsee = new String(error.networkResponse.data);
                        JSONObject jsonObject = new JSONObject(responsee);
                        // getString throws JSONException when "m" is missing, so that case ends in
                        // the catch and shows the generic message.
                        if (jsonObject.getString("m") != null) {
                            ordersPresenter.onOrdersFetchFailure(jsonObject.getString("m"));
                        } else {
                            ordersPresenter.onOrdersFetchFailure(context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        ordersPresenter.onOrdersFetchFailure(context.getString(R.string.something_went_wrong));
                    }
                } catch (JSONException e) {
                    LogUtils.logE("OrdersInteractorImpl", "onErrorResponse: " + e.toString());
                    ordersPresenter.onOrdersFetchFailure(context.getString(R.string.something_went_wrong));
                }
            }
        };
    }

    /**
     * Passes the parsed page straight to the presenter without any check.
     */
    private Response.Listener<OrderListDataV4> getOrdersSuccessListener() {
        return new Response.Listener<OrderListDataV4>() {
            @Override
            public void onResponse(OrderListDataV4 response) {
                ordersPresenter.onOrdersFetchSuccess(response);
            }
        };
    }






    /**
     * Looks up address details for a pincode and reports success or failure through the presenter.
     */
    @Override
    public void getPinCodeData(Activity activity, String pincode) {
        try {
            if (Connectivity.isConnected(context)) {
                String path = URLConstants.getDorvanexResolvedUrl(URLConstants.PINCODE_ADDRESS_CHECK);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("pincode", pincode);
                Log.i("OrdersInteractorImpl","getAddressFromPinCodeApiCall: Inside InterActor");
                APIRequest.Builder<AddressFromPinCode> requestBuilder = new APIRequest.Builder<>(context, Request.Method.POST,
                        AddressFromPinCode.class, path, new Response.Listener<AddressFromPinCode>() {
                    @Override
                    public void onResponse(AddressFromPinCode response) {
                        if (response != null) {
                            // s == 1 passes the resolved address on and s == 0 passes the server's
                            // message; any other s value gives no callback.
                            if (response.s == 1) {
                                PinCodeAddress address = response.d;
                                ordersPresenter.getAddressFromPinCodeSuccess(address);
                            } else if (response.s == 0) {
                                ordersPresenter.getAddressFromPinCodeFailure(response.m);
                            }
                        } else {
                            ordersPresenter.getAddressFromPinCodeFailure(context.getString(R.string.server_issue));
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                        // A 400 shows the response body's m text, falling back to Volley's own
                        // error message; every other failure shows the server-issue text.
                        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 400) {
                            String message = error.getMessage();
                            try {
                                message = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8)).getString("m");
                            } catch (Exception e) {
                                LogUtils.logE("OrdersInteractorImpl", "onErrorResponse: " + e.toString());
                            }
                            ordersPresenter.getAddressFromPinCodeFailure(message);
                        } else {
                            ordersPresenter.getAddressFromPinCodeFailure(context.getString(R.string.server_issue));
                        }
                    }
                });
                requestBuilder.setRequestBody(jsonObject.toString());
                APIRequest apiRequest = requestBuilder.build();
                apiRequest.setTag("OrdersInteractorImpl");
                VolleyUtil.getInstance(context).addToRequestQueue(apiRequest);
            } else {
                // With no connection nothing is sent and the presenter gets no callback, only the
                // dialog.
                DialogUtil.showNoNetworkAlert(context);
            }
        } catch (Exception e) {
            ordersPresenter.getAddressFromPinCodeFailure(context.getString(R.string.something_went_wrong));
        }
    }

    /**
     * Required by OrdersInteractor; results go to the presenter, so this does nothing.
     */
    @Override
    public void getAddressFromPinCodeFailure(String error) {
    }


    /**
     * Required by OrdersInteractor; results go to the presenter, so this does nothing.
     */
    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress address) {
    }

    /**
     * Loads the customer's saved addresses and hands them to the presenter together with the order
     * they are for.
     */
    @Override
    public void fetchAdress(Activity activity, Order order) {


        ordersPresenter.showLoadingIndicator("Fetching address....");
        try{
            Log.i("OrdersInteractorImpl","getAddressListResponse: Called");
            ordersPresenter.showLoadingIndicator("Fetching address....");
            JSONObject obj=new JSONObject();
            TrackApiTimeResponse trackApiTimeResponse = new TrackApiTimeResponse(context);
            APIRequest.Builder<AddressParentDataV1> requestBuilder = new APIRequest.Builder<>(context, Request.Method.POST,
                    AddressParentDataV1.class ,URLConstants.getDorvanexResolvedUrl(URLConstants.GET_ADDRESS_v1),
                    new Response.Listener<AddressParentDataV1>() {
                        @Override
                        public void onResponse(AddressParentDataV1 addressParentData) {
                            try {
                                ArrayList<Address> mAddressList = new ArrayList<>();
                                trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS_v1, System.currentTimeMillis(), DateFormat.getDateTimeInstance().format(new Date()));
                                if (addressParentData != null) {
                                    Log.i("OrdersInteractorImpl", "onResponse:Policy Api Success\n" + addressParentData.success);
                                    // Only success == 1 reaches the presenter; any other value
                                    // leaves the callback with nothing further to do.
                                    if (addressParentData.success == 1) {
                                        Log.i("OrdersInteractorImpl", "onResponse: 1" + addressParentData);
                                        // A null d throws NullPointerException here, which ends in
                                        // the catch below without any presenter call.
                                        if (addressParentData != null && addressParentData.d.getmAddressListList() != null && addressParentData.d.getmAddressListList().size() > 0) {
                                            Log.i("OrdersInteractorImpl", "onResponse: 1");
                                            List<Address> mAddressListList = addressParentData.d.getmAddressListList();

                                            // The cast only holds if the parsed list is an
                                            // ArrayList; any other List type throws
                                            // ClassCastException, which the catch below takes, and
                                            // no addresses are shown.
                                            ordersPresenter.showAddresses((ArrayList<Address>)mAddressListList,order);
                                        } else {
                                            // A null or empty list still reaches the presenter as
                                            // an empty ArrayList, so the order is always passed
                                            // back when success is 1.
                                            ordersPresenter.showAddresses(mAddressList,order);
                                        }
                                    }
                                } else {
                                    FirebaseCrashlytics.getInstance().setCustomKey("source", "address list response null");
                                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("adress list response null"));
                                }
                            } catch (Exception ex) {
                                FirebaseCrashlytics.getInstance().setCustomKey("source", "address view not found");
                            }
                        }
                    },(error -> {
                FirebaseCrashlytics.getInstance().setCustomKey("source", "address list");
                FirebaseCrashlytics.getInstance().recordException(error);
                // The received time is stored on the failure path as well, so every address-list
                // request gets a matching entry whatever its outcome.
                trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS_v1, System.currentTimeMillis(), DateFormat.getDateTimeInstance().format(new Date()));
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                try {
                    String message = context.getString(R.string.something_went_wrong);
                    if(error.networkResponse != null && error.networkResponse.statusCode > 0){
                        int status_code = error.networkResponse.statusCode;
                        if (error.networkResponse.data != null) {
                            try {

                                String responsee = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                JSONObject eror_response_object=new JSONObject(responsee);
                                message= eror_response_object.getString("m");
                            } catch (Exception e) {

                                LogUtils.logE("OrdersInteractorImpl", "onErrorResponse: " + e.toString());

                            }
                        }
                    }

                }catch (Exception e){
                    Log.i("OrdersInteractorImpl","onErrorResponse: Error="+e.getMessage());
                }
            }
            ));
            // The body is filled after the builder is created, which is fine because it is only
            // attached at setRequestBody below.
            obj.put("customerId", PreferenceManager.getInstance(context).getCustomerId());
            // networkType is 0 on mobile data and 1 for everything else, Wi-Fi or none;
            // networkSpeed is sent in both cases.
            if (Connectivity.isConnectedMobile(context)) {
                obj.put("networkType", 0);
                obj.put("networkSpeed", Connectivity.networkSpeed(context));
            } else {
                obj.put("networkType", 1);
                obj.put("networkSpeed", Connectivity.networkSpeed(context));
            }
            Log.i("OrdersInteractorImpl","getAddressListResponse:Input jsonObject\n"+obj);
            requestBuilder.setRequestBody(obj.toString());
            APIRequest apiRequest = requestBuilder.build();
            VolleyUtil.getInstance(context).addToRequestQueue(apiRequest);
        }catch (Exception e){
            Log.i("OrdersInteractorImpl","getAddressListResponse: Error\n"+e.getMessage());
        }



    }

    /**
     * Required by OrdersInteractor; addresses go to the presenter from fetchAdress, so this does
     * nothing.
     */
    @Override
    public void showAddresses(ArrayList<Address> mAddressList, Order order) {

    }

    /**
     * StandardCharsets, used in the error handler, needs API 19, which is why this method is
     * marked for KITKAT.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void updateAddressInOrder(Address address, String orderId, String customerId) {
        try {
            String URL= URLConstants.getResolvedUrl(URLConstants.ORDER_ADDRESS_UPDATE);
            APIRequest.Builder<AddressUpdateDataStatus> requestBuilder = new APIRequest.Builder<>(context, Request.Method.POST,
                    AddressUpdateDataStatus.class , URL,
                    response-> {
                        // On success the server's m text is shown together with the address and
                        // order id that were sent.
                        ordersPresenter.showAddressUpdateStatus(response.m,address,orderId);
                    } ,error -> {

                        String message= context.getString(R.string.something_went_wrong);
                        OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                        try {
                            // A null networkResponse, for example on a timeout, throws here and is
                            // reported through the catch as "Unexpected error.".
                            String responsee = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            LogUtils.logE("onErrorResponse: \n" + responsee);
                            JSONObject eror_response_object=new JSONObject(responsee);
                            message= eror_response_object.getString("m");
                            // On failure the address and order id are passed as null, so the
                            // presenter can tell a failed update from a successful one by those
                            // arguments.
                            ordersPresenter.showAddressUpdateStatus(message,null,null);
                            LogUtils.logE("onResponse: INSIDE m RESPONSE "+message);
                        } catch (Exception e) {
                            LogUtils.logE("onErrorResponse: EXCEPTION"+e.getMessage());
                            ordersPresenter.showAddressUpdateStatus("Unexpected error.",null,null);
                        }
                    });
            AddressUpdateData addressUpdateData=new AddressUpdateData();
            addressUpdateData.setAddress(address);
            addressUpdateData.setCustomerId(customerId);
            addressUpdateData.setOrderId(orderId);
            Log.d(TAG, "updateAddressInOrder: response"+addressUpdateData);
            requestBuilder.setRequestBody(addressUpdateData);
            APIRequest apiRequest = requestBuilder.build();
            // Tagged with the activity name, so cancelling that tag also drops this update.
            apiRequest.setTag("MyAccountActivity");
            VolleyUtil.getInstance(context).addToRequestQueue(apiRequest);

        } catch (Exception e) {
            LogUtils.logE("updateProfile: Exception"+e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            // Building or queueing failed before any request left, so the presenter is told here
            // instead of through the listeners.
            ordersPresenter.showAddressUpdateStatus("Unexpected error.",null,null);
        }
    }

    /**
     * Required by OrdersInteractor; status goes to the presenter from updateAddressInOrder, so
     * this does nothing.
     */
    @Override
    public void showAddressUpdateStatus(String status, Address address, String orderId) {

    }
}
