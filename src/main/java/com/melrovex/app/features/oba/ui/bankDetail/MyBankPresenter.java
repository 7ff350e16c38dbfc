package com.melrovex.app.features.oba.ui.bankDetail;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.common.managers.login.LoginManager;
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
 * Runs the get, add/update and delete bank-detail requests and pushes each result to the attached
 * view.
 */
public class MyBankPresenter extends BasePresenter<MyBankContract.View> implements MyBankContract.Presenter {
    private static final String TAG = "MyBankPresenter";


    public MyBankPresenter() {
    }

    @Override
    public void getBankDetails(Context context) {
        // Any exception while building or queuing the request is caught here and recorded to
        // Crashlytics, not thrown to the caller.
        try {
            getView().showLoadingIndicator();
            LogUtils.logE("run: INSIDE API");
            APIRequest<MyBankDetailResponseData> APIRequest =
                    new APIRequest.Builder<MyBankDetailResponseData>(context, Request.Method.GET,
                            MyBankDetailResponseData.class, URLConstants.getResolvedUrl(URLConstants.GET_MY_BANK_DETAILS)+"customerId="+LoginManager.getInstance(context).getCustomerId()+"&shipmentId", data -> {
                        // The response can arrive after the view has detached, so the view is
                        // checked before it is updated.
                        if (getView() != null) {
                            getView().hideLoadingIndicator();
                            getView().showBankDetails(data);
                        }
                    }, (VolleyError e) -> {
                        String message = context.getString(R.string.something_went_wrong);
                        OmnitureAnalytics.getInstance().trackActionErrorState(e.getMessage());
                        try {
                            getView().hideLoadingIndicator();
                            getView().showMessage(R.string.error_try_again);
                            // The error body is parsed only to log its "m" value. A missing
                            // response, a non-JSON body or an absent "m" key all fall into the
                            // catch and are only logged.
                            String json = new String(e.networkResponse.data, StandardCharsets.UTF_8);
                            LogUtils.logE("onErrorResponse: \n" + json);
                            JSONObject jsonObject = new JSONObject(json);
                            String mResponse = jsonObject.getString("m");
                            // Reached only when the error body parsed and held "m". In that case
                            // the view is told there are no details.
                            getView().showBankDetails(null);
                            LogUtils.logE("onResponse: INSIDE m RESPONSE " + mResponse);
                        } catch (Exception exception) {
                            LogUtils.logE("onErrorResponse: EXCEPTION" + exception.getMessage());
                        }
                    }).build();
            // Tagging with TAG lets pending requests from this presenter be cancelled together.
            APIRequest.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(APIRequest);

        } catch (Exception e) {
            LogUtils.logE("updateFCM: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }



    /**
     * Builds a body holding only customerId, or an empty object when no id is stored.
     */
    private JSONObject getJsonObject(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            String customerId = PreferenceManager.getInstance(context).getCustomerId();
            if (!TextUtils.isEmpty(customerId)) {
                jsonObject.put("customerId", customerId);
            }
            LogUtils.logE("JSon: jsonObject\n" + jsonObject);

        } catch (JSONException e) {
            LogUtils.logE("run:");
        }
        return jsonObject;
    }

    /**
     * customerId comes from PreferenceManager here, while the GET URL takes it from LoginManager.
     */
    private JSONObject getJsonObjectTOAddBankDetails(Context context, AddMyBankDetailsRequestData addMyBankDetailsRequestData) {
        JSONObject jsonObject = new JSONObject();
        try {
            String customerId = PreferenceManager.getInstance(context).getCustomerId();
            if (!TextUtils.isEmpty(customerId)) {
                jsonObject.put("customerId", customerId);
            }

            // In org.json, putting a null value removes the key, so a null getter leaves that
            // field out of the body.
            jsonObject.put("accountHolderName", addMyBankDetailsRequestData.getAccountHolderName());
            jsonObject.put("ifsc", addMyBankDetailsRequestData.getIfsc());
            jsonObject.put("accountNumber", addMyBankDetailsRequestData.getAccountNumber());
            // incrementId is sent only when non-empty, so a record without an id carries no such
            // key.
            if (!TextUtils.isEmpty(addMyBankDetailsRequestData.getIncrementId())){
                jsonObject.put("incrementId", addMyBankDetailsRequestData.getIncrementId());
            }

            LogUtils.logE("JSon: jsonObject\n" + jsonObject);

        } catch (JSONException e) {
            LogUtils.logE("run:");
        }
        return jsonObject;
    }

    private JSONObject getJsonObjectTODeleteBankDetails(Context context, String incrementId) {
        JSONObject jsonObject = new JSONObject();
        try {
            String customerId = PreferenceManager.getInstance(context).getCustomerId();
            if (!TextUtils.isEmpty(customerId)) {
                jsonObject.put("customerId", customerId);
            }

            // Unlike the add body, this key is always put. A null id therefore drops it.
            jsonObject.put("incrementId", incrementId);

            LogUtils.logE("JSon: jsonObject\n" + jsonObject);

        } catch (JSONException e) {
            LogUtils.logE("run:");
        }
        return jsonObject;
    }

    @Override
    public void addBankDetails(Context context, AddMyBankDetailsRequestData addMyBankDetailsRequestData, boolean isUpdate) {
        try {
            getView().showLoadingIndicator();
            LogUtils.logE("run: INSIDE API");
            APIRequest.Builder<MyBankDetailResponseData> builder =
                    new APIRequest.Builder<MyBankDetailResponseData>(context, Request.Method.POST,
                            MyBankDetailResponseData.class, URLConstants.getResolvedUrl(isUpdate?URLConstants.UPDATE_MY_BANK_DETAILS:URLConstants.ADD_MY_BANK_DETAILS), data -> {
                        if (getView() != null) {
                            getView().hideLoadingIndicator();
                            // The returned details replace the displayed ones before the
                            // confirmation message is shown.
                            getView().showBankDetails(data);
                            getView().showMessage(R.string.bank_details_updated);
                        }
                    }, (VolleyError e) -> {
                        String message = context.getString(R.string.something_went_wrong);
                        OmnitureAnalytics.getInstance().trackActionErrorState(e.getMessage());
                        try {
                            getView().hideLoadingIndicator();
                            getView().showMessage(R.string.error_try_again);
                            String json = new String(e.networkResponse.data, StandardCharsets.UTF_8);
                            LogUtils.logE("onErrorResponse: \n" + json);
                            JSONObject jsonObject = new JSONObject(json);
                            String mResponse = jsonObject.getString("m");
                            LogUtils.logE("onResponse: INSIDE m RESPONSE " + mResponse);
                        } catch (Exception exception) {
                            LogUtils.logE("onErrorResponse: EXCEPTION" + exception.getMessage());
                        }
                    });
            // The body goes on the builder before build(), so the built request carries it.
            builder.setRequestBody(getJsonObjectTOAddBankDetails(context, addMyBankDetailsRequestData).toString());
            APIRequest<MyBankDetailResponseData> APIRequest = builder.build();
            APIRequest.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(APIRequest);

        } catch (Exception e) {
            LogUtils.logE("updateFCM: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    @Override
    public void deleteBankDetails(Context context, String incrementId) {
        try {
            getView().showLoadingIndicator();
            LogUtils.logE("run: INSIDE API");
            APIRequest.Builder<MyBankDetailResponseData> builder =
                    new APIRequest.Builder<MyBankDetailResponseData>(context, Request.Method.POST,
                            MyBankDetailResponseData.class, URLConstants.getResolvedUrl(URLConstants.DELETE_MY_BANK_DETAILS), data -> {
                        if (getView() != null) {
                            getView().hideLoadingIndicator();
                            getView().showBankDetails(data);
                            getView().showMessage(R.string.bank_details_deleted);
                        }
                    }, (VolleyError e) -> {
                        String message = context.getString(R.string.something_went_wrong);
                        OmnitureAnalytics.getInstance().trackActionErrorState(e.getMessage());
                        try {
                            getView().hideLoadingIndicator();
                            getView().showMessage(R.string.error_try_again);
                            String json = new String(e.networkResponse.data, StandardCharsets.UTF_8);
                            LogUtils.logE("onErrorResponse: \n" + json);
                            JSONObject jsonObject = new JSONObject(json);
                            String mResponse = jsonObject.getString("m");
                            LogUtils.logE("onResponse: INSIDE m RESPONSE " + mResponse);
                        } catch (Exception exception) {
                            LogUtils.logE("onErrorResponse: EXCEPTION" + exception.getMessage());
                        }
                    });
            builder.setRequestBody(getJsonObjectTODeleteBankDetails(context, incrementId).toString());
            APIRequest<MyBankDetailResponseData> APIRequest = builder.build();
            APIRequest.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(APIRequest);

        } catch (Exception e) {
            LogUtils.logE("updateFCM: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }
}
