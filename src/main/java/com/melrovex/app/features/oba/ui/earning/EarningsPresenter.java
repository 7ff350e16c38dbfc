package com.melrovex.app.features.oba.ui.earning;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.oba.ui.earning.model.EarningResponseData;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class EarningsPresenter extends BasePresenter<EarningsContract.View> implements EarningsContract.Presenter {

    private static final String TAG = "EarningsPresenter";

    @Override
    public void getEarnings(Context mcontext, String pageid) {
        try {
            getView().showLoadingIndicator();
            LogUtils.logE("run: INSIDE API");
            APIRequest updateTokenRequest = new APIRequest.Builder<EarningResponseData>(mcontext, Request.Method.GET, EarningResponseData.class,
                    URLConstants.getResolvedUrl(URLConstants.GET_EARNING)+"?pageId="+pageid, response -> {
                // The view may be detached by the time the response arrives, so it is checked
                // before use.
                if (getView() != null) {
                    getView().hideLoadingIndicator();
                    getView().showEarnings(response);
                }
            }, (VolleyError error) -> {
                String msg = mcontext.getString(R.string.something_went_wrong);
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());

                try {

                    getView().hideLoadingIndicator();
                    getView().showMessage(R.string.error_try_again);
                    // The error body is parsed as JSON with an "m" field. If there is no network
                    // response, or the body lacks "m", the catch only logs and showEarnings(null)
                    // is not reached.
                    String json = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                    LogUtils.logE("onErrorResponse: \n"+json);
                    JSONObject jsonObject = new JSONObject(json);
                    String m=jsonObject.getString("m");

                    getView().showEarnings(null);
                    LogUtils.logE("onResponse: INSIDE m RESPONSE "+m);

                } catch (Exception e) {
                    LogUtils.logE("onErrorResponse: EXCEPTION" +e.getMessage());
                }
            }).build();

            // The TAG lets the request queue identify requests made by this presenter.
            updateTokenRequest.setTag(TAG);
            VolleyUtil.getInstance(mcontext).addToRequestQueue(updateTokenRequest);
        } catch (Exception e) {
            LogUtils.logE("updateFCM: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
           // Failures while building or queuing the request are recorded in Crashlytics instead of
           // being thrown to the caller.
           FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


}
