package com.melrovex.app.features.oba.ui.policy;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.oba.ui.policy.model.PolicyResponseData;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Loads the policy data with a Volley GET and reports the result to the attached view.
 */
public class PolicyPresenter extends BasePresenter<PolicyContract.View> implements PolicyContract.Presenter {


    /**
     * Serves as both the log tag and the request tag set below.
     */
    private static final String TAG = "FaqPresenter";

    @Override
    public void getPolicy(final Context context) {
        // getView() is not null-checked here, so a view must be attached before getPolicy runs.
        getView().showLoadingIndicator();
        try {


            getView().showLoadingIndicator();
            APIRequest<PolicyResponseData> fetchPolicyRequest = new APIRequest.Builder<>(
                    context, Request.Method.GET, PolicyResponseData.class, URLConstants.getResolvedUrl(URLConstants.GET_OBA_POLICY),
                    new Response.Listener<PolicyResponseData>() {
                        @Override
                        public void onResponse(PolicyResponseData response) {

                            // A response can arrive after the view detaches, so this check skips
                            // the UI work in that case.
                            if (getView() != null) {
                                getView().hideLoadingIndicator();
                                getView().showPolicyResponse(response);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorMessageContent = context.getString(R.string.something_went_wrong);
                    OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                    // Any failure in this block is swallowed, including a missing network
                    // response. The hide and toast calls come first so they still run.
                    try {
                        getView().hideLoadingIndicator();
                        getView().showMessage(R.string.error_try_again);
                        String body = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                        Log.i(TAG, "onErrorResponse: \n" + body);
                        JSONObject jsonObject = new JSONObject(body);
                        String errorMessage = jsonObject.getString("m");
                    } catch (Exception e) {

                    }

                }
            }).build();
            fetchPolicyRequest.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(fetchPolicyRequest);
        } catch (Exception rte) {
            FirebaseCrashlytics.getInstance().recordException(rte);
        }
    }


}
