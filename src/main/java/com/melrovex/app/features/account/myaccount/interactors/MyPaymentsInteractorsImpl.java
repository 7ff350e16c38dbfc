package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.ResellerPaymentDetailsRespone;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.DialogUtil;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a paged request for reseller payment details and passes the outcome to the
 * MyPaymentsInteractors callback.
 */
public class MyPaymentsInteractorsImpl {

    private final String TAG = "MyPaymentsInteractorsImpl";

    private Context mContext;
    private MyPaymentsInteractors intractor;

    public MyPaymentsInteractorsImpl(Context mContext, MyPaymentsInteractors intractor) {
        this.mContext = mContext;
        this.intractor = intractor;
    }

    /**
     * Fetch My Bank Details
     *
     * @param customerId customerId
     */
    public void fetchBankDetails(String customerId, String perPage, int pageId) {
        // When offline, only the no-network dialog is shown; the callback is not called and no
        // request is queued.
        if (Connectivity.isConnected(mContext)) {
            String url = URLConstants.getDorvanexResolvedUrl(URLConstants.RESELLER_PAYMENT_DETAILS_END_POINT);

            APIRequest.Builder builder = new APIRequest.Builder<>(mContext,
                    Request.Method.POST,
                    ResellerPaymentDetailsRespone.class, url,
                    respone -> {
                        intractor.onSuccessGetBankDetails(respone);
                    },
                    error -> {
                        if (error != null && error.networkResponse != null && error.networkResponse.data != null && error.networkResponse.data.toString() != null && error.networkResponse.data.toString().length() > 0) {
                            try {
                                // Error bodies are read as UTF-8 JSON. A non-empty "m" field
                                // becomes the message, and the HTTP status code is kept.
                                String errorJson = new String(error.networkResponse.data, "utf-8");
                                JSONObject errorObject = new JSONObject(errorJson);
                                if (errorObject.getString("m") != null && errorObject.getString("m").length() > 0) {
                                    intractor.onFailureGetBankDetails(error.networkResponse.statusCode, errorObject.getString("m"));
                                } else {
                                    // An empty "m" falls back to the generic retry text with code
                                    // 500.
                                    intractor.onFailureGetBankDetails(500, mContext.getResources().getString(R.string.error_try_again));
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                // Code 501 marks an error body whose bytes could not be decoded.
                                intractor.onFailureGetBankDetails(501, mContext.getResources().getString(R.string.error_try_again));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                intractor.onFailureGetBankDetails(500, mContext.getResources().getString(R.string.error_try_again));
                            }

                        } else {
                            intractor.onFailureGetBankDetails(500, mContext.getResources().getString(R.string.error_try_again));
                        }
                    }
            );
            JSONObject paramsJSON = new JSONObject();
            try {
                paramsJSON.put("customerId", customerId);
                // perPage must be a decimal integer string. Otherwise Integer.parseInt throws
                // NumberFormatException, which the JSONException catch does not handle.
                paramsJSON.put("perPage", Integer.parseInt(perPage));
                paramsJSON.put("pageId", pageId);

                LogUtils.logD("MyPaymentsInteractorsImpl fetchPaymentDetails====>", paramsJSON.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            builder.setRequestBody(paramsJSON.toString());
            APIRequest request = builder.build();
            // The class-name tag lets the queue cancel all of these requests together.
            request.setTag(TAG);
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
        } else {
            DialogUtil.showNoNetworkAlert(mContext);
        }
    }

}
