/*
 * Sends the home screen's network requests and reports each outcome to the presenter passed to the
 * constructor. Every public method checks connectivity first and, when offline, tells the
 * presenter at once without sending anything. Otherwise it builds an APIRequest holding the
 * response class, the resolved URL and a success listener and an error listener, and hands it to
 * send, which tags it and queues it on the shared Volley queue. Success means s equals 1 with a
 * non-null d; anything else goes to the matching failure callback, usually with the server's
 * message m.
 */
package com.melrovex.app.features.discovery.home.homeScreen.homeactivity;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.DataPersonalization;
import com.melrovex.app.features.discovery.productDetail.model.PdpParentPojo;
import com.melrovex.app.features.discovery.search.model.TrendingSearch;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.voice.GenAIActionResponse;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The home screen's requests: the personalised "more options", trending searches (kept for the
 * search screen), a product by its bar code, and the shop assistant's answer to a spoken request.
 * Each result goes back to the presenter.
 */
public class HomeViewInteractor {

    /**
     * Tag for the product and voice requests; the personalisation and trending requests use the
     * tag their caller passes, so that caller can cancel them by that tag.
     */
    private static final String TAG = "HomeViewInteractor";
    private static final String PERSONALIZE_MORE = "/public/2/personalization/more";
    private static final String PRODUCT_DETAIL = "/public/2/catalog/productDetail";
    /**
     * These paths are relative; the first two are resolved by getResolvedUrl, while this one is
     * resolved by getDorvanexResolvedUrl.
     */
    private static final String VOICE_ACTION = "/api/v1/assistant/voiceAction";

    /**
     * Receives every success, failure and offline outcome of the requests below.
     */
    private final HomeViewPresenterInterface presenter;

    public HomeViewInteractor(HomeViewPresenterInterface presenter) {
        this.presenter = presenter;
    }

    /** Envelope of the personalised options. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PersonalizationResponse {
        /**
         * Status of the reply; 1 counts as success.
         */
        @JsonProperty("s")
        public int s;
        /**
         * Server message, passed on as the failure text.
         */
        @JsonProperty("m")
        public String m;
        /**
         * The options handed to the presenter on success.
         */
        @JsonProperty("d")
        public List<DataPersonalization> d;
    }

    /**
     * request is sent as the POST body unchanged. When offline the presenter gets
     * onNoNetworkError, not the personalisation failure callback.
     */
    public void getMoreOmnitureDataResponse(Context context, String request, String tag) {
        if (!Connectivity.isConnected(context)) {
            presenter.onNoNetworkError();
            return;
        }
        APIRequest.Builder<PersonalizationResponse> builder = new APIRequest.Builder<>(context, Request.Method.POST,
                PersonalizationResponse.class, URLConstants.getResolvedUrl(PERSONALIZE_MORE),
                (Response.Listener<PersonalizationResponse>) response -> {
                    // A reply with s 0, or with s 1 but no d, is treated as a failure.
                    if (response != null && response.s == 1 && response.d != null) {
                        presenter.setMoreOmnitureData(response.d);
                    } else {
                        // With no reply at all the failure message is null.
                        presenter.onPersonalizeMoreDataApiFailure(response == null ? null : response.m);
                    }
                }, error -> presenter.onPersonalizeMoreDataApiFailure(error.getMessage()));
        builder.setRequestBody(request);
        send(context, builder.build(), tag);
    }

    /**
     * Offline is reported through the same failure callback as a failed request, not through
     * onNoNetworkError.
     */
    public void getTrendingSearchResponse(Context context, String tag) {
        if (!Connectivity.isConnected(context)) {
            presenter.onTrendingSearchFailure();
            return;
        }
        send(context, new APIRequest.Builder<>(context, Request.Method.GET, TrendingSearch.class,
                URLConstants.getResolvedUrl(URLConstants.TRENDING_SEARCH), (Response.Listener<TrendingSearch>) response -> {
            // The reply is stored as a string in preferences for the search screen to read, and
            // the presenter is told only that it succeeded.
            PreferenceManager.getInstance(context).setTrendSearch(CommonUtils.convertPojoToString(response));
            presenter.onTrendingSearchSuccess();
        }, error -> presenter.onTrendingSearchFailure()).build(), tag);
    }

    /**
     * The bar code is added to the product detail URL as the ean query parameter.
     */
    public void getProductByEan(Context context, String ean) {
        if (!Connectivity.isConnected(context)) {
            presenter.onNoNetworkError();
            return;
        }
        String url = URLConstants.getResolvedUriBuilder(PRODUCT_DETAIL).appendQueryParameter("ean", ean).toString();
        send(context, new APIRequest.Builder<>(context, Request.Method.GET, PdpParentPojo.class, url,
                (Response.Listener<PdpParentPojo>) response -> {
                    if (response != null && response.s == 1 && response.d != null) {
                        // The whole response goes to the presenter, not only its d part.
                        presenter.onPDPSuccess(response);
                    } else {
                        presenter.onPDPFailure();
                    }
                }, error -> presenter.onPDPFailure()).build(), TAG);
    }

    public void requestForVoiceAction(Context context, String message) {
        if (!Connectivity.isConnected(context)) {
            presenter.onNoNetworkError();
            return;
        }
        APIRequest.Builder<GenAIActionResponse> builder = new APIRequest.Builder<>(context, Request.Method.POST,
                GenAIActionResponse.class, URLConstants.getDorvanexResolvedUrl(VOICE_ACTION),
                (Response.Listener<GenAIActionResponse>) response -> {
                    if (response != null && response.s == 1 && response.d != null) {
                        presenter.onSuccessVoiceAction(response.d);
                    } else {
                        presenter.onFailureVoiceAction(response == null ? null : response.m);
                    }
                }, error -> presenter.onFailureVoiceAction(error.getMessage()));
        // The body holds the spoken message and the stored customer id; building it can throw a
        // checked JSONException, in which case no request is sent and the presenter gets the
        // failure instead.
        try {
            builder.setRequestBody(new JSONObject().put("message", message)
                    .put("customerId", PreferenceManager.getInstance(context).getCustomerId()).toString());
        } catch (JSONException e) {
            presenter.onFailureVoiceAction(e.getMessage());
            return;
        }
        send(context, builder.build(), TAG);
    }

    private static void send(Context context, APIRequest<?> request, String tag) {
        // The tag is set before queuing so that requests with that tag can later be cancelled
        // together.
        request.setTag(tag);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }
}
