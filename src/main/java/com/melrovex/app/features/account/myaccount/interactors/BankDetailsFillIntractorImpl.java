package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.bank.AddBankDetailsResponseBody;
import com.melrovex.app.features.account.myaccount.presenters.BankDetailsFillPresentor;
import com.melrovex.app.features.base.NetworkUtil;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds or updates a customer's bank account on the server and reports each outcome to
 * BankDetailsFillPresentor.
 */
public class BankDetailsFillIntractorImpl implements BankDetailsFillIntractor {
    private Context mContext;
    private BankDetailsFillPresentor presentor;
    public BankDetailsFillIntractorImpl(Context mContext, BankDetailsFillPresentor presentor) {
        this.mContext = mContext;
        this.presentor=presentor;
    }
    @Override
    public void addBankDetails(String beneficiary, String bankName,String accountName, String accountNo, String bankIfsc, String branchName, String paypalId) {
        // When offline, no request is built. A long toast is the only feedback, and the presenter
        // receives no callback.
        if (NetworkUtil.isConnected(mContext)) {
            String url = URLConstants.getResolvedUriBuilder(URLConstants.ADD_BANK_DETAILS_LIST_END_POINT).toString();
            APIRequest.Builder builder = new APIRequest.Builder<>(
                    mContext,
                    Request.Method.POST,
                    AddBankDetailsResponseBody.class,
                    url,
                    response -> presentor.onSuccessBankDetail(response),
                    error -> {
                        // Only failures that carry an HTTP response are reported. Timeouts and
                        // connection failures without a response end here with no callback.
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
                                // For 400, 401 and 402 the server's own "m" text is shown. 404,
                                // 500 and 502 get the generic message, and 503 gets a try-again
                                // prompt. Any other status produces no callback, and an unreadable
                                // body gets the generic message.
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
                // The customer id is read from stored preferences, not passed in. The keys are the
                // server's names: accountName goes out as accountHolder and bankIfsc as ifscCode.
                jsonObject.put("customerId", PreferenceManager.getInstance(mContext).getCustomerId());
                jsonObject.put("bankName", bankName);
                jsonObject.put("accountHolder", accountName);
                jsonObject.put("accountNo", accountNo);
                jsonObject.put("ifscCode", bankIfsc);
                jsonObject.put("branchName", branchName);
                LogUtils.logD("addBankDetails===>",jsonObject.toString());
                builder.setRequestBody(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            APIRequest request = builder.build();
            // The endpoint URL serves as the queue tag, so all requests to it can be cancelled as
            // a group.
            request.setTag(url);
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);

        } else {
            // The message comes from resources, so it follows the device language.
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Follows the same flow, error mapping and offline handling as addBankDetails. It posts to the
     * update endpoint and also sends bankId.
     */
    @Override
    public void updateBankDetails(String bankId, String beneficiary, String bankName, String accountName, String accountNo, String bankIfsc, String branchName, String paypalId) {
        if (NetworkUtil.isConnected(mContext)) {
            String url = URLConstants.getResolvedUriBuilder(URLConstants.UPDATE_BANK_DETAILS_LIST_END_POINT).toString();
            APIRequest.Builder builder = new APIRequest.Builder<>(
                    mContext,
                    Request.Method.POST,
                    AddBankDetailsResponseBody.class,
                    url,
                    response -> presentor.onSuccessBankDetail(response),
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
                jsonObject.put("customerId", PreferenceManager.getInstance(mContext).getCustomerId());
                jsonObject.put("bankName", bankName);
                jsonObject.put("accountHolder", accountName);
                jsonObject.put("accountNo", accountNo);
                jsonObject.put("ifscCode", bankIfsc);
                jsonObject.put("branchName", branchName);
                // bankId is sent as a JSON string, exactly as received, while removal sends an
                // int.
                jsonObject.put("bankId",bankId);
                LogUtils.logD("addBankDetails===>",jsonObject.toString());
                builder.setRequestBody(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            APIRequest request = builder.build();
            request.setTag(url);
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
        }
        else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }
}
