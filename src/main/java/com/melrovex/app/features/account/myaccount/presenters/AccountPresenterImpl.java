/*
 * fetchBankDetails posts the customer id as JSON to the bank list endpoint through the app's
 * Volley queue. A reply parsed as GetBankResponseBody goes to the view's success callback, and an
 * error goes to its failure callback with a status and a message. onLogoutClicked makes no
 * request: it blanks the stored token and customer id and tells the listener at once. Both actions
 * use the context, so setContext must run before either.
 */
package com.melrovex.app.features.account.myaccount.presenters;

import android.content.Context;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.bank.GetBankResponseBody;
import com.melrovex.app.features.account.myaccount.views.AccountView;
import com.melrovex.app.features.common.managers.login.LoginManagerListener;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Loads whether the customer has saved bank accounts, and ends the session on logout. The
 * context is set after construction, before either action runs.
 */
public class AccountPresenterImpl implements AccountPresenter {

    private final AccountView view;
    private Context context;

    public AccountPresenterImpl(AccountView view, TrackApiTimeResponse trackApiTimeResponse) {
        this.view = view;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void fetchBankDetails(String customerId) {
        JSONObject body = new JSONObject();
        try {
            // If customerId is null, org.json drops the key and the body goes out as {}.
            body.put("customerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequest.Builder<GetBankResponseBody> builder = new APIRequest.Builder<>(context, Request.Method.POST, GetBankResponseBody.class,
                URLConstants.getResolvedUrl(URLConstants.GET_BANK_DETAILS_LIST_END_POINT), view::onSuccessGetBankDetails, error -> {
            String message = context.getString(R.string.something_went_wrong);
            // 0 stands for a failure with no HTTP reply, such as a lost connection.
            int status = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
            try {
                // Example: a body of {"m":"No bank account"} shows that text. A null
                // networkResponse, a non-JSON body or a missing "m" key throws here, and the catch
                // keeps the generic message.
                message = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8)).getString("m");
            } catch (Exception e) {
                // no message from the server: the generic one stays
            }
            view.onFailureGetBankDetails(status, message);
        });
        builder.setRequestBody(body.toString());
        VolleyUtil.getInstance(context).addToRequestQueue(builder.build());
    }

    /** The session lives on this device only: logging out forgets its token and customer. */
    @Override
    public void onLogoutClicked(LoginManagerListener.LogOutListener listener) {
        PreferenceManager preferences = PreferenceManager.getInstance(context);
        preferences.setToken("");
        preferences.setCustomerId("");
        listener.onLogOutApiSuccess();
    }
}
