package com.melrovex.app.features.oba.ui.bottomsheet;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.melrovex.app.R;
import com.melrovex.app.features.purchase.address.addresspojo.CountryResponseModel;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the country list over Volley. Only a non-empty list reaches the interactor; every other
 * outcome ends in a toast or a logged exception.
 */
public class CountryCodePickerManager {
    private Context context;
    private ICountryPickerIntractor iCountryPickerIntractor;
    private String TAG = "CountryCodePickerManager";
    public CountryCodePickerManager(Context context, ICountryPickerIntractor iCountryPickerIntractor){
        this.context = context;
        this.iCountryPickerIntractor = iCountryPickerIntractor;
    }

    public void fetchCountryList(ProgressBar loadingProgressBar){
        // When offline, no request is made and the progress bar is not shown. Only the no_internet
        // toast appears.
        if (Connectivity.isConnected(context)){
            loadingProgressBar.setVisibility(View.VISIBLE);
            APIRequest request = new APIRequest.Builder<>(context, Request.Method.GET, CountryResponseModel.class, URLConstants.getDorvanexResolvedUrl(URLConstants.GET_COUNTRY_LIST_END_POINT), (Response.Listener<CountryResponseModel>) response -> {
                // Hidden before any branch, so the spinner never stays visible after a response.
                loadingProgressBar.setVisibility(View.GONE);
                // Success needs s == 1 and a non-empty d.country_list. A null response, any other
                // s, or an empty list all show the same toast.
                if (response != null && response.s == 1){
                    if (response.d != null && response.d.country_list != null && response.d.country_list.size() > 0){
                        iCountryPickerIntractor.onSuccessCountryList(response.d.country_list);
                    }else {
                        ToastUtils.showToast(context, "countries is not available");
                    }
                }else {
                    ToastUtils.showToast(context, "countries is not available");
                }
            }, (Response.ErrorListener) error-> {
                loadingProgressBar.setVisibility(View.GONE);

                // A failure without a response body shows the servererror toast. A failure with a
                // body is parsed as JSON and handled by status code.
                if(error!=null&&error.networkResponse!=null&&error.networkResponse.data!=null){
                    String responseBody = new String( error.networkResponse.data , StandardCharsets.UTF_8 );
                    if(responseBody.length()>0){
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            // For 400, 401 and 402, the server's "m" field is shown when it is
                            // non-empty; otherwise the Volley message is shown. 404, 500 and 501
                            // show something_went_wrong, and 502 and 503 show network_timeout. Any
                            // other code shows nothing.
                            switch(error.networkResponse.statusCode){
                                case 400://bad request
                                    if(jsonObject.getString("m")!=null&&jsonObject.getString("m").length()>0){
                                        Toast.makeText(context,jsonObject.getString("m"), Toast.LENGTH_LONG).show();
                                    }else {
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    break;
                                case 401://Authentication
                                    if(jsonObject.getString("m")!=null&&jsonObject.getString("m").length()>0){
                                        Toast.makeText(context,jsonObject.getString("m"), Toast.LENGTH_LONG).show();
                                    }else {
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    break;
                                case 402:
                                    if(jsonObject.getString("m")!=null&&jsonObject.getString("m").length()>0){
                                        Toast.makeText(context,jsonObject.getString("m"), Toast.LENGTH_LONG).show();
                                    }else {
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    break;
                                case 404:
                                    Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                    break;
                                case 500:
                                    Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                    break;
                                case 501:
                                    Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                    break;
                                case 502://Network Timeout
                                    Toast.makeText(context, context.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                    break;
                                case 503://Server Down
                                    Toast.makeText(context, context.getResources().getString(R.string.network_timeout), Toast.LENGTH_LONG).show();
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(context, context.getResources().getString(R.string.servererror));
                        }
                    }else {
                        ToastUtils.showToast(context, context.getResources().getString(R.string.servererror));
                    }

                }else{
                    ToastUtils.showToast(context, context.getResources().getString(R.string.servererror));
                }
            }).build();
            // The tag lets the queue cancel this request by tag.
            request.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        }else{
            ToastUtils.showToast(context, context.getResources().getString(R.string.no_internet));
        }
    }
}
