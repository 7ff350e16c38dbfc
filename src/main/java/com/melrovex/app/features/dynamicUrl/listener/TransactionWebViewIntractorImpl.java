/*
 * Posts a payment outcome to the server and passes the server's reply on to a
 * TransactionWebViewIntractor. Each public method first checks connectivity, then picks a URL from
 * res or falls back to a resolved default. It builds a JSON body keyed by orderId and queues a
 * POST through VolleyUtil. Replies arrive later on Volley listeners that call the presenter given
 * to the constructor. The success route can end in either callback, while the failure route ends
 * only in onFailureCallBack. When offline, no request is sent and the noNetwork string is reported
 * at once.
 */
package com.melrovex.app.features.dynamicUrl.listener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductParent;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class TransactionWebViewIntractorImpl {
    private static final String TAG = "TransactionWebViewIntractorImpl";

    /**
     * Receives every outcome and is called without a null check, so callers must pass a non-null
     * presenter.
     */
    TransactionWebViewIntractor presentrator;

    public TransactionWebViewIntractorImpl(TransactionWebViewIntractor presentrator){
        this.presentrator=presentrator;
    }

    /**
     * Reports a failed payment for orderId. The URL is res's "furl" value when non-empty, else the
     * default failure endpoint; res must be non-null because optString is called on it.
     */
    public void onFailureCallBack(JSONObject res,long orderId){
        if (Connectivity.isConnected(MelrovexApplication.getInstance())) {
            String furl=URLConstants.getDorvanexResolvedUrl(URLConstants.PAYMENT_FAILURE_CALLBACK);
            // optString gives an empty string for a missing key, so the length test is what keeps
            // the default URL in that case.
            if(res.optString("furl")!=null&&res.optString("furl").length()!=0){
                furl=res.optString("furl");
            }
            APIRequest.Builder<SimilarProductParent> builder = new APIRequest.Builder<>(MelrovexApplication.getInstance(), com.android.volley.Request.Method.POST, SimilarProductParent.class,furl, getSimilarProductSuccessCallbacks(), getSimilarProductFailureCallback());
            JsonObject request = new JsonObject();
            request.addProperty("orderId",orderId);
            request.addProperty("paymentGateway", "razorpay");
            builder.setRequestBody(request.toString());
            APIRequest<SimilarProductParent> mSimilarProductParentAPIRequest = builder.build();
            mSimilarProductParentAPIRequest.setTag(TAG);
            VolleyUtil.getInstance(MelrovexApplication.getInstance()).addToRequestQueue(mSimilarProductParentAPIRequest);
        } else {
            presentrator.onFailureCallBack(MelrovexApplication.getInstance().getString(R.string.noNetwork));
        }

    }
    /**
     * Reports a completed payment along with the three gateway identifiers. It follows the same
     * URL rule as the failure path but reads "surl", and its reply goes through the listener that
     * can call onSuccessCallBack.
     */
    public void successCallBack(JSONObject res,long orderId,String razorpay_order_id,String razorpay_payment_id,String razorpay_signature){
        if (Connectivity.isConnected(MelrovexApplication.getInstance())) {
            String surl= URLConstants.getDorvanexResolvedUrl(URLConstants.PAYMENT_SUCCESS_CALLBACK);
            if(res.optString("surl")!=null&&res.optString("surl").length()!=0){
                surl=res.optString("surl");
            }
            APIRequest.Builder<SimilarProductParent> builder = new APIRequest.Builder<>(MelrovexApplication.getInstance(), com.android.volley.Request.Method.POST, SimilarProductParent.class,surl, getSimilarProductSuccessCallback(), getSimilarProductFailureCallback());
            JsonObject request = new JsonObject();
            request.addProperty("orderId",orderId);
            // The order id is sent twice, as a number and as text, so 42 gives orderId 42 and udf3
            // "42".
            request.addProperty("udf3",String.valueOf(orderId));
            request.addProperty("razorpay_order_id",razorpay_order_id);
            request.addProperty("razorpay_payment_id",razorpay_payment_id);
            request.addProperty("razorpay_signature",razorpay_signature);
            request.addProperty("paymentGateway", "razorpay");
            builder.setRequestBody(request.toString());
            APIRequest<SimilarProductParent> mSimilarProductParentAPIRequest = builder.build();
            mSimilarProductParentAPIRequest.setTag(TAG);
            VolleyUtil.getInstance(MelrovexApplication.getInstance()).addToRequestQueue(mSimilarProductParentAPIRequest);
        } else {
            presentrator.onFailureCallBack(MelrovexApplication.getInstance().getString(R.string.noNetwork));
        }
    }
    /**
     * Shared by both requests: any Volley error, such as a timeout or an HTTP error status, is
     * reported with the error's message text.
     */
    private Response.ErrorListener getSimilarProductFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                presentrator.onFailureCallBack(error.getMessage());
            }
        };
    }

    private Response.Listener<SimilarProductParent> getSimilarProductSuccessCallback() {
        return new Response.Listener<SimilarProductParent>() {
            @Override
            public void onResponse(SimilarProductParent result) {
                // A reply counts as success only when result is non-null and result.s equals 1,
                // and then result.m is passed on. Otherwise result.m, or the generic error string
                // when result is null, goes to onFailureCallBack.
                if (result != null && result.s == 1) {
                    presentrator.onSuccessCallBack(result.m);
                } else {
                    presentrator.onFailureCallBack((result != null) ? result.m : MelrovexApplication.getInstance().getString(R.string.something_went_wrong));
                }
            }
        };
    }
    // Listener for the payment failure callback: the payment failed, so both branches report failure.
    private Response.Listener<SimilarProductParent> getSimilarProductSuccessCallbacks() {
        return new Response.Listener<SimilarProductParent>() {
            @Override
            public void onResponse(SimilarProductParent result) {
                // Even when result.s equals 1, result.m is still delivered through
                // onFailureCallBack.
                if (result != null && result.s == 1) {
                    presentrator.onFailureCallBack(result.m);
                } else {
                    presentrator.onFailureCallBack((result != null) ? result.m : MelrovexApplication.getInstance().getString(R.string.something_went_wrong));
                }
            }
        };
    }

}
