package com.melrovex.app.features.oba.ui.helpSupport;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class FaqPresenter extends BasePresenter<FaqContract.View>
        implements FaqContract.Presenter {

    private static final String TAG = "FaqPresenter";

    @Override
    public void getFaq(Context context) {
        // Callers get the loading indicator before any request is built.
        getView().showLoadingIndicator();
        try {
            getView().showLoadingIndicator();
            String url = URLConstants.getResolvedUrl(URLConstants.GET_OBA_FAQS);
            // Volley delivers both callbacks on the main thread, so they may touch views.
            APIRequest mWishListRequested = new APIRequest.Builder<>(context, Request.Method.GET,FaqResponseData.class,url, resp -> {
                // The view may be detached before the response arrives, so the callbacks run only
                // while it is attached.
                if (getView() != null) {
                    getView().hideLoadingIndicator();
                    getView().showFaqResponse(resp);
                }
            }, error -> {
                String errorMessage = context.getString(R.string.something_went_wrong);
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                try {
                    // The error toast is shown before the body is parsed, so it still appears when
                    // parsing fails. When networkResponse is null, the exception is caught below.
                    getView().hideLoadingIndicator();
                    getView().showMessage(R.string.error_try_again);
                    String errorResponse = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    JSONObject errorObj = new JSONObject(errorResponse);
                    errorObj.getString("m");
                } catch (Exception e) {
                }
            })
                    .build();

            // The tag lets the request queue cancel this request by tag.
            mWishListRequested.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(mWishListRequested);

        } catch (Exception e) {
            // A failure while building or queueing the request is logged and recorded, not thrown
            // to the caller.
            Log.i(TAG, "updateFCM: Exception" + e.getMessage());
            LogUtils.logE(TAG, e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
}
