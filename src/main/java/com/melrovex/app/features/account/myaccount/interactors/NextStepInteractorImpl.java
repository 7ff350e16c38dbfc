package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.NextStep;
import com.melrovex.app.features.account.myaccount.presenters.NextStepsPresenter;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the next steps for a shipment as a JSON array of NextStep and passes them to
 * NextStepsPresenter.
 */
public class NextStepInteractorImpl implements NextStepInteractor {

    private static final String TAG = "NextStepInteractorImpl";

    private final NextStepsPresenter presenter;
    private final Context context;

    public NextStepInteractorImpl(NextStepsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void fetchNextSteps(String customerId, String shipmentId) {
        // Both ids go in the query string, and the GET carries no body.
        String url = URLConstants.getResolvedUriBuilder("/personal/2/users/nextSteps")
                .appendQueryParameter("shipmentId", shipmentId)
                .appendQueryParameter("customerId", customerId)
                .build()
                .toString();

        // The TypeReference keeps the generic list type at runtime, so the array parses into an
        // ArrayList<NextStep>.
        APIRequest request = new APIRequest.Builder<>(context, Request.Method.GET,
                new TypeReference<ArrayList<NextStep>>() {}, url, getNextStepsSuccessCallback(),
                getNextStepsFailureCallback()).build();

        // The full URL is used as the tag, so only requests for the same shipment and customer
        // share one.
        request.setTag(url);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }

    private Response.Listener<ArrayList<NextStep>> getNextStepsSuccessCallback() {
        return new Response.Listener<ArrayList<NextStep>>() {
            @Override
            public void onResponse(ArrayList<NextStep> response) {
                presenter.onNextStepsSuccess(response);
            }
        };
    }

    private Response.ErrorListener getNextStepsFailureCallback() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure is sent to analytics before a message is chosen.
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                try {
                    // A timeout is shown as the no-internet message, and its body is not parsed.
                    if(error instanceof TimeoutError){
                        presenter.onNextStepsFailure(context.getString(R.string.no_internet));
                    }else{
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            // The body is decoded with the platform default charset, which is
                            // UTF-8 on Android.
                            String jsonError = new String(error.networkResponse.data);
                            JSONObject errorObject = new JSONObject(jsonError);
                            // A missing "m" makes getString throw JSONException, which also ends
                            // in the generic message.
                            if(errorObject.getString("m")!=null){
                                presenter.onNextStepsFailure(errorObject.getString("m"));
                            }else{
                                presenter.onNextStepsFailure(context.getString(R.string.something_went_wrong));
                            }
                        } else {
                            presenter.onNextStepsFailure(context.getString(R.string.something_went_wrong));
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.logE(TAG,"onErrorResponse: "+e.toString());
                    presenter.onNextStepsFailure(context.getString(R.string.something_went_wrong));
                }
            }
        };
    }
}
