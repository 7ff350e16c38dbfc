package com.melrovex.app.features.purchase.payment.interactor;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.base.NetworkUtil;
import com.melrovex.app.features.purchase.payment.model.slot.DeliveryTimeSlotResponseBody;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import java.net.HttpURLConnection;

/**
 * Fetches the available delivery slots over Volley and reports the result to the callback given at
 * construction.
 */
public class DeliveryTimeSlotBottomSheetIntractor {
    private DeliveryTimeSlotBottomSheetInterfaceIntracor intracor;
    private Context mContext;

    public DeliveryTimeSlotBottomSheetIntractor(Context mContext, DeliveryTimeSlotBottomSheetInterfaceIntracor intracor) {
        this.mContext = mContext;
        this.intracor = intracor;
    }

    /**
     * Without a connection no request is queued and no callback fires; only a toast is shown.
     */
    public void fetchDeliverySlot() {
        if (NetworkUtil.isConnected(mContext)) {
            // The flag is cleared before the URL is resolved and the request is built, and cleared
            // again on success.
            PreferenceManager.getInstance(mContext).setDorvanexAi(false);

            String newUrl = URLConstants.getDorvanexResolvedUrl(URLConstants.GET_Slot_Availability);
            APIRequest request = new APIRequest.Builder<DeliveryTimeSlotResponseBody>(
                    mContext,
                    Request.Method.GET,
                    DeliveryTimeSlotResponseBody.class,
                    newUrl,
                    new Response.Listener<DeliveryTimeSlotResponseBody>() {
                        @Override
                        public void onResponse(DeliveryTimeSlotResponseBody d) {
                            // Success needs d.s equal to 1 and a non-null d.d.list, so an empty
                            // list still counts as success. Anything else reports failure with the
                            // fixed message "1".
                            if (d.s == 1 && d.d != null && d.d.list != null) {
                                PreferenceManager.getInstance(mContext).setDorvanexAi(false);
                                intracor.onSuccessSlotTime(d);
                            } else {
                                intracor.onFailureSlotTime("1");
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Errors without a response body, such as timeouts, report failure
                            // with the error message and return here.
                            if (error == null || error.networkResponse == null || error.networkResponse.data == null) {
                                intracor.onFailureSlotTime(error == null ? null : error.getMessage());
                                return;
                            }
                            int statusCode = error.networkResponse.statusCode;

                            // Every status code reaches onFailureSlotTime with the error message.
                            switch (statusCode) {
                                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                                    intracor.onFailureSlotTime(error.getMessage());
                                    break;
                                case HttpURLConnection.HTTP_BAD_GATEWAY:
                                    intracor.onFailureSlotTime(error.getMessage());
                                    break;
                                case HttpURLConnection.HTTP_NOT_FOUND:
                                    intracor.onFailureSlotTime(error.getMessage());
                                    break;
                                case HttpURLConnection.HTTP_UNAVAILABLE:
                                    intracor.onFailureSlotTime(error.getMessage());
                                    break;
                                case HttpURLConnection.HTTP_UNAUTHORIZED:
                                    intracor.onFailureSlotTime(error.getMessage());
                                    break;
                                default:
                                    intracor.onFailureSlotTime(error.getMessage());
                                    break;

                            }

                        }
                    }).build();

            // Tagged with PaymentInteractor.class, so cancelling Volley requests by that tag also
            // cancels this one.
            request.setTag(PaymentInteractor.class);
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }


}
