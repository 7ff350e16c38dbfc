package com.melrovex.app.features.purchase.payment.interactor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.base.NetworkUtil;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.UtmParameters;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.models.ResponseMeta;
import com.melrovex.app.features.purchase.address.addresspojo.AttachAddressToCart;
import com.melrovex.app.features.purchase.card.model.CardData;
import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.card.model.OrderPrepaidStatusModel;
import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.Cod;
import com.melrovex.app.features.purchase.payment.model.CouponModel;
import com.melrovex.app.features.purchase.payment.model.NativePayment;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.PaymentOptionsResponse;
import com.melrovex.app.features.purchase.payment.model.ResellerResponseBody;
import com.melrovex.app.features.purchase.payment.model.SavedCardData;
import com.melrovex.app.features.purchase.payment.model.SavedCardPojo;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.WidgetProductsResponseBody;
import com.melrovex.app.features.purchase.payment.model.pickup.PickupListResponse;
import com.melrovex.app.features.purchase.payment.model.pickup.PickupModelResponse;
import com.melrovex.app.features.purchase.payment.model.pickup.UpdateQuotePickupHubResponse;
import com.melrovex.app.features.purchase.payment.presenter.PaymentPresenterInterface;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.DialogUtil;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.InvalidPropertiesFormatException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checkout interactor. Each public method queues one Volley request through VolleyUtil and reports
 * the outcome to the presenter. Requests are tagged with the string "PaymentInteractor" (TAG holds
 * the same text), with PaymentInteractor.class, or with AttachAddressToCart.class. Volley compares
 * tags by equality when cancelling, so a string tag and a class tag form separate groups. The
 * widget and notes requests carry no tag at all.
 */
public class PaymentInteractor implements PaymentInteractorInterface {
    private static final String TAG = "PaymentInteractor";
    Context context;
    PaymentPresenterInterface paymentPresenterInterface;
    VolleyUtil volleyUtil;
    String customerId;
    int count = 0;
    /**
     * Written by getOrderPrepaidStatus and read only when that call's response arrives. A second
     * call made before the first response replaces the card whose type decides the analytics
     * method.
     */
    SavedCardData savedCardData;
    private Gson gson = new Gson();

    public PaymentInteractor(Context context, PaymentPresenterInterface paymentPresenterInterface, VolleyUtil volleyUtil) {
        this.context = context;

        this.count = 0;
        this.paymentPresenterInterface = paymentPresenterInterface;
        this.volleyUtil = volleyUtil;
    }

    @Override
    public void getProductListAndShippingSummary(Context context) {
        if (Connectivity.isConnected(context)) {
            paymentPresenterInterface.showProgressDialog(context.getString(R.string.loading), true, false);
            attachAddress(context);
        } else {
            DialogUtil.showNoNetworkAlert(context);
        }
    }

