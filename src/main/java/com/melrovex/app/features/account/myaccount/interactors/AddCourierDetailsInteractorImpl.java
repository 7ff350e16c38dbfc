package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.AddCourierDetailsRequest;
import com.melrovex.app.features.account.myaccount.models.CourierDetails;
import com.melrovex.app.features.account.myaccount.presenters.AddCourierDetailsPresenter;
import com.melrovex.app.utils.ErrorManger;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONObject;

/**
 * Posts courier tracking details for one customer. The customer id is fixed when the instance is
 * built and goes into every request.
 */
public class AddCourierDetailsInteractorImpl implements AddCourierDetailsInteractor {

    private AddCourierDetailsPresenter presenter;
    private Context context;
    private String customerId;
    private static final String TAG = "AddCourierDetailsIntera";


    public AddCourierDetailsInteractorImpl(AddCourierDetailsPresenter presenter, Context context, String customerId){
        this.presenter = presenter;
        this.context = context;
        this.customerId = customerId;
    }

    @Override
    public void updateCourierDetails(CourierDetails body) {
        String url = URLConstants.getResolvedUriBuilder(URLConstants.ADD_COURIER_DETAILS).
                build().toString();
        APIRequest.Builder builder=new APIRequest.Builder<JSONObject>(context, Request.Method.POST,
                JSONObject.class,
                url,
                getCourierSuccessListener(),getFailureListener());
        // Only the name, shipment id and tracking number come from the caller's object. The
        // customer id always comes from this instance.
        AddCourierDetailsRequest addCourierDetailsRequest = new AddCourierDetailsRequest();
        addCourierDetailsRequest.setCustomerId(customerId);
        addCourierDetailsRequest.setName(body.getName());
        addCourierDetailsRequest.setShipmentId(body.getShipmentId());
        addCourierDetailsRequest.setTrackingNumber(body.getTrackingNumber());

        builder.setRequestBody(addCourierDetailsRequest);
        APIRequest request=builder.build();
        // The URL doubles as the queue tag, so every pending request to this endpoint shares one
        // tag and can be cancelled together.
        request.setTag(url);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }

    private Response.ErrorListener getFailureListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors that carry an HTTP status go straight to ErrorManger and never reach the
                // presenter. Any status not listed below produces no callback at all.
                if (error != null && error.networkResponse != null) {
                    switch (error.networkResponse.statusCode) {
                        case 400:
                            ErrorManger.onError_400(context, context.getString(R.string.something_went_wrong));
                            break;
                        case 401:
                            ErrorManger.onError_401(context, context.getString(R.string.something_went_wrong));
                            break;
                        case 404:
                            ErrorManger.onError_404(context, context.getString(R.string.something_went_wrong));
                            break;
                        case 500:
                            ErrorManger.onError_500(context);
                            break;
                        case 502:
                            ErrorManger.onError_502(context);
                            break;
                        case 503:
                            ErrorManger.onError_503(context);
                            break;
                    }
                } else {
                    if (context != null)
                        presenter.onFailure(context.getString(R.string.something_went_wrong));
                }
            }
        };
    }


    private Response.Listener<JSONObject> getCourierSuccessListener(){
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The reply body is never read. Any response delivered here counts as success.
                presenter.onSuccess();
            }
        };
    }


}
