package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.BankDetails;
import com.melrovex.app.features.account.myaccount.presenters.BankDetailsPresenter;
import com.melrovex.app.features.common.exceptions.NoContentError;

import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONObject;

public class BankDetailsInteractorImpl implements BankDetailsInteractor {

    BankDetailsPresenter presenter;
    private Context context;
    private static final String TAG = "BankingDetailsInteracto";

    public BankDetailsInteractorImpl(BankDetailsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }


    @Override
    public void fetchBankDetails(String customerId, String userId) {
        // The query string is appended to the endpoint, which ends with "?"; userId is the
        // shipment whose refund account is asked for.
        String url = URLConstants.getResolvedUrl(URLConstants.GET_MY_BANK_DETAILS) + "customerId=" + customerId + "&shipmentId=" + userId;
        APIRequest request = new APIRequest.Builder<>(context, Request.Method.GET, BankDetails.class, url,
                getBankDetailsSuccessListener(presenter), getBankDetailsFailureListener(presenter)).build();
        request.setTag(TAG);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Turns a Volley failure into exactly one presenter callback, choosing the message by error
     * type.
     */
    private Response.ErrorListener getBankDetailsFailureListener(final BankDetailsPresenter presenter) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No content counts as success with no details, so the presenter must accept a
                // null argument.
                if (error instanceof NoContentError) {
                    presenter.onBankDetailsSuccess(null);
                } else if (error instanceof TimeoutError) {
                    presenter.onBankDetailsFailure(context.getString(R.string.no_internet));
                } else if (error.networkResponse != null && error.networkResponse.data != null) {
                    String errorMsg;
                    try {
                        String json = new String(error.networkResponse.data);
                        JSONObject jsonObject = new JSONObject(json);
                        errorMsg = jsonObject.getString("m");
                        presenter.onBankDetailsFailure(errorMsg);
                    } catch (Exception e) {
                        presenter.onBankDetailsFailure(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    presenter.onBankDetailsFailure(context.getString(R.string.something_went_wrong));
                }
            }
        };
    }

    /**
     * The parsed details are passed on unchanged.
     */
    private Response.Listener<BankDetails> getBankDetailsSuccessListener(final BankDetailsPresenter presenter) {

        return new Response.Listener<BankDetails>() {

            @Override
            public void onResponse(BankDetails response) {
                presenter.onBankDetailsSuccess(response);
            }
        };
    }
}
