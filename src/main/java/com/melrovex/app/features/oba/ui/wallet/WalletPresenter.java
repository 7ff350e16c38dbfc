package com.melrovex.app.features.oba.ui.wallet;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.oba.ui.wallet.model.WalletInfo;
import com.melrovex.app.features.oba.ui.wallet.model.WalletResponseData;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the wallet screens. Every request carries TAG, so the Volley queue can cancel them
 * together by tag.
 */
public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {
    public static final String TAG = "WalletPresenter";

    /**
     * Sends a POST for one page of wallet transactions. When a view is attached, every failure
     * ends with setWalletData(null), whether or not the error body parses.
     */
    @Override
    public void getWalletData(Context context, String offSet,String viewType) {
        try {
            LogUtils.logE("run: INSIDE API");
            APIRequest.Builder builder = new APIRequest.Builder<>(context, Request.Method.POST,
                    WalletResponseData.class, URLConstants.getDorvanexResolvedUrl(URLConstants.GET_WALLET_DATA),
                    response -> {
                        // The response can arrive after the view has detached, so UI calls are
                        // skipped then.
                        if(getView()!=null) {
                            getView().hideLoadingIndicator();
                            getView().setWalletData(response);
                        }
                    }, error -> {
                String custom_errors = context.getString(R.string.something_went_wrong);
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                // Anything below may throw: networkResponse is null when there was no HTTP
                // response, the body may not be JSON, or "m" may be missing. The catch still
                // clears the list.
                try {
                    getView().hideLoadingIndicator();
                    getView().showMessage(R.string.error_try_again);
                    String res = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    LogUtils.logE("onErrorResponse: \n" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    // getString throws JSONException when "m" is absent, which sends control to
                    // the catch.
                    String message = jsonObject.getString("m");
                    getView().setWalletData(null);
                    LogUtils.logE("onResponse: INSIDE m RESPONSE " + message);
                } catch (Exception e) {
                    LogUtils.logE("onErrorResponse: EXCEPTION" + e.getMessage());
                    // The catch is also reached when getView() returned null above, so the view is
                    // checked again before use.
                    if (isViewAttached()) {
                        getView().setWalletData(null);
                    }
                }
            });
            // The body carries paging and filter fields; see getJsonObject.
            builder.setRequestBody(getJsonObject(context,offSet,viewType).toString());
            APIRequest apiRequest = builder.build();
            apiRequest.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(apiRequest);
        } catch (Exception e) {
            LogUtils.logE("getWalletData: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends a GET for the wallet instructions. On failure it tries to show the bundled fallback
     * below.
     */
    @Override
    public void getWalletInfo(Context context) {
        try {
            LogUtils.logE("run: INSIDE API");
            APIRequest apiRequest = new APIRequest.Builder<>(context, Request.Method.GET,
                    WalletInfo.class, URLConstants.getDorvanexResolvedUrl(URLConstants.GET_WALLET_INSTRUSTIONS),
                    response -> {
                        if(getView()!=null) {
                            getView().hideLoadingIndicator();
                            getView().setWalletInfo(response);
                        }
                    }, error -> {
                String custom_errors = context.getString(R.string.something_went_wrong);
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                try {
                    getView().hideLoadingIndicator();
                    getView().showMessage(R.string.error_try_again);
                    // Fallback wallet info shown when the request fails
                    String s = "{\n" +
                            "  \"s\": 1,\n" +
                            "  \"meta\": null,\n" +
                            "  \"m\": \"WalletInfo\",\n" +
                            "  \"d\": {\n" +
                            "    \"walletInfoHeaders\": [\n" +
                            "      {\n" +
                            "        \"imageResources\": \"1\",\n" +
                            "        \"title\": \"Instant Checkout\",\n" +
                            "        \"description\": \"Instant checkout & fastest way to checkout\"\n" +
                            "      },\n" +
                            "      {\n" +
                            "        \"imageResources\": \"2\",\n" +
                            "        \"title\": \"Fastest Refunds\",\n" +
                            "        \"description\": \"Get you refunds way faster in wallet\"\n" +
                            "      },\n" +
                            "      {\n" +
                            "        \"imageResources\": \"3\",\n" +
                            "        \"title\": \"Consolidated Money\",\n" +
                            "        \"description\": \"Refunds, Rewards, & Cash backs all in one place\"\n" +
                            "      },\n" +
                            "      {\n" +
                            "        \"imageResources\": \"4\",\n" +
                            "        \"title\": \"Much More Benefits\",\n" +
                            "        \"description\": \"More Benefits and offer using wallet\"\n" +
                            "      }\n" +
                            "    ],\n" +
                            "    \"walletInfoBullets\": [\n" +
                            "      \"1. Wallet amount cannot be cancelled or transferred to another account.\",\n" +
                            "      \"2. Coin cannot be withdrawn in the form of cash or transferred to any bank account.\",\n" +
                            "      \"3. Money can be withdrawn in the form of cash or transferred to any bank account.\",\n" +
                            "      \"4. It cannot be used to purchase Gift Cards.\",\n" +
                            "      \"5. Coin have expiry but money does not have.\"\n" +
                            "    ],\n" +
                            "    \"walletInfoWebLink\": \"https://www.shop.example/obr/faq.html\"\n" +
                            "  }\n" +
                            "}";
                    // The fallback is parsed with Gson into the same WalletInfo model, so its keys
                    // must match that model's fields. It is shown before the error body is read,
                    // so a missing or non-JSON body only skips the log below.
                    getView().setWalletInfo(new Gson().fromJson(s, WalletInfo.class));
                    String res = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    LogUtils.logE("onErrorResponse: \n" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    String message = jsonObject.getString("m");
                    LogUtils.logE("onResponse: INSIDE m RESPONSE " + message);
                } catch (Exception e) {
                    LogUtils.logE("onErrorResponse: EXCEPTION" + e.getMessage());
                }
            }).build();
            apiRequest.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(apiRequest);
        } catch (Exception e) {
            LogUtils.logE("updateFCM: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Builds the list request body. perPage is always 20. pageId, viewType and customerId are
     * added only when non-empty. For example, offSet "2", an empty viewType and customer "c1" give
     * {"perPage":20,"pageId":"2","customerId":"c1"}. A JSONException is swallowed and whatever was
     * already put is returned.
     */
    private JSONObject getJsonObject(Context context, String offSet,String viewType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("perPage",20);

            // The customer id is read from preferences and left out of the body when it is empty.
            String token = PreferenceManager.getInstance(context).getCustomerId();

            if (!TextUtils.isEmpty(offSet))
                jsonObject.put("pageId", offSet);

            if (!TextUtils.isEmpty(viewType))
                jsonObject.put("viewType", viewType);

            if (!TextUtils.isEmpty(token))
                jsonObject.put("customerId", token);


            LogUtils.logE("JSon: jsonObject\n" + jsonObject);
        } catch (JSONException e) {
            LogUtils.logE("run:");
        }

        return jsonObject;

    }
}
