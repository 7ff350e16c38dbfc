package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.melrovex.app.features.account.myaccount.models.shared.MySharedResponseBody;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

/**
 * Posts the customer id to fetch shared products and forwards the result to a MySharedIntractor.
 */
public class MySharedPresentrator {
    private String TAG = "MySharedPresentrator";
    Context mContext;
    MySharedIntractor mySharedIntractor;
    public MySharedPresentrator(Context context, MySharedIntractor mySharedIntractor) {
        this.mContext = context;
        this.mySharedIntractor = mySharedIntractor;
    }

    public void  fetchSharedProduct(String customerId)
    {
        try{
            // When offline, onFailure is called with code 500 and a fixed message, and no request
            // is made.
            if (Connectivity.isConnected(mContext)) {
                JSONObject jsonObject = new JSONObject();

                APIRequest.Builder builder = new APIRequest.Builder<>(mContext, Request.Method.POST,
                        MySharedResponseBody.class, URLConstants.getDorvanexResolvedUriBuilder(URLConstants.FETCH_SHARED_PRODUCT_END_POINT).toString(),
                        wishListModel -> {
                            Log.d("onSuccessSharedUrl===>", wishListModel.toString());
                            mySharedIntractor.onSuccess(wishListModel);
                        }, error -> {
                    if (error != null) {
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            mySharedIntractor.onFailure(error.networkResponse.statusCode, new String(error.networkResponse.data));
                        } else {
                            // If there is no response body and no error message, a fixed message
                            // is sent with code 500.
                            if (error.getMessage() != null && error.getMessage().length() != 0) {
                                mySharedIntractor.onFailure(error.networkResponse != null ? error.networkResponse.statusCode : 500, error.getMessage());
                            } else {
                                mySharedIntractor.onFailure(500, "Something wrong with internet connection. \n Please try after some time.");
                            }
                        }
                    } else {
                        mySharedIntractor.onFailure(500, "Something wrong with internet connection. \\n Please try after some time.");
                    }
                });

                // The body is filled after the builder exists; setRequestBody below copies it into
                // the request, so the put must come first.
                jsonObject.put("customerId", customerId);
                builder.setRequestBody(jsonObject.toString());
                Log.i(TAG, "addProductToWishList jsonObject\n" + jsonObject);
                APIRequest request = builder.build();
                request.setTag(TAG);
                VolleyUtil.getInstance(mContext).addToRequestQueue(request);
            } else {
                mySharedIntractor.onFailure(500, "Something wrong with internet connection. \n Please try after some time.");
            }
        }catch (Exception e){
            // Any exception in this method, including a JSONException from put, is only logged to
            // Crashlytics. The callback is not called.
            FirebaseCrashlytics.getInstance().log(e.toString());
        }
    }
}