    /**
     * Decides whether the pickup option is shown for this storefront. When offline, nothing is
     * sent and no alert is shown, unlike the other entry points.
     */
    public void isCheckPickupEnable(Context mContext) {

        if (Connectivity.isConnected(mContext)) {

            APIRequest<PickupModelResponse> request = new APIRequest.Builder<PickupModelResponse>(mContext, Request.Method.GET, PickupModelResponse.class, URLConstants.getDorvanexResolvedUrl("/api/v1/merchandising/getStorefrontDetailsFromDomain"), new com.android.volley.Response.Listener<PickupModelResponse>() {
                @Override
                public void onResponse(PickupModelResponse response) {
                    // Pickup counts as enabled only when s is 1, d is present, and enablePickup
                    // equals "1" ignoring case. An empty or missing enablePickup takes the
                    // disabled branch.
                    if (response.s == 1 && response.d != null && !TextUtils.isEmpty(response.d.enablePickup) && response.d.enablePickup.equalsIgnoreCase("1")) {
                        // With pickup enabled, only the ONDC flag decides whether the pickup UI is
                        // shown. Both branches reset the stored pickup hub instance id to 0 and
                        // attach the address.
                        if (PreferenceManager.getInstance(mContext).getOndcenabled().equalsIgnoreCase("1")) {
                            paymentPresenterInterface.isShowPickUpUIElement(true);
                            PreferenceManager.getInstance(mContext).setPickupHubInstanceIds(0);
                            attachAddress(context);
                        } else {
                            attachAddress(context);
                            paymentPresenterInterface.isShowPickUpUIElement(false);
                            PreferenceManager.getInstance(mContext).setPickupHubInstanceIds(0);
                        }
                    } else {
                        // With pickup disabled, the cart is loaded directly without the
                        // attach-address call, so no quote id is saved on this path.
                        paymentPresenterInterface.isShowPickUpUIElement(false);
                        PreferenceManager.getInstance(mContext).setPickupHubInstanceIds(0);
                        String url = URLConstants.getDorvanexResolvedUrl(URLConstants.LOAD_CHECKOUT_CART) + "?customerId=" + PreferenceManager.getInstance(mContext).getCustomerId();
                        APIRequest<NativePayment> request = new APIRequest.Builder<>(mContext, Method.GET, NativePayment.class, url, getViewAllProductSuccessCallback(), getViewAllProductFailureCallback()).build();
                        request.setTag(TAG);
                        VolleyUtil.getInstance(mContext).addToRequestQueue(request);
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError e) {
                    OmnitureAnalytics.getInstance().trackActionErrorState(e.getMessage());
                    // Only a non-empty error body is inspected. Statuses other than 400, 401, 404
                    // and 500 match no case and produce no callback.
                    if (e != null && e.networkResponse != null && e.networkResponse.data != null && e.networkResponse.data.length > 0) {
                        String body;
                        //get status code here
                        body = new String(e.networkResponse.data, StandardCharsets.UTF_8);
                        int statusCode = e.networkResponse.statusCode;
                        switch (statusCode) {
                            case 400:
                                try {
                                    // The body is expected to be JSON with a string field "m". If
                                    // it is not JSON or lacks "m", the constructor or getString
                                    // throws, and the pickup UI is hidden with no message.
                                    JSONObject jsonObject = new JSONObject(body);

                                    String m = jsonObject.getString("m");
                                    Toast.makeText(mContext, m, Toast.LENGTH_LONG).show();
                                    paymentPresenterInterface.onFailurePickup(m);
                                    paymentPresenterInterface.isShowPickUpUIElement(false);
                                } catch (JSONException ex) {
                                    paymentPresenterInterface.isShowPickUpUIElement(false);
                                }
                                break;
                            case 401:
                                try {
                                    JSONObject jsonObject = new JSONObject(body);

                                    String m = jsonObject.getString("m");
                                    Toast.makeText(mContext, m, Toast.LENGTH_LONG).show();
                                    paymentPresenterInterface.onFailurePickup(m);
                                    paymentPresenterInterface.isShowPickUpUIElement(false);
                                } catch (JSONException ex) {
                                    paymentPresenterInterface.isShowPickUpUIElement(false);
                                }

                                break;

                            case 404:
                                paymentPresenterInterface.isShowPickUpUIElement(false);
                                paymentPresenterInterface.onFailurePickup("page not found");
                                break;
                            case 500:
                                try {
                                    JSONObject jsonObject = new JSONObject(body);

                                    String m = jsonObject.getString("m");
                                    Toast.makeText(mContext, m, Toast.LENGTH_LONG).show();
                                    paymentPresenterInterface.onFailurePickup(m);
                                    paymentPresenterInterface.isShowPickUpUIElement(false);
                                } catch (JSONException ex) {
                                    paymentPresenterInterface.isShowPickUpUIElement(false);
                                }


                                break;
                        }


                    } else {


                        paymentPresenterInterface.isShowPickUpUIElement(false);

                    }
                }
            }).build();
            request.setTag(PaymentInteractor.class);
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
        }
    }


    @Override
    public void updateQuotoPickupOption(Context mContext, int delivery_type) {
        if (Connectivity.isConnected(mContext)) {
            int instanceId = 0;
            paymentPresenterInterface.showProgressDialog(context.getString(R.string.loading), true, false);
            // If the ONDC flag is "1", the hub id is sent as 0. Otherwise the stored pickup hub
            // instance id is sent, which isCheckPickupEnable resets to 0 each time it completes.
            if (!PreferenceManager.getInstance(mContext).getOndcenabled().equalsIgnoreCase("1")) {
                instanceId = PreferenceManager.getInstance(mContext).getPickupHubInstanceId();
            } else {
                instanceId = 0;
            }


            APIRequest.Builder<UpdateQuotePickupHubResponse> resquest = new APIRequest.Builder<UpdateQuotePickupHubResponse>(mContext, Request.Method.POST, UpdateQuotePickupHubResponse.class, URLConstants.getDorvanexResolvedUrl(URLConstants.UPDATE_QUOTE_PICKUP_HUB_END_POINT), new Response.Listener<UpdateQuotePickupHubResponse>() {
                @Override
                public void onResponse(UpdateQuotePickupHubResponse response) {


                    // Success needs s of 1, a present d and a positive quoteId. Any other reply
                    // hides the dialog and reports servererror.
                    if (response.s == 1 && response.d != null && response.d.quoteId > 0) {
                        paymentPresenterInterface.hideProgressDialog();

                        if (delivery_type == 1)
                            getPickupAddress(mContext);
                    } else {
                        paymentPresenterInterface.hideProgressDialog();
                        paymentPresenterInterface.onFailurePickupQuoto(mContext.getResources().getString(R.string.servererror));
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError e) {

                    paymentPresenterInterface.hideProgressDialog();

                    if (e != null && e.networkResponse != null && e.networkResponse.data != null && e.networkResponse.data.length > 0) {
                        String body;
                        //get status code here
                        body = new String(e.networkResponse.data, StandardCharsets.UTF_8);
                        int statusCode = e.networkResponse.statusCode;
                        switch (statusCode) {
                            case 400:
                                try {
                                    JSONObject jsonObject = new JSONObject(body);

                                    String m = jsonObject.getString("m");
                                    Toast.makeText(mContext, m, Toast.LENGTH_LONG).show();
                                    paymentPresenterInterface.onFailurePickupQuoto(m);
                                } catch (JSONException ex) {
                                    paymentPresenterInterface.onFailurePickupQuoto(ex.getMessage());
                                }
                                break;
                            case 401:
                                try {
                                    JSONObject jsonObject = new JSONObject(body);

                                    String m = jsonObject.getString("m");
                                    Toast.makeText(mContext, m, Toast.LENGTH_LONG).show();
                                    paymentPresenterInterface.onFailurePickupQuoto(m);
                                } catch (JSONException ex) {
                                    paymentPresenterInterface.onFailurePickupQuoto(ex.getMessage());
                                }

                                break;

                            // A 404 also hides the pickup UI before reporting.
                            case 404:
                                paymentPresenterInterface.isShowPickUpUIElement(false);
                                paymentPresenterInterface.onFailurePickupQuoto(mContext.getResources().getString(R.string.not_found_data));
                                break;
                            case 500:
                                try {
                                    JSONObject jsonObject = new JSONObject(body);

                                    String m = jsonObject.getString("m");
                                    Toast.makeText(mContext, m, Toast.LENGTH_LONG).show();
                                    paymentPresenterInterface.onFailurePickupQuoto(m);
                                } catch (JSONException ex) {
                                    paymentPresenterInterface.onFailurePickupQuoto(ex.getMessage());
                                }

                                break;
                        }


                    } else {
                        paymentPresenterInterface.onFailurePickupQuoto(mContext.getResources().getString(R.string.servererror));
                    }
                }
            });

            // The body is built after the listeners. put with a non-null key and an int value does
            // not throw, so the rethrow is not expected to run.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("delivery_type", delivery_type);
                jsonObject.put("pickup_hub_id", instanceId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            resquest.setRequestBody(jsonObject);
            APIRequest request = resquest.build();
            request.setTag(PaymentInteractor.class);


            VolleyUtil.getInstance(mContext).addToRequestQueue(request);


        } else {
            DialogUtil.showNoNetworkAlert(mContext);
        }
    }

    @Override
    public void getPickupAddress(Context mContext) {
        if (Connectivity.isConnected(mContext)) {

            APIRequest.Builder<PickupListResponse> resquest = new APIRequest.Builder<PickupListResponse>(mContext, Request.Method.POST, PickupListResponse.class, URLConstants.getDorvanexResolvedUrl(URLConstants.LIST_PICKUP_HUBS_END_POINT), new Response.Listener<PickupListResponse>() {
                @Override
                public void onResponse(PickupListResponse response) {
                    if (response.s == 1 && response.d != null && response.d.pickupHubs != null && response.d.pickupHubs.size() > 0) {
                        paymentPresenterInterface.onSuccessPickupList(response.d.pickupHubs);
                    } else {


                        String selectStoreUrls1 = AppFunction.fetchJson(mContext, R.raw.pickup_address);
                        PickupListResponse selectStoreResponse1 = gson.fromJson(selectStoreUrls1, PickupListResponse.class);
                        paymentPresenterInterface.onSuccessPickupList(selectStoreResponse1.d.pickupHubs);

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError e) {

                    if (e != null && e.networkResponse != null && e.networkResponse.data != null && e.networkResponse.data.length > 0) {
                        String body;
                        //get status code here
                        body = new String(e.networkResponse.data, StandardCharsets.UTF_8);
                        int statusCode = e.networkResponse.statusCode;
                        switch (statusCode) {
                            case 400:
                                try {
                                    JSONObject jsonObject = new JSONObject(body);

                                    String m = jsonObject.getString("m");
                                    Toast.makeText(mContext, m, Toast.LENGTH_LONG).show();
                                    paymentPresenterInterface.onFailurePickupList(m);
                                } catch (JSONException ex) {
                                    paymentPresenterInterface.onFailurePickupList(ex.getMessage());
                                }
                                break;
                            case 401:
                                try {
                                    JSONObject jsonObject = new JSONObject(body);

                                    String m = jsonObject.getString("m");
                                    Toast.makeText(mContext, m, Toast.LENGTH_LONG).show();
                                    paymentPresenterInterface.onFailurePickupList(m);
                                } catch (JSONException ex) {
                                    paymentPresenterInterface.onFailurePickupList(ex.getMessage());
                                }

                                break;

                            case 404:
                                paymentPresenterInterface.onFailurePickupList(mContext.getResources().getString(R.string.not_found_data));
                                break;
                            case 500:
                                try {
                                    JSONObject jsonObject = new JSONObject(body);

                                    String m = jsonObject.getString("m");
                                    Toast.makeText(mContext, m, Toast.LENGTH_LONG).show();
                                    paymentPresenterInterface.onFailurePickupList(m);
                                } catch (JSONException ex) {
                                    paymentPresenterInterface.onFailurePickupList(ex.getMessage());
                                }

                                break;
                        }


                    } else {
                        paymentPresenterInterface.onFailurePickupList(mContext.getResources().getString(R.string.servererror));
                    }
                }
            });

            JSONObject jsonObject = new JSONObject();
            try {
                // gps carries the stored selected position as is. org.json drops a key whose value
                // is null.
                jsonObject.put("gps", PreferenceManager.getInstance(mContext).getSearchSelectedLatLng());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            resquest.setRequestBody(jsonObject);
            APIRequest request = resquest.build();
            request.setTag(PaymentInteractor.class);


            VolleyUtil.getInstance(mContext).addToRequestQueue(request);


        } else {
            DialogUtil.showNoNetworkAlert(mContext);
        }
    }

    private void attachAddress(Context mContext) {
        // Any exception while building or queuing, including a JSONException from put, is
        // swallowed by the outer catch with no callback.
        try {
            if (Connectivity.isConnected(mContext)) {
                // This local shadows the field of the same name. The cart URL below is built from
                // this preference value.
                final String customerId = PreferenceManager.getInstance(mContext).getCustomerId();
                final String addressId = PreferenceManager.getInstance(mContext).getAddressId();
                JSONObject jsonObject1 = new JSONObject();
                // customerId and addressId are sent only when non-empty. email and contactNumber
                // are always put, and a null value drops that key.
                if (!TextUtils.isEmpty(customerId)) {
                    jsonObject1.put("customerId", customerId);
                }
                if (!TextUtils.isEmpty(addressId)) {
                    jsonObject1.put("addressId", addressId);
                }

                jsonObject1.put("email", (PreferenceManager.getInstance(mContext).getUserEmail()));
                jsonObject1.put("contactNumber", (PreferenceManager.getInstance(mContext).getUserContactNumber()));

                APIRequest.Builder<AttachAddressToCart> request = new APIRequest.Builder<AttachAddressToCart>(mContext, Method.POST, AttachAddressToCart.class, URLConstants.getDorvanexResolvedUrl(URLConstants.ATTACH_ADDRESS_CART), new Response.Listener<AttachAddressToCart>() {
                    @Override
                    public void onResponse(AttachAddressToCart attachAddressToCart) {
                        // The quote id from the attach reply is saved before the cart request is
                        // queued. A success reply must therefore carry mAttachAddressData.
                        if (attachAddressToCart != null && attachAddressToCart.success == 1) {

                            PreferenceManager.getInstance(mContext).setQutoId(attachAddressToCart.mAttachAddressData.quoteId);
                            String url = URLConstants.getDorvanexResolvedUrl(URLConstants.LOAD_CHECKOUT_CART) + "?customerId=" + customerId;
                            APIRequest<NativePayment> request = new APIRequest.Builder<>(mContext, Method.GET, NativePayment.class, url, getViewAllProductSuccessCallback(), getViewAllProductFailureCallback()).build();
                            request.setTag(TAG);
                            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
                        } else {
                            // A null reply, or one with success other than 1, is reported with
                            // status 0 and an empty title and message.
                            paymentPresenterInterface.onViewAllProductResponseFailure(0, "", "");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        OmnitureAnalytics.getInstance().trackActionErrorState(e.getMessage());
                        String msg = e.getMessage();
                        // A 500 reports the "m" of its JSON body. Any other status reports
                        // Volley's message. No network response reports status 0. A 500 body that
                        // is not JSON or lacks "m" reports Volley's message.
                        if (e.networkResponse != null) {

                            int status = e.networkResponse.statusCode;
                            switch (status) {
                                case 500:
                                    String body = new String(e.networkResponse.data, StandardCharsets.UTF_8);


                                    try {
                                        JSONObject jsonObject = new JSONObject(body);

                                        String m = jsonObject.getString("m");
                                        paymentPresenterInterface.onViewAllProductResponseFailure(status, "Attach Address Error", m);

                                    } catch (JSONException ex) {
                                        paymentPresenterInterface.onViewAllProductResponseFailure(status, "Attach Address Error", msg);
                                    }

                                    break;
                                default:
                                    paymentPresenterInterface.onViewAllProductResponseFailure(status, "Attach Address Error", msg);
                                    break;
                            }
                        } else {
                            paymentPresenterInterface.onViewAllProductResponseFailure(0, "Attach Address Error", msg);

                        }

                    }
                });
                LogUtils.logI(TAG, "attachAddressToCart:InputJson\n" + jsonObject1);
                request.setRequestBody(jsonObject1.toString());
                APIRequest attachAddressToCartRequest = request.build();
                attachAddressToCartRequest.getHeaders().put("Accept", "application/vnd.melrovex.api+json;version=1");
                attachAddressToCartRequest.setTag(AttachAddressToCart.class);
                VolleyUtil.getInstance(mContext).addToRequestQueue(attachAddressToCartRequest);

            } else {
                DialogUtil.showNoNetworkAlert(mContext);
            }
        } catch (Exception exception) {
        }

    }

    /**
     * Cart-load success handler. CartManager receives the shipping address before the presenter is
     * notified. When s is 1 but d is null, failure is reported with status 0.
     */
    private Response.Listener<NativePayment> getViewAllProductSuccessCallback() {
        return new Response.Listener<NativePayment>() {
            @Override
            public void onResponse(NativePayment productsList) {
                if (productsList != null && productsList.s == 1) {
                    if (productsList.d != null) {
                        CartManager.getInstance().setShippingAddresss(productsList.d.shippingAddress);
                        paymentPresenterInterface.onViewAllProductResponseSuccess(productsList.d.productList, productsList.d.shippingAddress, productsList.d);
                    } else {
                        paymentPresenterInterface.onViewAllProductResponseFailure(0, "", "");
                    }
                } else {
                    paymentPresenterInterface.onViewAllProductResponseFailure(0, "", "");
                    FirebaseCrashlytics.getInstance().setCustomKey("source", "products_list");
                    // The message ends with whether the reply was non-null. A reply with s other
                    // than 1 gives "productsList has successtrue"; a null reply gives
                    // "productsList has successfalse".
                    FirebaseCrashlytics.getInstance().recordException(new InvalidPropertiesFormatException("productsList has success" + (productsList != null)));
                }
            }
        };
    }

    /**
     * Uses the same status mapping as the attach-address error handler, titled "Quote Details
     * Error". Every error is recorded to Crashlytics first.
     */
    private Response.ErrorListener getViewAllProductFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                FirebaseCrashlytics.getInstance().setCustomKey("source", "products_list");
                FirebaseCrashlytics.getInstance().recordException(e);
                LogUtils.logI(TAG, "onErrorResponse: err" + e.toString());

                String msg = e.getMessage();
                if (e.networkResponse != null) {
                    int status = e.networkResponse.statusCode;
                    switch (status) {
                        case 500:
                            String body = new String(e.networkResponse.data, StandardCharsets.UTF_8);


                            try {
                                JSONObject jsonObject = new JSONObject(body);

                                String m = jsonObject.getString("m");
                                paymentPresenterInterface.onViewAllProductResponseFailure(status, "Quote Details Error", m);

                            } catch (JSONException ex) {
                                paymentPresenterInterface.onViewAllProductResponseFailure(status, "Quote Details Error", msg);
                            }

                            break;
                        default:
                            paymentPresenterInterface.onViewAllProductResponseFailure(status, "Quote Details Error", msg);
                            break;
                    }
                } else {
                    paymentPresenterInterface.onViewAllProductResponseFailure(0, "Quote Details Error", msg);

                }
                LogUtils.logI(TAG, "onErrorResponse: err" + e.getLocalizedMessage());
                LogUtils.logI(TAG, "onErrorResponse: INSIDE FAILURE");
            }
        };
    }

    @Override
    public void getListOfPaymentOptions() {
        LogUtils.logD(TAG, "getListOfPaymentOptions: ");
        if (Connectivity.isConnected(context)) {
            // The customer id is concatenated onto URL_CHECKOUT before the URL is resolved. An
            // empty id leaves the bare path.
            String url = URLConstants.getDorvanexResolvedUrl(URLConstants.URL_CHECKOUT + PreferenceManager.getInstance(context).getCustomerId());
            APIRequest<PaymentOptionsResponse> request = new APIRequest.Builder<>(context, Method.GET, PaymentOptionsResponse.class, url, getListOfPaymentOptionSuccessCallback(), getListOfPaymentOptionFailureCallback()).build();
            request.setTag(TAG);

            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } else {
            DialogUtil.showNoNetworkAlert(context);
        }
    }

    private Response.Listener<PaymentOptionsResponse> getListOfPaymentOptionSuccessCallback() {
        return new Response.Listener<PaymentOptionsResponse>() {
            @Override
            public void onResponse(PaymentOptionsResponse paymentOptionsResponse) {
                // Needs s of 1 and non-null data. Options, issues and offers are passed on as
                // received.
                if (paymentOptionsResponse != null && paymentOptionsResponse.s == 1 && paymentOptionsResponse.data != null) {
                    LogUtils.logI(TAG, "onResponse: INSIDE PAYMENT SUCCESS");
                    paymentPresenterInterface.onPaymentOptionsSuccess(paymentOptionsResponse.data.paymentOptions, paymentOptionsResponse.data.issues, paymentOptionsResponse.data.offers);
                } else {
                    paymentPresenterInterface.listOfPaymentOptionsFailure();
                    FirebaseCrashlytics.getInstance().setCustomKey("source", "payment_list");
                    FirebaseCrashlytics.getInstance().recordException(new InvalidPropertiesFormatException("payment_list has success" + (paymentOptionsResponse != null)));
                }
            }
        };
    }

    private Response.ErrorListener getListOfPaymentOptionFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // When a response body is present, only 400, 401 and 402 bodies are logged. In
                // every case the presenter is told through listOfPaymentOptionsFailure.
                if (e != null && e.networkResponse != null && e.networkResponse.data != null) {
                    String body;
                    //get status code here
                    body = new String(e.networkResponse.data, StandardCharsets.UTF_8);
                    switch (e.networkResponse.statusCode) {
                        case 400:
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                LogUtils.logD("onErrorResponse===>1", jsonObject.toString());
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                            break;
                        case 401:
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                LogUtils.logD("onErrorResponse===>2", jsonObject.toString());
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }

                            break;

                        case 402:
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                LogUtils.logD("onErrorResponse===>3", jsonObject.toString());
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }

                            break;
                    }
                    paymentPresenterInterface.listOfPaymentOptionsFailure();
                } else {
                    FirebaseCrashlytics.getInstance().setCustomKey("source", "payment_list");
                    FirebaseCrashlytics.getInstance().recordException(e);
                    paymentPresenterInterface.listOfPaymentOptionsFailure();
                    LogUtils.logI(TAG, "onErrorResponse: ERROR" + e.toString());
                }
            }
        };
    }

    @Override
    public void getSavedCards() {
        try {
            Connectivity.isConnected(context);
        } catch (Exception exception) {
            LogUtils.logI(TAG, "getSavedCards: EXCEPTION" + exception.getMessage());
        }
    }

    @Override
    public void getCreateOrderResponse(String cardToken, String cvv, int orderAmount, int coinAmount, String bankCode, String paymentCategory, boolean isBank) {
        try {
            if (Connectivity.isConnected(context)) {
                paymentPresenterInterface.showProgressDialog(context.getString(R.string.loading), true, false);

                String url = URLConstants.getDorvanexResolvedUrl(URLConstants.ORDER_PREPAID);
                if (PreferenceManager.getInstance(context).getOndcenabled().equalsIgnoreCase("1"))
                    url = URLConstants.getDorvanexResolvedUrl(URLConstants.ORDER_PREPAID_V2);

                APIRequest.Builder<CardPaymentModel> request = new APIRequest.Builder<CardPaymentModel>(context, Method.POST, CardPaymentModel.class,
                        url, getCreateOrderResponseSuccessCallbackss(), getCreateOrderResponseFailureCallbackss());
                request.setRequestBody(getCreateOrderJsonObject(cardToken, cvv, orderAmount, coinAmount, bankCode, paymentCategory, isBank).toString());
                APIRequest createOrderRequest = request.build();
                createOrderRequest.setTag("PaymentInteractor");
                VolleyUtil.getInstance(context).addToRequestQueue(createOrderRequest);

            } else
                DialogUtil.showNoNetworkAlert(context);
        } catch (Exception exception) {
            LogUtils.logI(TAG, "getCreateOrderResponse: EXCEPTION" + exception.getMessage());
        }
    }

    /**
     * With isBank, the caller's paymentCategory and an upper-cased bankcode are sent. Otherwise
     * paymentCategory is fixed to "GW" and the upper-cased code goes out as wallet_code, so "hdfc"
     * becomes "HDFC". A null bankCode throws NullPointerException, which the JSONException catch
     * does not cover. It reaches the caller's catch, and no request is queued.
     */
    private JSONObject getCreateOrderJsonObject(String cardToken, String cvv, int orderAmount, int coinAmount, String bankCode, String paymentCategory, boolean isBank) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerId", (PreferenceManager.getInstance(context).getCustomerId()));
            jsonObject.put("dorvanex_referral", PreferenceManager.getInstance(context).getReferrals());
            jsonObject.put("dorvanex_referral_key", PreferenceManager.getInstance(context).getCustomFixed());
            jsonObject.put("attribution_instance_id", PreferenceManager.getInstance(context).getAttributionInstanceId());
            // appVersion goes out as the string "175", not as a number.
            jsonObject.put("appVersion", "175");

            if (isBank) {
                jsonObject.put("paymentCategory", paymentCategory);
                jsonObject.put("bankcode", bankCode.toUpperCase());
            } else {
                jsonObject.put("paymentCategory", "GW");
                jsonObject.put("wallet_code", bankCode.toUpperCase());

            }

            jsonObject.put("imei", "");
            jsonObject.put("platform", Constants.ANDROID);

            // The amounts are ints and go out as JSON numbers, coins and money in separate fields.
            jsonObject.put("coinAmount", coinAmount);
            jsonObject.put("moneyAmount", orderAmount);

            LogUtils.logE("PAYMENT REQUEST DATA: 3 ******************\n" + jsonObject.toString());
        } catch (JSONException e) {
            LogUtils.logI(TAG, "getCreateOrderJsonObject: " + e.getMessage());
        }
        return jsonObject;
    }

    private Response.Listener<CardPaymentModel> getCreateOrderResponseSuccessCallbackss() {
        return new Response.Listener<CardPaymentModel>() {
            @Override
            public void onResponse(CardPaymentModel cardPaymentModel) {
                // Success needs only s of 1. The whole model goes to createOrderSuccess.
                if (cardPaymentModel != null && cardPaymentModel.s == 1) {
                    LogUtils.logI(TAG, "onResponse: INSIDE SUCCESS");
                    paymentPresenterInterface.createOrderSuccess(cardPaymentModel);
                } else {
                    paymentPresenterInterface.hideProgressDialog();
                    paymentPresenterInterface.createOrderFailure();
                }
            }
        };
    }

    private Response.ErrorListener getCreateOrderResponseFailureCallbackss() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                paymentPresenterInterface.hideProgressDialog();
                paymentPresenterInterface.createOrderFailure();
                LogUtils.logI(TAG, "onErrorResponse: ERROR CREATE ORDER" + e.toString());
            }
        };
    }

    private Response.Listener<SavedCardPojo> getSavedCardSuccessCallback() {
        return new Response.Listener<SavedCardPojo>() {
            @Override
            public void onResponse(SavedCardPojo savedCardPojo) {
                if (savedCardPojo != null && savedCardPojo.s == 1) {
                    LogUtils.logI(TAG, "onResponse: INSIDE SUCCESS SAVED CARDS");
                    paymentPresenterInterface.savedCardSuccess(savedCardPojo.d);
                } else {
                    paymentPresenterInterface.savedCardFailure();
                    FirebaseCrashlytics.getInstance().setCustomKey("source", "cards_list");
                    FirebaseCrashlytics.getInstance().recordException(new InvalidPropertiesFormatException("cards_list has success" + (savedCardPojo != null)));
                }
            }
        };
    }

    private Response.ErrorListener getSavedCardFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                FirebaseCrashlytics.getInstance().setCustomKey("source", "cards_list");
                FirebaseCrashlytics.getInstance().recordException(e);
                paymentPresenterInterface.savedCardFailure();
                LogUtils.logI(TAG, "onErrorResponse: ERROR" + e.toString());
            }
        };
    }

    @Override
    public void placeCodOrder(String VPA, int totalAmount, int payableCoinAmount, String appoinmentDate, String slotTime, String selecteSlotId) {
        try {
            if (Connectivity.isConnected(context)) {
                paymentPresenterInterface.showProgressDialog(context.getString(R.string.loading), true, false);
                String url = URLConstants.getDorvanexResolvedUrl(URLConstants.ORDER_COD);
                if (PreferenceManager.getInstance(context).getOndcenabled().equalsIgnoreCase("1"))
                    url = URLConstants.getDorvanexResolvedUrl(URLConstants.ORDER_COD_V2);


                APIRequest.Builder<Cod> request = new APIRequest.Builder<Cod>(context, Method.POST, Cod.class,
                        url, getOrderPlaceSuccessCallback(VPA), getOrderFailureCallback(VPA));
                request.setRequestBody(getCodJsonObject(VPA, totalAmount, payableCoinAmount, appoinmentDate, slotTime, selecteSlotId).toString());
                APIRequest orderRequest = request.build();
                orderRequest.setTag("PaymentInteractor");
                VolleyUtil.getInstance(context).addToRequestQueue(orderRequest);

            } else
                DialogUtil.showNoNetworkAlert(context);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("source", "place_order1");
            FirebaseCrashlytics.getInstance().recordException(exception);
            LogUtils.logI(TAG, "placeCodOrder: " + exception.getMessage());
        }
    }

    private JSONObject getCodJsonObject(String vpa, int totalAmount, int payableCoinAmount, String appoinmentDate, String slotTime, String selecteSlotId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerId", PreferenceManager.getInstance(context).getCustomerId());

            // The slot object is added only when both the appointment date and the slot time are
            // non-empty. Its appointment_slot comes from the stored pickup hub appointment id.
            if (!TextUtils.isEmpty(appoinmentDate) && !TextUtils.isEmpty(slotTime)) {
                JSONObject jsonObject1 = new JSONObject();

                jsonObject1.put("appointment_date", appoinmentDate);
                jsonObject1.put("slotTime", slotTime);
                jsonObject1.put("appointment_slot", PreferenceManager.getInstance(context).pickupHubAppointmentId());

                jsonObject.put("slot", jsonObject1);

            }

            jsonObject.put("coinAmount", payableCoinAmount);
            jsonObject.put("moneyAmount", totalAmount);

            // UTM keys are added only when the stored UTM data is non-empty. If Jackson cannot
            // parse it, the catches below keep the keys already put (customerId, slot, amounts),
            // and the body is sent without UTM keys.
            if (!TextUtils.isEmpty(PreferenceManager.getInstance(context).getUtmData())) {
                ObjectMapper objectMapper = new ObjectMapper();
                UtmParameters utmParameters = objectMapper.readValue(PreferenceManager.getInstance(context).getUtmData(), UtmParameters.class);
                jsonObject.put("utm_source", utmParameters.source);
                jsonObject.put("utm_medium", utmParameters.medium);
                jsonObject.put("utm_campaign", utmParameters.campaign);
            }

            LogUtils.logE("PAYMENT REQUEST DATA:4  ******************\n" + jsonObject.toString());
        } catch (JSONException e) {
            LogUtils.logI(TAG, "getCodJsonObject: " + e.getMessage());
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private Response.Listener<Cod> getOrderPlaceSuccessCallback(final String VPA) {
        return new Response.Listener<Cod>() {
            @Override
            public void onResponse(Cod codResponse) {
                // Success needs s of 1. d.orderId goes both to the presenter and to the "cod"
                // order-success analytics event.
                if (codResponse != null && codResponse.s == 1) {
                    paymentPresenterInterface.hideProgressDialog();
                    paymentPresenterInterface.codOrderPlaced(codResponse.d.orderId);
                    OmnitureAnalytics.getInstance().trackActionOrderSuccessEvent(codResponse.d.orderId, "cod");
                    LogUtils.logI(TAG, "onResponse: INSIDE PLACE ORDER SUCCESS");
                } else {
                    // A null reply falls back to the server_issue text. Any failed reply sets
                    // checkAddress to true.
                    String msg = codResponse != null ? codResponse.m : context.getString(R.string.server_issue);
                    boolean checkAddress = true;
                    paymentPresenterInterface.codOrderNotPlaced(msg, checkAddress, VPA);

                }
            }
        };
    }

    /**
     * Error mapping for order placement. checkAddress stays false except for a 500 that is not a
     * timeout. Statuses other than 400, 401, 404, 500 and 504 hide the dialog and report
     * server_issue. A missing network response, or a status of 0
     * or below, reports network_error.
     */
    private Response.ErrorListener getOrderFailureCallback(final String VPA) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                FirebaseCrashlytics.getInstance().setCustomKey("source", "place_order2");
                FirebaseCrashlytics.getInstance().recordException(e);
                boolean checkAddress = false;
                if (e != null && e.networkResponse != null && e.networkResponse.statusCode > 0) {
                    //get status code here

                    switch (e.networkResponse.statusCode) {
                        case 404:
                            String msg = context.getString(R.string.network_error);
                            paymentPresenterInterface.hideProgressDialog();
                            paymentPresenterInterface.codOrderNotPlaced(msg, checkAddress, VPA);
                            break;
                        case 401:
                            // The String constructor without a charset uses the platform default,
                            // which is UTF-8 on Android. ResponseMeta.m is shown when present;
                            // otherwise server_issue is shown.
                            String body = new String(e.networkResponse.data);
                            ResponseMeta meta = CommonUtils.fromJSON(new TypeReference<ResponseMeta>() {
                            }, body);
                            paymentPresenterInterface.hideProgressDialog();
                            paymentPresenterInterface.codOrderNotPlaced(meta != null && meta.m != null ? meta.m : context.getString(R.string.server_issue), checkAddress, VPA);
                            break;
                        case 400:
                            String body1 = new String(e.networkResponse.data);
                            ResponseMeta meta1 = CommonUtils.fromJSON(new TypeReference<ResponseMeta>() {
                            }, body1);
                            paymentPresenterInterface.hideProgressDialog();
                            paymentPresenterInterface.codOrderNotPlaced(meta1 != null && meta1.m != null ? meta1.m : context.getString(R.string.server_issue), checkAddress, VPA);

                            break;
                        // A 500 that is not a TimeoutError passes an empty message with
                        // checkAddress true. A TimeoutError passes network_error with checkAddress
                        // false.
                        case 500://Internal Server Error
                            String message = "";
                            if (e instanceof TimeoutError) {
                                message = context.getString(R.string.network_error);
                            } else {
                                checkAddress = true;
                            }
                            paymentPresenterInterface.hideProgressDialog();
                            paymentPresenterInterface.codOrderNotPlaced(message, checkAddress, VPA);
                            break;
                        case 504://Gateway Timeout Error
                            String errorMsg = context.getString(R.string.network_error);
                            // Both operands are network_error, so a 504 always reports that text.
                            String timeoutMessage = e instanceof TimeoutError ? context.getString(R.string.network_error) : errorMsg;
                            paymentPresenterInterface.hideProgressDialog();
                            paymentPresenterInterface.codOrderNotPlaced(timeoutMessage, checkAddress, VPA);
                            break;
                        default:
                            paymentPresenterInterface.hideProgressDialog();
                            paymentPresenterInterface.codOrderNotPlaced(context.getString(R.string.server_issue), checkAddress, VPA);
                            break;
                    }
                } else {
                    String msg = context.getString(R.string.network_error);
                    paymentPresenterInterface.hideProgressDialog();
                    paymentPresenterInterface.codOrderNotPlaced(msg, checkAddress, VPA);
                }
            }
        };

    }

    @Override
    public void getCreateOrderResponse(String cardToken, int orderAmount, int coinAmount, String message) {
        try {
            if (Connectivity.isConnected(context)) {
                paymentPresenterInterface.showProgressDialog(context.getString(R.string.loading), true, false);

                String url = URLConstants.getResolvedUrl(URLConstants.ORDER_PREPAID);
                if (PreferenceManager.getInstance(context).getOndcenabled().equalsIgnoreCase("1"))
                    url = URLConstants.getResolvedUrl(URLConstants.ORDER_PREPAID_V2);

                APIRequest.Builder<CardPaymentModel> request = new APIRequest.Builder<CardPaymentModel>(context, Method.POST, CardPaymentModel.class,
                        url, getCreateOrderResponseSuccessCallback(), getCreateOrderResponseFailureCallback());
                request.setRequestBody(getCreateOrderJsonObject(cardToken, orderAmount, coinAmount, message).toString());
                APIRequest createOrderRequest = request.build();
                createOrderRequest.setTag("PaymentInteractor");
                VolleyUtil.getInstance(context).addToRequestQueue(createOrderRequest);

            } else
                DialogUtil.showNoNetworkAlert(context);
        } catch (Exception exception) {
            LogUtils.logI(TAG, "getCreateOrderResponse: EXCEPTION" + exception.getMessage());
        }
    }

    /**
     * Sends the DORTARIX gateway and the DEBIT_CARD method, with bankcode, customerEmail and
     * customerPhone as empty strings. UTM handling matches getCodJsonObject: a parse failure keeps
     * the fields already put and omits the UTM keys.
     */
    private JSONObject getCreateOrderJsonObject(String cardToken, int orderAmount, int coinAmount, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            String customerId = (PreferenceManager.getInstance(context).getCustomerId());
            jsonObject.put("dorvanex_referral", PreferenceManager.getInstance(context).getReferrals());
            jsonObject.put("message", message);
            jsonObject.put("dorvanex_referral_key", PreferenceManager.getInstance(context).getCustomFixed());
            jsonObject.put("attribution_instance_id", PreferenceManager.getInstance(context).getAttributionInstanceId());
            jsonObject.put("customerId", customerId);
            jsonObject.put("paymentGateway", Constants.DORTARIX);
            jsonObject.put("appVersion", "175");
            jsonObject.put("bankcode", "");
            jsonObject.put("customerEmail", "");
            jsonObject.put("customerPhone", "");

            jsonObject.put("imei", "");
            jsonObject.put("platform", Constants.ANDROID);
            jsonObject.put("paymentMethod", Constants.DEBIT_CARD);

            jsonObject.put("coinAmount", coinAmount);
            jsonObject.put("moneyAmount", orderAmount);

            if (!TextUtils.isEmpty(PreferenceManager.getInstance(context).getUtmData())) {
                ObjectMapper objectMapper = new ObjectMapper();
                UtmParameters utmParameters = objectMapper.readValue(PreferenceManager.getInstance(context).getUtmData(), UtmParameters.class);
                jsonObject.put("utm_source", utmParameters.source);
                jsonObject.put("utm_medium", utmParameters.medium);
                jsonObject.put("utm_campaign", utmParameters.campaign);
            }

            LogUtils.logE("PAYMENT REQUEST DATA:5 ******************\n" + jsonObject.toString());
        } catch (JSONException e) {
            LogUtils.logI(TAG, "getCreateOrderJsonObject: " + e.getMessage());
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private Response.Listener<CardPaymentModel> getCreateOrderResponseSuccessCallback() {
        return new Response.Listener<CardPaymentModel>() {
            @Override
            public void onResponse(CardPaymentModel cardPaymentModel) {
                // Success also needs d.statusId of 1. The order id is passed on as a String, so
                // 1024 becomes "1024".
                if (cardPaymentModel != null && cardPaymentModel.s == 1 && cardPaymentModel.d != null && cardPaymentModel.d.statusId == 1) {
                    LogUtils.logI(TAG, "onResponse: INSIDE SUCCESS CREATE ORDER");
                    CardData paymentData = cardPaymentModel.d;
                    paymentPresenterInterface.createOrderSuccess(String.valueOf(paymentData.orderId));
                } else {
                    paymentPresenterInterface.hideProgressDialog();
                    paymentPresenterInterface.createOrderFailure();

                    // The recorded message is "responsetrue" for a non-null reply that failed the
                    // checks and "responsefalse" for a null one.
                    FirebaseCrashlytics.getInstance().setCustomKey("source", "getCreateOrderResponseSuccessCallback");
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("response" + (cardPaymentModel != null)));
                }
            }
        };
    }

    private Response.ErrorListener getCreateOrderResponseFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                FirebaseCrashlytics.getInstance().setCustomKey("source", "create_order");
                FirebaseCrashlytics.getInstance().recordException(e);
                paymentPresenterInterface.hideProgressDialog();
                paymentPresenterInterface.createOrderFailure();
                LogUtils.logI(TAG, "onErrorResponse: ERROR CREATE ORDER" + e.toString());
            }
        };
    }

    @Override
    public void getCreateOrderResponse(String quoteId, int totalAmount, int payableCoinAmount, String paymentMethod, String vpa) {
        try {
            if (Connectivity.isConnected(context)) {
                paymentPresenterInterface.showProgressDialog(context.getString(R.string.loading), true, false);

                String url = URLConstants.getDorvanexResolvedUrl(URLConstants.ORDER_PREPAID);
                if (PreferenceManager.getInstance(context).getOndcenabled().equalsIgnoreCase("1"))
                    url = URLConstants.getDorvanexResolvedUrl(URLConstants.ORDER_PREPAID_V2);
                APIRequest.Builder<CardPaymentModel> request = new APIRequest.Builder<CardPaymentModel>(context, Method.POST, CardPaymentModel.class,
                        url, getCreateOrderResponseSuccessCallbacka(), getOrderFailureCallback(quoteId));
                request.setRequestBody(getCodJsonObject(quoteId, totalAmount, payableCoinAmount, paymentMethod, vpa).toString());
                APIRequest createOrderRequest = request.build();
                createOrderRequest.setTag("PaymentInteractor");
                VolleyUtil.getInstance(context).addToRequestQueue(createOrderRequest);

            } else
                DialogUtil.showNoNetworkAlert(context);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("source", "place_order1");
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * paymentMethod goes out as paymentCategory and vpa goes out unchanged. A null vpa drops that
     * key.
     */
    private JSONObject getCodJsonObject(String quoteId, int totalAmount, int payableCoinAmount, String paymentMethod, String vpa) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerId", (PreferenceManager.getInstance(context).getCustomerId()));
            jsonObject.put("dorvanex_referral_key", PreferenceManager.getInstance(context).getCustomFixed());
            jsonObject.put("attribution_instance_id", PreferenceManager.getInstance(context).getAttributionInstanceId());
            jsonObject.put("dorvanex_referral", PreferenceManager.getInstance(context).getReferrals());
            jsonObject.put("appVersion", "175");
            jsonObject.put("imei", "");
            jsonObject.put("platform", Constants.ANDROID);
            jsonObject.put("paymentCategory", paymentMethod);

            jsonObject.put("coinAmount", payableCoinAmount);
            jsonObject.put("moneyAmount", totalAmount);
            jsonObject.put("vpa", vpa);
            LogUtils.logE("PAYMENT REQUEST DATA 2: ******************\n" + jsonObject.toString());
        } catch (JSONException e) {
            LogUtils.logI(TAG, "getCodJsonObject: " + e.getMessage());
        }
        return jsonObject;
    }

    private Response.Listener<CardPaymentModel> getCreateOrderResponseSuccessCallbacka() {
        return new Response.Listener<CardPaymentModel>() {
            @Override
            public void onResponse(CardPaymentModel cardPaymentModel) {
                // Success needs s of 1 and a non-null d. The whole model goes to
                // createOrderSuccesss.
                if (cardPaymentModel != null && cardPaymentModel.s == 1 && cardPaymentModel.d != null) {
                    LogUtils.logI(TAG, "onResponse: INSIDE SUCCESS CREATE ORDER");
                    CardData paymentData = cardPaymentModel.d;
                    paymentPresenterInterface.createOrderSuccesss(cardPaymentModel);

                } else {
                    paymentPresenterInterface.hideProgressDialog();
                    paymentPresenterInterface.createOrderFailure();

                    FirebaseCrashlytics.getInstance().setCustomKey("source", "getCreateOrderResponseSuccessCallback");
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("response" + (cardPaymentModel != null)));
                }
            }
        };
    }

    @Override
    public void getCreateOrderResponse(String cardToken, String paymentCategory, int orderAmount, int coinAmount, String name, String cardNumber, String cvv, String expiryYear, String expiryMonth, String bankCode) {

        try {
            if (Connectivity.isConnected(context)) {
                paymentPresenterInterface.showProgressDialog(context.getString(R.string.loading), true, false);

                String url = URLConstants.getDorvanexResolvedUrl(URLConstants.ORDER_PREPAID_V2);
                APIRequest.Builder<CardPaymentModel> request = new APIRequest.Builder<CardPaymentModel>(context, Method.POST, CardPaymentModel.class,
                        url, getCreateOrderResponseSuccessCallbacks(), getCreateOrderResponseFailureCallback());
                request.setRequestBody(getCreateOrderJsonObject(cardToken, paymentCategory, orderAmount, coinAmount, name, cardNumber, cvv, expiryYear, expiryMonth, bankCode).toString());
                APIRequest createOrderRequest = request.build();
                createOrderRequest.setTag("PaymentInteractor");
                VolleyUtil.getInstance(context).addToRequestQueue(createOrderRequest);

            } else
                DialogUtil.showNoNetworkAlert(context);
        } catch (Exception exception) {
            LogUtils.logI(TAG, "getCreateOrderResponse: EXCEPTION" + exception.getMessage());
        }
    }

    /**
     * The catch covers every exception. A null paymentCategory or cardNumber therefore stops
     * filling at that line, and the partial body is still sent.
     */
    private JSONObject getCreateOrderJsonObject(String cardToken, String paymentCategory, int orderAmount, int coinAmount, String name, String cardNumber, String cvv, String expiryYear, String expiryMonth, String bankCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerId", (PreferenceManager.getInstance(context).getCustomerId()));
            jsonObject.put("appVersion", "175");
            jsonObject.put("imei", "");
            jsonObject.put("platform", Constants.ANDROID);
            jsonObject.put("paymentCategory", paymentCategory.toUpperCase());
            jsonObject.put("coinAmount", coinAmount);
            jsonObject.put("moneyAmount", orderAmount);
            jsonObject.put("nameOnCard", name);
            // Whitespace, hyphens and parentheses are removed, so "4111 1111-1111 (1111)" becomes
            // "4111111111111111". Other characters pass through.
            jsonObject.put("cardNumber", cardNumber.replaceAll("[\\s\\-()]", ""));
            jsonObject.put("cvvNumber", cvv);
            jsonObject.put("cardExpiryYear", expiryYear);
            jsonObject.put("cardExpiryMonth", expiryMonth);
            jsonObject.put("bankcode", bankCode);

            // the body holds card number and CVV, so it is not written to the log
            LogUtils.logE("PAYMENT REQUEST DATA 2: ******************");
        } catch (Exception e) {
            LogUtils.logI(TAG, "getCreateOrderJsonObject: " + e.getMessage());
        }
        return jsonObject;
    }

    private Response.Listener<CardPaymentModel> getCreateOrderResponseSuccessCallbacks() {
        return new Response.Listener<CardPaymentModel>() {
            @Override
            public void onResponse(CardPaymentModel cardPaymentModel) {
                // Success needs s of 1 and a non-null d. Otherwise only createOrderFailure is
                // called.
                if (cardPaymentModel != null && cardPaymentModel.s == 1 && cardPaymentModel.d != null) {
                    LogUtils.logI(TAG, "onResponse: INSIDE SUCCESS");

                    paymentPresenterInterface.createOrderSuccess(cardPaymentModel);


                } else {
                    paymentPresenterInterface.createOrderFailure();
                }
            }
        };
    }

    @Override
    public void getOrderPrepaidStatus(String orderId, SavedCardData savedCardData) {
        try {
            this.savedCardData = savedCardData;
            if (Connectivity.isConnected(context)) {
                paymentPresenterInterface.showProgressDialog(context.getString(R.string.loading), true, false);

                String url = URLConstants.getResolvedUrl("/personal/2/checkout/orderPrepaidStatus");
                APIRequest.Builder<OrderPrepaidStatusModel> request = new APIRequest.Builder<OrderPrepaidStatusModel>(context, Method.POST, OrderPrepaidStatusModel.class,
                        url, getOrderStatusSuccessCallback(), getOrderStatusFailureCallback());
                request.setRequestBody(getOrderPrepaidStatusJsonObject(orderId).toString());
                APIRequest createOrderRequest = request.build();
                createOrderRequest.setTag("PaymentInteractor");
                VolleyUtil.getInstance(context).addToRequestQueue(createOrderRequest);

            } else
                DialogUtil.showNoNetworkAlert(context);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("source", "get_order_prepaid");
            FirebaseCrashlytics.getInstance().recordException(exception);
            LogUtils.logI(TAG, "getCreateOrderResponse: EXCEPTION" + exception.getMessage());
        }
    }

    private JSONObject getOrderPrepaidStatusJsonObject(String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerId", (PreferenceManager.getInstance(context).getCustomerId()));
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().setCustomKey("source", "order_prepaid");
            FirebaseCrashlytics.getInstance().recordException(e);
            LogUtils.logI(TAG, "getCreateOrderJsonObject: " + e.getMessage());
        }
        return jsonObject;
    }

    private Response.Listener<OrderPrepaidStatusModel> getOrderStatusSuccessCallback() {
        return new Response.Listener<OrderPrepaidStatusModel>() {
            @Override
            public void onResponse(OrderPrepaidStatusModel orderPrepaidStatusModel) {
                if (orderPrepaidStatusModel != null && orderPrepaidStatusModel.s == 1) {
                    String method = "";
                    // Only a type equal to "CREDIT", ignoring case, maps to credit_card. Any other
                    // type, including an empty one, maps to debit_card.
                    if (savedCardData.type.equalsIgnoreCase("CREDIT"))
                        method = "credit_card";
                    else
                        method = "debit_card";
                    // Analytics records the success before the dialog is hidden and the presenter
                    // is told.
                    OmnitureAnalytics.getInstance().trackActionOrderSuccessEvent(orderPrepaidStatusModel.d.orderId, method, true);
                    paymentPresenterInterface.hideProgressDialog();
                    paymentPresenterInterface.orderPrepaidStatusSuccess(orderPrepaidStatusModel.d.orderId);
                } else {
                    paymentPresenterInterface.hideProgressDialog();
                    paymentPresenterInterface.orderPrepaidStatusFailure();
                }
            }
        };
    }

    private Response.ErrorListener getOrderStatusFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logI(TAG, "onErrorResponse: INSIDE STATUS ORDER FAILURE");
                LogUtils.logI(TAG, "onErrorResponse: ERROR" + error.toString());
                paymentPresenterInterface.hideProgressDialog();
                paymentPresenterInterface.orderPrepaidStatusFailure();
            }
        };
    }

    @Override
    public void applyCoupon(Coupon couponData) {

        try {
            if (Connectivity.isConnected(context)) {
                paymentPresenterInterface.showProgressDialog(context.getString(R.string.loading), true, false);

                String url = URLConstants.getResolvedUrl(URLConstants.APPLY_COUPON);
                APIRequest.Builder<CouponModel> request = new APIRequest.Builder<CouponModel>(context, Method.POST, CouponModel.class,
                        url, getCouponSuccessCallback(couponData), getCouponFailureCallback());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(Constants.COUPON_CODE, couponData.code);
                Log.i(TAG, "applyCoupon: JSON" + jsonObject.toString());
                request.setRequestBody(jsonObject.toString());
                APIRequest couponRequest = request.build();
                couponRequest.setTag("PaymentInteractor");
                VolleyUtil.getInstance(context).addToRequestQueue(couponRequest);

            } else
                DialogUtil.showNoNetworkAlert(context);
        } catch (Exception exception) {

        }
    }

    /**
     * couponData is changed in place, so the caller's Coupon object reflects the result.
     */
    private Response.Listener<CouponModel> getCouponSuccessCallback(Coupon couponData) {
        return new Response.Listener<CouponModel>() {
            @Override
            public void onResponse(CouponModel couponResponseModel) {
                if (couponResponseModel != null && couponResponseModel.s == 1) {
                    paymentPresenterInterface.hideProgressDialog();
                    // A success reply counts as applied only when its product list is non-empty,
                    // and the code is then replaced by the server's couponv2.couponCode. An empty
                    // list is reported with the reply's m when that is non-empty, else with
                    // sorry_this_coupon_is_not_valid.
                    if (couponResponseModel.d.product.size() > 0) {
                        couponData.isCouponApplied = true;
                        couponData.code = couponResponseModel.d.couponv2.couponCode;
                        paymentPresenterInterface.onCouponCodeSuccess(couponResponseModel.d);
                    } else {
                        paymentPresenterInterface.hideProgressDialog();
                        if (couponResponseModel.m != null && !couponResponseModel.m.isEmpty()) {
                            paymentPresenterInterface.onCouponCodeFailure(couponResponseModel.m);
                        } else {
                            paymentPresenterInterface.onCouponCodeFailure(context.getString(R.string.sorry_this_coupon_is_not_valid));
                        }

                        FirebaseCrashlytics.getInstance().setCustomKey("source", "get_coupon");
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Get coupon"));

                    }
                } else {
                    paymentPresenterInterface.hideProgressDialog();
                    if (couponResponseModel != null && couponResponseModel.m != null && !couponResponseModel.m.isEmpty()) {
                        paymentPresenterInterface.onCouponCodeFailure(couponResponseModel.m);
                    } else {
                        paymentPresenterInterface.onCouponCodeFailure(context.getString(R.string.sorry_this_coupon_is_not_valid));
                    }

                    FirebaseCrashlytics.getInstance().setCustomKey("source", "get_coupon");
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Get coupon"));
                }
            }
        };
    }

    private Response.ErrorListener getCouponFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                FirebaseCrashlytics.getInstance().setCustomKey("source", "coupon1");
                FirebaseCrashlytics.getInstance().recordException(e);
                LogUtils.logI(TAG, "onErrorResponse: COUPON FAILURE");
                String errorMsg = MelrovexApplication.getInstance().getString(R.string.network_error);
                // The message defaults to network_error and is kept for timeouts and for errors
                // without a body. The "m" of a JSON body replaces it. A body that is not JSON or
                // lacks "m" keeps the default, and the original error is recorded again under
                // "coupon2".
                if (e != null && !(e instanceof TimeoutError) && e.networkResponse != null && e.networkResponse.data != null) {
                    String body = new String(e.networkResponse.data);
                    try {
                        JSONObject response = new JSONObject(body);
                        errorMsg = response.getString("m");
                    } catch (JSONException otherException) {
                        FirebaseCrashlytics.getInstance().setCustomKey("source", "coupon2");
                        FirebaseCrashlytics.getInstance().recordException(e);

                    }
                }
                paymentPresenterInterface.hideProgressDialog();
                paymentPresenterInterface.onCouponCodeFailure(errorMsg);
            }
        };
    }


    @Override
    public void removeCouponCode(Coupon couponData) {
        try {
            if (Connectivity.isConnected(context)) {
                String url = URLConstants.getDorvanexResolvedUrl(URLConstants.REMOVE_COUPON);
                APIRequest.Builder<CouponModel> request = new APIRequest.Builder<CouponModel>(context, Method.POST, CouponModel.class,
                        url, getRemoveCouponSuccessCallback(couponData), getRemoveCouponFailureCallback());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(Constants.COUPON_CODE, couponData.code);
                request.setRequestBody(jsonObject.toString());
                APIRequest couponRequest = request.build();
                couponRequest.setTag("PaymentInteractor");
                VolleyUtil.getInstance(context).addToRequestQueue(couponRequest);

            } else
                DialogUtil.showNoNetworkAlert(context);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("source", "remove_coupon");
            FirebaseCrashlytics.getInstance().recordException(exception);
            LogUtils.logI(TAG, "removeCouponCode: Exception" + exception.getLocalizedMessage());
        }

    }

    @Override
    public void updateResellerCartReqeust(Context context, int resellerCart) {
        if (Connectivity.isConnected(MelrovexApplication.getInstance())) {
            String url = URLConstants.getResolvedUrl(URLConstants.MARKRESELLERCART_END_POINT);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("isResellerCart", resellerCart);

            // The success path passes the body straight to onSuccessReseller without checking s.
            APIRequest.Builder builder = new APIRequest.Builder<ResellerResponseBody>(MelrovexApplication.getInstance(), Request.Method.POST, ResellerResponseBody.class, url, body -> paymentPresenterInterface.onSuccessReseller(body), error -> {
                // A body with s of 0 and a non-empty m reports the response's own status code with
                // m. Any other body, or no body, reports 500 with error_try_again. A body that is
                // not JSON, or lacks "s" or "m", reports 500 with the exception's message.
                if (error != null && error.networkResponse != null && error.networkResponse.data != null && error.networkResponse.data.toString() != null) {
                    String result = null;
                    try {
                        result = new String(error.networkResponse.data, "utf-8");
                        JSONObject json = new JSONObject(result);
                        // getString throws rather than returning null when "m" is absent, so that
                        // case lands in the JSONException branch.
                        if ((((json.getInt("s")) == 0) && json.getString("m") != null && (json.getString("m").length() > 0)))
                            paymentPresenterInterface.onFailureReseller(error.networkResponse.statusCode, json.getString("m"));
                        else {
                            paymentPresenterInterface.onFailureReseller(500, context.getResources().getString(R.string.error_try_again));
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        paymentPresenterInterface.onFailureReseller(500, e.getMessage());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        paymentPresenterInterface.onFailureReseller(500, e.getMessage());
                    }
                } else {
                    paymentPresenterInterface.onFailureReseller(500, context.getResources().getString(R.string.error_try_again));
                }
            });
            builder.setRequestBody(jsonObject.toString());
            APIRequest request = builder.build();
            request.setTag(TAG);
            VolleyUtil.getInstance(MelrovexApplication.getInstance()).addToRequestQueue(request);
        } else {
            paymentPresenterInterface.onFailureReseller(101, context.getResources().getString(R.string.noNetwork));
        }
    }

    @Override
    public void onSuccessReseller(ResellerResponseBody body) {

    }

    @Override
    public void getWidgets(Context mContext, String productId, String widgetId) {

        try {

            APIRequest.Builder builder = new APIRequest.Builder<>(context, Request.Method.POST, WidgetProductsResponseBody.class, URLConstants.getDorvanexResolvedUrl(URLConstants.GET_WIDGET_PRODUCTS_END_POINT), new Response.Listener<WidgetProductsResponseBody>() {
                @Override
                public void onResponse(WidgetProductsResponseBody widgetProductsResponseBody) {
                    paymentPresenterInterface.hideProgressDialog();

                    // Success needs s of 1, a present d and a non-empty product list. Otherwise
                    // the reply's m is toasted.
                    if (widgetProductsResponseBody.s == 1 && widgetProductsResponseBody.d != null && widgetProductsResponseBody.d.products != null && widgetProductsResponseBody.d.products.size() > 0) {
                        paymentPresenterInterface.onSuccessWidget(widgetProductsResponseBody);
                    } else {
                        Toast.makeText(mContext, widgetProductsResponseBody.m, Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                // Error ladder, shared by the three notes calls below. Only a non-empty body
                // reaches the switch, and it must be JSON. 400, 401 and 402 toast "m" or Volley's
                // message. 404, 500 and 501 toast something_went_wrong. 502 and 503 toast
                // network_timeout. Other statuses show nothing. A body that is not JSON toasts
                // something_went_wrong. A missing or empty body toasts Volley's message.
                @Override
                public void onErrorResponse(VolleyError error) {

                    paymentPresenterInterface.hideProgressDialog();
                    if (error != null && error.networkResponse != null && error.networkResponse.data != null) {

                        if (error.networkResponse.data.length > 0) {
                            String errorBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);

                            if (errorBody.length() > 0) {
                                try {

                                    JSONObject jsonObject1 = new JSONObject(errorBody);
                                    LogUtils.logD("statusCode===>", "" + error.networkResponse.statusCode);

                                    switch (error.networkResponse.statusCode) {
                                        case 400:
                                            // A missing or empty m toasts Volley's message.
                                            if (jsonObject1.optString("m").length() > 0)
                                                Toast.makeText(mContext, jsonObject1.getString("m"), Toast.LENGTH_LONG).show();
                                            else
                                                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                            break;
                                        case 401:

                                            if (jsonObject1.optString("m").length() > 0)
                                                Toast.makeText(mContext, jsonObject1.getString("m"), Toast.LENGTH_LONG).show();
                                            else
                                                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                            break;
                                        case 402:


                                            if (jsonObject1.optString("m").length() > 0)
                                                Toast.makeText(mContext, jsonObject1.getString("m"), Toast.LENGTH_LONG).show();
                                            else
                                                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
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
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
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

            JSONObject jsonObject = new JSONObject();
            // widgetId must be a decimal int string: "12" goes out as 12. "12a" throws
            // NumberFormatException, which the JSONException catch does not cover, so it reaches
            // the caller. productId goes out as given.
            jsonObject.put("widgetId", Integer.parseInt(widgetId));
            jsonObject.put("productId", productId);

            builder.setRequestBody(jsonObject.toString());
            APIRequest request = builder.build();
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchQuotesNotes(Context mContext, String quoteId) {
        // Uses NetworkUtil rather than Connectivity. When offline, it toasts no_internet instead
        // of showing the no-network dialog.
        if (NetworkUtil.isConnected(mContext)) {

            try {
                APIRequest.Builder builder = new APIRequest.Builder<>(context, Request.Method.POST, NoteDetailsResponseModel.class, URLConstants.getDorvanexResolvedUrl("/api/v1/checkout/getQuoteNotes"), new Response.Listener<NoteDetailsResponseModel>() {
                    @Override
                    public void onResponse(NoteDetailsResponseModel noteDetailsResponseModel) {


                        // Success needs s of 1, d and d.noteDetails. Otherwise the reply's m is
                        // toasted.
                        if (noteDetailsResponseModel != null && noteDetailsResponseModel.s == 1 && noteDetailsResponseModel.d != null && noteDetailsResponseModel.d.noteDetails != null) {
                            paymentPresenterInterface.onSuccessFetchNotes(mContext, noteDetailsResponseModel);
                        } else {
                            Toast.makeText(mContext, noteDetailsResponseModel != null ? noteDetailsResponseModel.m : mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same error ladder as in getWidgets.
                        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {

                            if (error.networkResponse.data.length > 0) {
                                String errorBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);

                                if (errorBody.length() > 0) {
                                    try {

                                        JSONObject jsonObject1 = new JSONObject(errorBody);

                                        switch (error.networkResponse.statusCode) {
                                            case 400:
                                                if (jsonObject1.optString("m").length() > 0)
                                                    Toast.makeText(mContext, jsonObject1.getString("m"), Toast.LENGTH_LONG).show();
                                                else
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                break;
                                            case 401:

                                                if (jsonObject1.optString("m").length() > 0)
                                                    Toast.makeText(mContext, jsonObject1.getString("m"), Toast.LENGTH_LONG).show();
                                                else
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                break;
                                            case 402:


                                                if (jsonObject1.optString("m").length() > 0)
                                                    Toast.makeText(mContext, jsonObject1.getString("m"), Toast.LENGTH_LONG).show();
                                                else
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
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
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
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
                JSONObject jsonObject = new JSONObject();

                // quoteId must parse as an int, so "58" goes out as 58. A non-numeric id throws
                // NumberFormatException, which the JSONException catch does not cover.
                jsonObject.put("quoteId", Integer.parseInt(quoteId));
                builder.setRequestBody(jsonObject.toString());
                APIRequest request = builder.build();
                VolleyUtil.getInstance(context).addToRequestQueue(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void createNotes(Context mContext, String note, String quoteId) {
        // Adds a note to the quote. The connectivity handling, error ladder and quoteId parsing
        // match fetchQuotesNotes.
        if (NetworkUtil.isConnected(mContext)) {

            try {
                APIRequest.Builder builder = new APIRequest.Builder<>(context, Request.Method.POST, AddNoteDetailsResponseModel.class, URLConstants.getDorvanexResolvedUrl("/api/v1/checkout/addOrderNotes"), new Response.Listener<AddNoteDetailsResponseModel>() {
                    @Override
                    public void onResponse(AddNoteDetailsResponseModel noteDetailsResponseModel) {

                        // Success needs s of 1 and a present d. Otherwise the reply's m is
                        // toasted.
                        if (noteDetailsResponseModel != null && noteDetailsResponseModel.s == 1 && noteDetailsResponseModel.d != null && noteDetailsResponseModel.d != null) {
                            paymentPresenterInterface.onSuccessCreatedNotes(mContext, noteDetailsResponseModel);
                        } else {
                            Toast.makeText(mContext, noteDetailsResponseModel != null ? noteDetailsResponseModel.m : mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {

                            if (error.networkResponse.data.length > 0) {
                                String errorBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);

                                if (errorBody.length() > 0) {
                                    try {

                                        JSONObject jsonObject1 = new JSONObject(errorBody);

                                        switch (error.networkResponse.statusCode) {
                                            case 400:
                                                if (jsonObject1.optString("m").length() > 0)
                                                    Toast.makeText(mContext, jsonObject1.getString("m"), Toast.LENGTH_LONG).show();
                                                else
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                break;
                                            case 401:

                                                if (jsonObject1.optString("m").length() > 0)
                                                    Toast.makeText(mContext, jsonObject1.getString("m"), Toast.LENGTH_LONG).show();
                                                else
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                break;
                                            case 402:


                                                if (jsonObject1.optString("m").length() > 0)
                                                    Toast.makeText(mContext, jsonObject1.getString("m"), Toast.LENGTH_LONG).show();
                                                else
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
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
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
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
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("quoteId", Integer.parseInt(quoteId));
                // notes is sent as given. A null note drops the key.
                jsonObject.put("notes", note);
                builder.setRequestBody(jsonObject.toString());
                APIRequest request = builder.build();
                VolleyUtil.getInstance(context).addToRequestQueue(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void updateNotes(Context mContext, String note, String quoteId) {
        // Replaces the quote's note through updateQuoteNotes. The rules for connectivity, errors,
        // quoteId parsing and a null note match createNotes.
        if (NetworkUtil.isConnected(mContext)) {

            try {
                APIRequest.Builder builder = new APIRequest.Builder<>(context, Request.Method.POST, UpdateNoteDetailsResponseModel.class, URLConstants.getDorvanexResolvedUrl("/api/v1/checkout/updateQuoteNotes"), new Response.Listener<UpdateNoteDetailsResponseModel>() {
                    @Override
                    public void onResponse(UpdateNoteDetailsResponseModel noteDetailsResponseModel) {

                        if (noteDetailsResponseModel != null && noteDetailsResponseModel.s == 1 && noteDetailsResponseModel.d != null && noteDetailsResponseModel.d != null) {
                            paymentPresenterInterface.onSuccessUpdateNotes(mContext, noteDetailsResponseModel);
                        } else {
                            Toast.makeText(mContext, noteDetailsResponseModel != null ? noteDetailsResponseModel.m : mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {

                            if (error.networkResponse.data.length > 0) {
                                String errorBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);

                                if (errorBody.length() > 0) {
                                    try {

                                        JSONObject jsonObject1 = new JSONObject(errorBody);

                                        switch (error.networkResponse.statusCode) {
                                            case 400:
                                                if (jsonObject1.optString("m").length() > 0)
                                                    Toast.makeText(mContext, jsonObject1.getString("m"), Toast.LENGTH_LONG).show();
                                                else
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                break;
                                            case 401:

                                                if (jsonObject1.optString("m").length() > 0)
                                                    Toast.makeText(mContext, jsonObject1.getString("m"), Toast.LENGTH_LONG).show();
                                                else
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                break;
                                            case 402:


                                                if (jsonObject1.optString("m").length() > 0)
                                                    Toast.makeText(mContext, jsonObject1.getString("m"), Toast.LENGTH_LONG).show();
                                                else
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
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
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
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
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("quoteId", Integer.parseInt(quoteId));
                jsonObject.put("notes", note);
                builder.setRequestBody(jsonObject.toString());
                APIRequest request = builder.build();
                VolleyUtil.getInstance(context).addToRequestQueue(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    private Response.Listener<CouponModel> getRemoveCouponSuccessCallback(Coupon couponData) {
        return new Response.Listener<CouponModel>() {
            @Override
            public void onResponse(CouponModel couponResponseModel) {
                // On success, couponData is cleared in place: isCouponApplied becomes false and
                // code becomes null.
                if (couponResponseModel != null && couponResponseModel.s == 1) {
                    paymentPresenterInterface.hideProgressDialog();
                    couponData.isCouponApplied = false;
                    couponData.code = null;
                    paymentPresenterInterface.removeCouponCodeSuccess(couponResponseModel.d);

                } else {
                    paymentPresenterInterface.hideProgressDialog();
                    paymentPresenterInterface.removeCouponCodeFailure();
                    FirebaseCrashlytics.getInstance().setCustomKey("source", "removecoupon");
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Remove coupon error" + (couponResponseModel != null)));
                }
            }
        };
    }

    private Response.ErrorListener getRemoveCouponFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                FirebaseCrashlytics.getInstance().setCustomKey("source", "removecoupon");
                FirebaseCrashlytics.getInstance().recordException(error);
                paymentPresenterInterface.hideProgressDialog();
                paymentPresenterInterface.removeCouponCodeFailure();
            }
        };
    }

    @Override
    public void onFailureReseller(int errorCode, String message) {

    }

}
