package com.melrovex.app.features.oba.ui.notification;

import android.content.Context;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.oba.ui.notification.model.NotificationData;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Loads notifications with a GET request and hands the result to the view.
 */
public class NotificationPresenter extends BasePresenter<NotificationContract.View> implements NotificationContract.Presenter {
    private static final String TAG = "EarningsPresenter";

    @Override
    public void fetchNotification(Context context, String id) {
        // Any exception while building or queuing the request is logged and recorded in
        // Crashlytics. In that case no callback runs.
        try {
            getView().showLoadingIndicator();

            LogUtils.logE("run: INSIDE API");
            APIRequest mAPIRequest = new APIRequest.Builder<>(context, Request.Method.GET,
                    NotificationData.class,
                    URLConstants.getDorvanexResolvedUrl(URLConstants.GET_NOTIFICATION + id),
                    response -> {
                        // The view may have been detached before the response arrives.
                        if (getView() != null) {
                            getView().hideLoadingIndicator();
                            getView().showNotification( response);
                        }

                    },
                    error -> {
                        String err_400 = context.getString(R.string.something_went_wrong);
                        OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                        // showNotification(null), which shows the empty state, runs only when the
                        // error body parses as JSON with an "m" field. A missing network response
                        // or any other body ends in the catch and leaves the list unchanged.
                        try {
                            getView().hideLoadingIndicator();
                            getView().showMessage(R.string.error_try_again);
                            String errorBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);

                            LogUtils.logE("onErrorResponse: " + "\n" + errorBody);
                            JSONObject jsonObj = new JSONObject(errorBody);
                            String M_RESPONSE = jsonObj.getString("m");
                            getView().showNotification(null);
                            LogUtils.logE("onResponse: " + "INSIDE m RESPONSE" + " " + M_RESPONSE);
                        } catch (Exception e) {
                            LogUtils.logE("onErrorResponse: " + "EXCEPTION" + e.getMessage());
                        }
                    }

            ).build();
            // The tag lets Volley cancel this request by tag.
            mAPIRequest.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(mAPIRequest);
        } catch (Exception e) {
            LogUtils.logE("updateFCM: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
}
