package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.bank.GetBankResponseBody;
import com.melrovex.app.features.account.myaccount.models.bank.RemoveBankDetailsResponseBody;
import com.melrovex.app.features.base.NetworkUtil;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists and deletes a customer's saved bank accounts. Every reported outcome goes back through
 * MyBankListPresentor.
 */
public class MyBankListIntractorImpl implements MyBankListIntractor {
    private Context mContext;
    private MyBankListPresentor presentor;
    public MyBankListIntractorImpl(Context mContext, MyBankListPresentor presentor) {
        this.mContext = mContext;
        this.presentor=presentor;
    }
    @Override
    public void fetchBankDetails( String customerId) {
        // When offline, only a long toast is shown. No request is made and the presenter gets no
        // callback.
        if (NetworkUtil.isConnected(mContext)) {
            // The list is fetched with a POST whose body holds the customer id, not with a query
            // on a GET.
            String url = URLConstants.getResolvedUriBuilder(URLConstants.GET_BANK_DETAILS_LIST_END_POINT).toString();
            APIRequest.Builder builder = new APIRequest.Builder<>(
                    mContext,
                    Request.Method.POST,
                    GetBankResponseBody.class,
                    url,
                    response -> presentor.onSuccessResponseBankDetails(response),
                    error -> {
                        // Failures without an HTTP response, such as timeouts, reach no callback.
                        if (error != null && error.networkResponse != null) {
                            String data;
                            if (error.networkResponse.data != null && error.networkResponse.data.length > 0) {
                                data = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            } else {
                                data = "no data found";
                            }
                            JSONObject json = null;
                            try {
                                json = new JSONObject(data);
                                // For 400–402 the server's "m" text is shown. 404, 500 and 502 get
                                // the generic message, and 503 a try-again prompt. Other statuses
                                // are not reported.
                                switch (error.networkResponse.statusCode) {
                                    case 400:
                                        presentor.onFailure(error.networkResponse.statusCode, json.getString("m"));
                                        break;
                                    case 401:
                                        presentor.onFailure(error.networkResponse.statusCode,json.getString("m"));
                                        break;
                                    case 402:
                                        presentor.onFailure(error.networkResponse.statusCode, json.getString("m"));
                                        break;
                                    case 404:
                                        presentor.onFailure(error.networkResponse.statusCode, mContext.getString(R.string.something_went_wrong));
                                        break;
                                    case 500:
                                        presentor.onFailure(error.networkResponse.statusCode, mContext.getString(R.string.something_went_wrong));
                                        break;
                                    case 502:
                                        presentor.onFailure(error.networkResponse.statusCode, mContext.getString(R.string.something_went_wrong));
                                        break;
                                    case 503:
                                        presentor.onFailure(error.networkResponse.statusCode,mContext.getString(R.string.error_try_again));
                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                                presentor.onFailure(error.networkResponse.statusCode, mContext.getString(R.string.something_went_wrong));
                            }
                        }
                    });
            JSONObject jsonObject = new JSONObject();
            try {
                // The customer id is read from stored preferences.
                jsonObject.put("customerId", PreferenceManager.getInstance(mContext).getCustomerId());
                builder.setRequestBody(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            APIRequest request = builder.build();
            // Tagging by URL lets every queued request to this endpoint be cancelled together.
            request.setTag(url);
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
        }

    @Override
    public void removeBankDetails(int bankId) {
        // Uses the same offline handling and error mapping as fetchBankDetails, but on the delete
        // endpoint.
        if (NetworkUtil.isConnected(mContext)) {
            String url = URLConstants.getResolvedUriBuilder(URLConstants.DELETE_BANK_DETAILS_LIST_END_POINT).toString();
            APIRequest.Builder builder = new APIRequest.Builder<>(
                    mContext,
                    Request.Method.POST,
                    RemoveBankDetailsResponseBody.class,
                    url,
                    response -> presentor.onSuccessResponseRemoveBankDetails(response),
                    error -> {
                        if (error != null && error.networkResponse != null) {
                            String data;
                            if (error.networkResponse.data != null && error.networkResponse.data.length > 0) {
                                data = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            } else {
                                data = "no data found";
                            }
                            JSONObject json = null;
                            try {
                                json = new JSONObject(data);
                                switch (error.networkResponse.statusCode) {
                                    case 400:
                                        presentor.onFailure(error.networkResponse.statusCode, json.getString("m"));
                                        break;
                                    case 401:
                                        presentor.onFailure(error.networkResponse.statusCode,json.getString("m"));
                                        break;
                                    case 402:
                                        presentor.onFailure(error.networkResponse.statusCode, json.getString("m"));
                                        break;
                                    case 404:
                                        presentor.onFailure(error.networkResponse.statusCode, mContext.getString(R.string.something_went_wrong));
                                        break;
                                    case 500:
                                        presentor.onFailure(error.networkResponse.statusCode, mContext.getString(R.string.something_went_wrong));
                                        break;
                                    case 502:
                                        presentor.onFailure(error.networkResponse.statusCode, mContext.getString(R.string.something_went_wrong));
                                        break;
                                    case 503:
                                        presentor.onFailure(error.networkResponse.statusCode,mContext.getString(R.string.error_try_again));
                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                                presentor.onFailure(error.networkResponse.statusCode, mContext.getString(R.string.something_went_wrong));
                            }
                        }
                    });
            JSONObject jsonObject = new JSONObject();
            try {
                // bankId is sent as a JSON number, unlike the string id sent on update.
                jsonObject.put("bankId", bankId);
                builder.setRequestBody(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            APIRequest request = builder.build();
            // The delete endpoint URL is the tag, so pending removals can be cancelled as a group.
            request.setTag(url);
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }
}
