package com.melrovex.app.features.purchase.payment.interactor;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.base.NetworkUtil;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductParent;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.ExpectedDeliveryResponse;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.WidgetProductsResponseBody;
import com.melrovex.app.features.purchase.payment.presenter.PaymentSuccessPresenter;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the payment-success screen's network calls on the shared Volley queue. Order,
 * similar-product and delivery results go to the presenter. Widget and note calls also show their
 * own errors as Toasts, and they do not always reach the presenter.
 */
public class PaymentSuccessInteractorImpl implements PaymentSuccessInteractor {

    private static final String TAG = "PaymentSucessInteractor";
    /**
     * Set once in the constructor. Every listener built here calls it when a response arrives, so
     * it must stay usable until queued requests finish.
     */
    private PaymentSuccessPresenter presenter;

    public PaymentSuccessInteractorImpl(PaymentSuccessPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Posts the order id to the delivery-info endpoint. The result comes back through
     * onOrderDetailsFetched, and a failed request comes back through onOrderDetailsFailure.
     */
    @Override
    public void fetchOrderDetails(String orderId, String greaterThan) {
        try {
            if (Connectivity.isConnected(MelrovexApplication.getInstance())) {
                // Resolved through the builder variant and turned into a string.
                // retrieveDeliveryInformation resolves the same endpoint constant with
                // getResolvedUrl instead, so the two calls may reach different hosts.
                String url = URLConstants.getDorvanexResolvedUriBuilder(URLConstants.DELIVERY_INFO).toString();
                Log.i(TAG, "orderdetails: URL\n" + url);

                APIRequest.Builder builder = new APIRequest.Builder(MelrovexApplication.getInstance(),
                        Request.Method.POST, ExpectedDeliveryResponse.class, url, getOrderSuccessCallback(), getOrderFailureCallback());

                // orderId is sent as a JSON string, not parsed to a number as the note calls do.
                // org.json drops a key whose value is null, so a null orderId sends "{}".
                JSONObject object = new JSONObject();
                object.put("orderId", orderId);
                Log.i(TAG, "orderdetails: request\n" + object);
                builder.setRequestBody(object.toString());
                APIRequest request = builder.build();
                // The tag lets all requests from this class that carry it be cancelled together
                // through Volley's cancelAll(TAG).
                request.setTag(TAG);
                VolleyUtil.getInstance(MelrovexApplication.getInstance()).addToRequestQueue(request);
            } else {
                presenter.onOrderDetailsFailure(MelrovexApplication.getInstance().getString(R.string.noNetwork));
            }
        } catch (Exception e) {
            // Any exception while building or queueing is only logged. The presenter gets no
            // callback, so a screen waiting on it is never told.
            LogUtils.logE(TAG, e.toString());
        }
    }

    /**
     * error.getMessage() may be null when Volley built the error without a message. The presenter
     * must accept a null text.
     */
    private Response.ErrorListener getOrderFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                presenter.onOrderDetailsFailure(error.getMessage());
            }
        };
    }

    private Response.Listener<ExpectedDeliveryResponse> getOrderSuccessCallback() {
        return new Response.Listener<ExpectedDeliveryResponse>() {
            @Override
            public void onResponse(ExpectedDeliveryResponse response) {
                // s == 1 is the only success status. Any other status, or a null body, calls
                // onOrderDetailsFetched(null) and not the failure callback. The presenter must
                // read null as "no delivery estimate".
                if (response != null && response.s == 1) {
                    presenter.onOrderDetailsFetched(response.expectedDelivery);
                } else {
                    presenter.onOrderDetailsFetched(null);
                }
            }
        };
    }

    private Response.ErrorListener getSimilarProductFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                presenter.onSimilarProductsFailure(error.getMessage());
            }
        };
    }

    private Response.Listener<SimilarProductParent> getSimilarProductSuccessCallback() {
        return new Response.Listener<SimilarProductParent>() {
            @Override
            public void onResponse(SimilarProductParent response) {
                // On s == 1 the product list is passed on as it is. It may be empty, and no check
                // is made here.
                if (response != null && response.s == 1) {
                    presenter.onSimilarProductsSuccess(response.similarProductData.products);
                } else {
                    // The server's message m is preferred, even when it is empty. The generic
                    // string is used only when the whole body is null.
                    presenter.onSimilarProductsFailure(response != null ? response.m : MelrovexApplication.getInstance().getString(R.string.something_went_wrong));
                }
            }
        };
    }

    /**
     * Gson's JsonObject throws no checked exception, so this method needs no try block. A null
     * productId is written as {"productId":null}, not dropped.
     */
    @Override
    public void fetchSimilarProducts(String productId) {
        if (Connectivity.isConnected(MelrovexApplication.getInstance())) {
            String url = URLConstants.getDorvanexResolvedUrl(URLConstants.SIMILAR_PRODUCT);
            Log.i(TAG, "getSimilarProduct: URL\n" + url);

            APIRequest.Builder builder = new APIRequest.Builder(MelrovexApplication.getInstance(),
                    Request.Method.POST, SimilarProductParent.class, url, getSimilarProductSuccessCallback(), getSimilarProductFailureCallback());

            JsonObject object = new JsonObject();
            object.addProperty("productId", productId);
            builder.setRequestBody(object.toString());
            APIRequest request = builder.build();
            request.setTag(TAG);
            VolleyUtil.getInstance(MelrovexApplication.getInstance()).addToRequestQueue(request);
        } else {
            presenter.onSimilarProductsFailure(MelrovexApplication.getInstance().getString(R.string.noNetwork));
        }
    }


    /**
     * Asks for the expected delivery of an order with POST and an orderId body. shippingpin is not
     * included in the request. Both success and failure land in the onDeliveryInformation*
     * callbacks.
     */
    @Override
    public void retrieveDeliveryInformation(String orderId, String shippingpin) {
        if (Connectivity.isConnected(MelrovexApplication.getInstance())) {
            String url = URLConstants.getResolvedUrl(URLConstants.DELIVERY_INFO);
            Log.i(TAG, "DeliveryInfo: URL\n" + url);
            JsonObject object = new JsonObject();
            object.addProperty("orderId", orderId);

            APIRequest.Builder builder = new APIRequest.Builder(MelrovexApplication.getInstance(),
                    Request.Method.POST, ExpectedDeliveryResponse.class, url, getDeliverySuccessCallback(), getDeliveryFailureCallback());

            builder.setRequestBody(object.toString());
            APIRequest request = builder.build();
            request.setTag(TAG);

            VolleyUtil.getInstance(MelrovexApplication.getInstance()).addToRequestQueue(request);
        } else {
            presenter.onDeliveryInformationFailure(MelrovexApplication.getInstance().getString(R.string.noNetwork));
        }
    }

    /**
     * Posts a widget id and a product id to the widget-products endpoint. No connectivity check is
     * made, so offline failures arrive through the error listener below.
     */
    @Override
    public void getWidgets(final Context mContext, String productId, String pageId) {
        try {
            String url = URLConstants.getDorvanexResolvedUrl(URLConstants.GET_WIDGET_PRODUCTS_END_POINT);

            JSONObject jsonObject = new JSONObject();
            // pageId and productId must be plain decimal integers, and they are sent as JSON
            // numbers: "12" becomes 12. A null or non-numeric value such as "12a" throws
            // NumberFormatException. The catch below handles only JSONException, so that exception
            // reaches the caller and nothing is queued.
            jsonObject.put("widgetId", Integer.parseInt(pageId));
            jsonObject.put("productId", Integer.parseInt(productId));

            APIRequest.Builder builder = new APIRequest.Builder<>(mContext,
                    Request.Method.POST, WidgetProductsResponseBody.class, url, new Response.Listener<WidgetProductsResponseBody>() {
                @Override
                public void onResponse(WidgetProductsResponseBody response) {
                    // The presenter is called only when s == 1 and d holds at least one product.
                    // If s != 1, d is null, or the list is empty, the server's m is shown as a
                    // Toast and the presenter hears nothing.
                    if (response.s == 1) {
                        if (response.d != null) {
                            if (response.d.products != null && response.d.products.size() > 0) {
                                presenter.onSuccessWidget(response);
                            } else {
                                Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Only an error that carries a non-empty response body gets status-specific
                    // handling. Errors with no response, no data, or zero bytes, such as no
                    // connection or a timeout, show Volley's own message.
                    if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                        if (error.networkResponse.data.length > 0) {
                            // The body is decoded as UTF-8 no matter what charset the server
                            // declared.
                            String responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            if (responseBody.length() > 0) {
                                JSONObject errorObject;
                                try {
                                    // The body must be a JSON object. Plain text or an HTML error
                                    // page throws JSONException, which is printed and shows the
                                    // generic message.
                                    errorObject = new JSONObject(responseBody);
                                    // 400, 401 and 402 show the server's m. 404, 500 and 501 show
                                    // the generic message, and 502 and 503 show the timeout
                                    // message. Any other status that carries a body, such as 403
                                    // or 504, shows nothing.
                                    switch (error.networkResponse.statusCode) {
                                        case 400: {
                                            // A missing or empty m falls back to Volley's message.
                                            if (errorObject.optString("m").length() > 0) {
                                                Toast.makeText(mContext, errorObject.getString("m"), Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                        break;
                                        case 401: {
                                            if (errorObject.optString("m").length() > 0) {
                                                Toast.makeText(mContext, errorObject.getString("m"), Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                        break;
                                        case 402: {
                                            if (errorObject.optString("m").length() > 0) {
                                                Toast.makeText(mContext, errorObject.getString("m"), Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                        break;
                                        case 404: {
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                        }
                                        break;
                                        case 500: {
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                        }
                                        break;
                                        case 501: {
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                        }
                                        break;
                                        case 502: {
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                        }
                                        break;
                                        case 503: {
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                        }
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
            builder.setRequestBody(jsonObject.toString());
            APIRequest request = builder.build();
            // This request carries no tag, unlike the ones above, so cancelling by TAG leaves it
            // running.
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Loads the notes saved against an order. When offline, only a no-internet Toast is shown and
     * the presenter is not called.
     */
    @Override
    public void fetchQuotesNotes(Context mContext, String orderId) {
        if (NetworkUtil.isConnected(mContext)) {

            try {
                String url = URLConstants.getDorvanexResolvedUrl("/api/v1/checkout/getOrderNotes");

                JSONObject jsonObject = new JSONObject();
                // orderId must parse as an int, for example "1045" becomes 1045. A
                // NumberFormatException escapes this method because only JSONException is caught.
                jsonObject.put("orderId", Integer.parseInt(orderId));

                APIRequest.Builder builder = new APIRequest.Builder<>(mContext,
                        Request.Method.POST, NoteDetailsResponseModel.class, url, new Response.Listener<NoteDetailsResponseModel>() {
                    @Override
                    public void onResponse(NoteDetailsResponseModel response) {
                        // A null response produces neither a Toast nor a presenter call.
                        if (response != null) {
                            if (response.s == 1) {
                                if (response.d != null) {
                                    // Success needs s == 1, a non-null d and non-null noteDetails.
                                    // The presenter then gets the whole response model together
                                    // with the caller's Context.
                                    if (response.d.noteDetails != null) {
                                        presenter.onSuccessFetchNotes(mContext, response);
                                    } else {
                                        Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Error handling here matches getWidgets. Only a JSON body with status
                        // 400–404, 500–503 produces a status-specific Toast.
                        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                            if (error.networkResponse.data.length > 0) {
                                String responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                if (responseBody.length() > 0) {
                                    JSONObject errorObject;
                                    try {
                                        errorObject = new JSONObject(responseBody);
                                        switch (error.networkResponse.statusCode) {
                                            case 400: {
                                                if (errorObject.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorObject.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                            break;
                                            case 401: {
                                                if (errorObject.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorObject.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                            break;
                                            case 402: {
                                                if (errorObject.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorObject.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                            break;
                                            case 404: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                            case 500: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                            case 501: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                            case 502: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                            case 503: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                            }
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

                builder.setRequestBody(jsonObject.toString());
                APIRequest request = builder.build();
                // Also untagged, so it is not cancelled along with the TAG group.
                VolleyUtil.getInstance(mContext).addToRequestQueue(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds a note to an order. The offline case, the integer orderId rule and the error Toasts are
     * the same as in fetchQuotesNotes.
     */
    @Override
    public void createNotes(Context mContext, String note, String orderId) {
        if (NetworkUtil.isConnected(mContext)) {
            try {
                String url = URLConstants.getDorvanexResolvedUrl("/api/v1/checkout/addOrderNotes");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("orderId", Integer.parseInt(orderId));
                // The note text is sent as given. A null note drops the key, so orderId 7 sends
                // {"orderId":7}.
                jsonObject.put("notes", note);

                APIRequest.Builder builder = new APIRequest.Builder<>(mContext,
                        Request.Method.POST, AddNoteDetailsResponseModel.class, url, new Response.Listener<AddNoteDetailsResponseModel>() {
                    @Override
                    public void onResponse(AddNoteDetailsResponseModel response) {
                        if (response != null) {
                            if (response.s == 1) {
                                // With s == 1 and a non-null d the presenter is always called. The
                                // inner else branch cannot be reached, because it tests the same
                                // condition.
                                if (response.d != null) {
                                    if (response.d != null) {
                                        presenter.onSuccessCreatedNotes(mContext, response);
                                    } else {
                                        Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // A null response here also produces no Toast and no callback.
                                Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                            if (error.networkResponse.data.length > 0) {
                                String responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                if (responseBody.length() > 0) {
                                    JSONObject errorObject;
                                    try {
                                        errorObject = new JSONObject(responseBody);
                                        switch (error.networkResponse.statusCode) {
                                            case 400: {
                                                if (errorObject.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorObject.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                            break;
                                            case 401: {
                                                if (errorObject.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorObject.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                            break;
                                            case 402: {
                                                if (errorObject.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorObject.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                            break;
                                            case 404: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                            case 500: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                            case 501: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                            case 502: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                            case 503: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                            }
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

                builder.setRequestBody(jsonObject.toString());
                APIRequest request = builder.build();
                VolleyUtil.getInstance(mContext).addToRequestQueue(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Replaces an order's note through the updateQuoteNotes endpoint. The body is the same as in
     * createNotes: an integer orderId plus the notes text.
     */
    @Override
    public void updateNotes(Context mContext, String note, String orderId) {
        if (NetworkUtil.isConnected(mContext)) {


            try {
                String url = URLConstants.getDorvanexResolvedUrl("/api/v1/checkout/updateQuoteNotes");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("orderId", Integer.parseInt(orderId));
                jsonObject.put("notes", note);

                APIRequest.Builder builder = new APIRequest.Builder<>(mContext,
                        Request.Method.POST, UpdateNoteDetailsResponseModel.class, url, new Response.Listener<UpdateNoteDetailsResponseModel>() {
                    @Override
                    public void onResponse(UpdateNoteDetailsResponseModel response) {
                        if (response != null) {
                            if (response.s == 1) {
                                // As in createNotes, a non-null d is the only content check before
                                // the presenter is called.
                                if (response.d != null) {
                                    if (response.d != null) {
                                        presenter.onSuccessUpdateNotes(mContext, response);
                                    } else {
                                        Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                            if (error.networkResponse.data.length > 0) {
                                String responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                if (responseBody.length() > 0) {
                                    JSONObject errorObject;
                                    try {
                                        errorObject = new JSONObject(responseBody);
                                        switch (error.networkResponse.statusCode) {
                                            case 400: {
                                                if (errorObject.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorObject.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                            break;
                                            case 401: {
                                                if (errorObject.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorObject.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                            break;
                                            case 402: {
                                                if (errorObject.optString("m").length() > 0) {
                                                    Toast.makeText(mContext, errorObject.getString("m"), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                            break;
                                            case 404: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                            case 500: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                            case 501: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                            case 502: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                            case 503: {
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                            }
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

                // The body is attached after the listeners are set, and the request is queued
                // without a tag.
                builder.setRequestBody(jsonObject.toString());
                APIRequest request = builder.build();
                VolleyUtil.getInstance(mContext).addToRequestQueue(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Logs the failure, then forwards Volley's message, which may be null, to the presenter.
     */
    private Response.ErrorListener getDeliveryFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logE(TAG, "Error:" + error.getMessage());
                presenter.onDeliveryInformationFailure(error.getMessage());
            }
        };
    }

    private Response.Listener<ExpectedDeliveryResponse> getDeliverySuccessCallback() {
        return new Response.Listener<ExpectedDeliveryResponse>() {
            @Override
            public void onResponse(ExpectedDeliveryResponse response) {
                // Success needs s == 1, a non-null expectedDelivery, and supported == 1. For
                // example, s = 1 with supported = 0 takes the failure path with the server's m,
                // even though the request succeeded.
                if (response != null && response.s == 1 && response.expectedDelivery != null && response.expectedDelivery.supported == 1) {
                    presenter.onDeliveryInformationSuccess(response.expectedDelivery);
                } else {
                    // The failure text is the server's m, which may be null or empty. The generic
                    // string is used only when the body itself is null.
                    presenter.onDeliveryInformationFailure(response != null ? response.m : MelrovexApplication.getInstance().getString(R.string.something_went_wrong));
                }
            }
        };
    }
}
