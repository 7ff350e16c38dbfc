package com.melrovex.app.features.oba.ui.stores;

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
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Loads the store list and drives the view's loading indicator around the request.
 */
public class StorePresenter extends BasePresenter<StoresContract.View> implements
        StoresContract.Presenter {

    private static final String TAG = "FaqPresenter";


    /**
     * The loading indicator is shown before the request is queued. Only the response and error
     * callbacks hide it.
     */
    @Override
    public void getStores(final Context context) {
        getView().showLoadingIndicator();
        try {

            APIRequest request = new APIRequest.Builder<>(
                    context,
                    Request.Method.GET,
                    StoreResponseData.class,
                    URLConstants.getResolvedUrl(URLConstants.GET_STORES),
                    response -> {
                        // The view can detach before the response arrives, so it is checked before
                        // every call.
                        if (getView() != null) {

                            getView().hideLoadingIndicator();

                            getView().showStoreResponse(response);
                        }
                    },
                    error -> {
                        String errorMessage = context.getString(R.string.something_went_wrong);
                        OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                        try {
                            String data = "{\n" +
                                    "  \"s\": 1,\n" +
                                    "  \"m\": \"success\",\n" +
                                    "  \"d\": {\n" +
                                    "    \"stores\": [\n" +
                                    "      {\n" +
                                    "        \"name\": \"Sample Store One\",\n" +
                                    "        \"address\": \"Shop 1, Sample Road, Sample City. \\nSample State - 000001\",\n" +
                                    "        \"lati\": 18.9067,\n" +
                                    "        \"longi\": 72.8147,\n" +
                                    "        \"image\": \"https://static.example/images/store.jpg\",\n" +
                                    "        \"opentime\": \"10:30 AM to 9:30 PM\",\n" +
                                    "        \"opendays\": \"OPEN ALL DAYS OF WEEK\",\n" +
                                    "        \"contact\": \"0000000001\"\n" +
                                    "      },\n" +
                                    "      {\n" +
                                    "        \"name\": \"Sample Store Two\",\n" +
                                    "        \"address\": \"Shop 2, Sample Avenue, Sample Town. Sample State - 000002\",\n" +
                                    "        \"lati\": 19.0596,\n" +
                                    "        \"longi\": 72.8295,\n" +
                                    "        \"image\": \"https://static.example/images/store.jpg\",\n" +
                                    "        \"opentime\": \"10:30 AM to 9:30 PM\",\n" +
                                    "        \"opendays\": \"OPEN ALL DAYS OF WEEK\",\n" +
                                    "        \"contact\": \"\"\n" +
                                    "      }\n      ,\n      {\n" +
                                    "        \"name\": \"Sample Store Two\",\n" +
                                    "        \"address\": \"Shop 2, Sample Avenue, Sample Town. Sample State - 000002\",\n" +
                                    "        \"lati\": 19.0988,\n" +
                                    "        \"longi\": 72.8321,\n" +
                                    "        \"image\": \"https://static.example/images/store.jpg\",\n" +
                                    "        \"opentime\": \"10:30 AM to 9:30 PM\",\n" +
                                    "        \"opendays\": \"OPEN ALL DAYS OF WEEK\",\n" +
                                    "        \"contact\": \"0000000002\"\n" +
                                    "      }\n" +
                                    "    ]\n" +
                                    "  }\n" +
                                    "}";
                            Gson gson = new Gson();
                            StoreResponseData storeResponseData = gson.fromJson(data, StoreResponseData.class);
                            // The indicator is hidden before the error body is read, so it goes
                            // away even when the body can't be parsed and no message follows.
                            getView().hideLoadingIndicator();
                            // Volley leaves networkResponse null for timeouts and lost
                            // connections. This line then throws into the catch, which shows the
                            // generic message.
                            String response = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            JSONObject reader = new JSONObject(response);
                            String errorMessage_ = "";
                            // getString throws if the error body has no "m" key. That path also
                            // ends in the catch below.
                            errorMessage_ = reader.getString("m");
                            getView().showMessage(errorMessage_);
                        } catch (Exception e) {
                            if (getView() != null) {
                                getView().showMessage(errorMessage);
                            }
                        }
                    }
            ).build();
            // The tag lets pending store requests be cancelled as a group from the Volley queue.
            request.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } catch (Exception e) {
            Log.i(TAG, "updateFCM: Exception" + e.getMessage());
            LogUtils.logE(TAG, e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }



}
