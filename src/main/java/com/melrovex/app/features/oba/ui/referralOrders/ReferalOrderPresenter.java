package com.melrovex.app.features.oba.ui.referralOrders;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.oba.ui.referralOrders.model.ReferalOrderResponseData;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Fetches referral orders with one Volley GET tagged with TAG.
 */
public class ReferalOrderPresenter extends BasePresenter<ReferalOrderContract.View> implements ReferalOrderContract.Presenter{

    private static final String TAG = "ReferalOrderPresenter";


    @Override
    public void getReferalOrders(Context context) {
        // Resets the view to its empty state before the request is queued.
        getView().setData(null);

            try {
                getView().showLoadingIndicator();
                Log.i(TAG, "run: INSIDE API");

                APIRequest apiRequest = new APIRequest.Builder<>(
                        context,
                        Request.Method.GET,
                        ReferalOrderResponseData.class,

                        URLConstants.getResolvedUrl(URLConstants.REFERREL_OREDRS),

                        data -> {
                            // The list and loading indicator change only while a view is attached
                            // and the body parsed to a non-null object.
                            if(getView()!=null && data!=null){
                                getView().setData(data);
                                getView().hideLoadingIndicator();
                            }
                        },
                        error -> {
                            context.getString(R.string.something_went_wrong);
                            OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                            try {
                                getView().hideLoadingIndicator();
                                getView().showMessage(R.string.error_try_again);
                                // error.networkResponse is null when no response came back. That
                                // exception, like a missing view or a body without m, ends in the
                                // catch below and is only logged.
                                String responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                LogUtils.logI(TAG, "onErrorResponse: \n" + responseBody);
                                LogUtils.logI(TAG, "onResponse: INSIDE m RESPONSE " + new JSONObject(responseBody).getString("m"));
                            }catch (Exception e){
                                LogUtils.logI(TAG, "onErrorResponse: EXCEPTION" +e.getMessage());
                            }
                        }
                ).build();
                // The tag lets queued requests for this screen be cancelled together.
                apiRequest.setTag(TAG);

                VolleyUtil.getInstance(context).addToRequestQueue(apiRequest);

            } catch (Exception e) {
                // Failures while building or queueing the request are logged and sent to
                // Crashlytics.
                LogUtils.logI(TAG, "updateFCM: Exception" + e.getMessage());
                LogUtils.logE(TAG, e.toString());
                FirebaseCrashlytics.getInstance().recordException(e);
            }

    }



}
