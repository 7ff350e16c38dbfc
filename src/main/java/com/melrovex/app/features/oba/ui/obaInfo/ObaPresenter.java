package com.melrovex.app.features.oba.ui.obaInfo;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.oba.ui.otp.OtpResponseData;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the convert-to-oba POST and passes the parsed OtpResponseData to the view.
 */
public class ObaPresenter extends BasePresenter<ObaContract.View> implements ObaContract.Presenter{

    private static final String TAG = "ObaPresenter";

    @Override
    public void convertToOba(final Context context) {
        getView().showLoadingIndicator();
        try {
            getView().showLoadingIndicator();
        APIRequest.Builder builder = new APIRequest.Builder<>(context, Request.Method.POST,
                OtpResponseData.class,
                URLConstants.getResolvedUrl(URLConstants.CONVERT_TO_OBA),
                otpResponseData -> {

                    // The view may have detached before the response arrives. In that case the
                    // callback does nothing.
                    if (getView() != null) {
                        getView().hideLoadingIndicator();

                        getView().convetToObaResponse(otpResponseData);
                    }
                },
                error -> {
                    String message = context.getString(R.string.something_went_wrong);
                    //track action error
                    OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                    try {
                        getView().hideLoadingIndicator();
                        // The generic retry message is shown before the body is parsed, so a parse
                        // failure still leaves the user a message.
                        getView().showMessage(R.string.error_try_again);

                        // A missing networkResponse or a non-JSON body throws into the empty
                        // catch, leaving the default message.
                        String responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                        JSONObject jsonObject = new JSONObject(responseBody);
                        message = jsonObject.getString("m");
                    } catch (Exception e) {

                    }
                });

        builder.setRequestBody(getJsonObject(context).toString());

        APIRequest request = builder.build();
        // The tag lets queued requests from this presenter be cancelled together.
        request.setTag(TAG);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    } catch (Exception ex) {
        // Failures while building or queueing are logged and reported to Crashlytics instead of
        // propagating.
        LogUtils.logE(TAG, ex.toString());
        FirebaseCrashlytics.getInstance().recordException(ex);
    }
}



    /**
     * The body is {"customerId": id}, or {} when no customer id is stored.
     */
    private JSONObject getJsonObject(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {

            String mobile = PreferenceManager.getInstance(context).getCustomerId();


            if (!TextUtils.isEmpty(mobile)){
                jsonObject.put("customerId", mobile);}


            LogUtils.logE("JSon: jsonObject" + '\n' + jsonObject);
        } catch (JSONException exception) {
            LogUtils.logE("run:");
        }
        return jsonObject;
    }
}
