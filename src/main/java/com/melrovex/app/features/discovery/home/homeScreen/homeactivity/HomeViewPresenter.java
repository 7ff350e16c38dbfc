package com.melrovex.app.features.discovery.home.homeScreen.homeactivity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.common.activities.HomeView;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.presenters.CoachmarkPresenterImpl;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.DataPersonalization;
import com.melrovex.app.features.discovery.productDetail.model.PdpParentPojo;
import com.melrovex.app.features.oba.ui.addressBook.model.AddressDeleteParentDataV1;
import com.melrovex.app.features.oba.ui.profile.model.ProfileResponseData;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.address.addresspojo.AddressDetails;
import com.melrovex.app.features.purchase.address.addresspojo.AddressParentData;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.voice.GenAIActionResponseD;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Presenter for the home screen. Personalization, trending, EAN lookup and voice calls go through
 * HomeViewInteractor, whose results come back through the on/set methods below. Profile, address
 * and notification requests are built and queued here directly with Volley.
 */
public class HomeViewPresenter extends CoachmarkPresenterImpl implements HomeViewPresenterInterface {

    private final HomeView homeView;
    /**
     * The interactor is given this presenter, so its results arrive at setMoreOmnitureData,
     * onPDPSuccess, onSuccessVoiceAction and the matching failure methods.
     */
    HomeViewInteractor homeViewInteractor = new HomeViewInteractor(this);

    public HomeViewPresenter(HomeView homeView) {
        super(homeView, "HomePage");
        this.homeView = homeView;
    }

    @Override
    public void getMoreOmnitureData(String request, Context mContext) {
        // The progress bar shown here is hidden by setMoreOmnitureData,
        // onPersonalizeMoreDataApiFailure or onNoNetworkError. Any new result path for this
        // request must hide it too, or it stays visible.
        homeView.showProgressBar();
        homeViewInteractor.getMoreOmnitureDataResponse(mContext, request, "tag");
    }

    @Override
    public void setMoreOmnitureData(List<DataPersonalization> dataPersonalizationList) {
        homeView.hideProgressBar();
        homeView.setMoreOptionPersonalizeData(dataPersonalizationList);
    }

    @Override
    public void onPersonalizeMoreDataApiFailure(String errorMeaage) {
        homeView.hideProgressBar();
        homeView.onPersonalizeMoreDataApiFailure(errorMeaage);
    }

    @Override
    public void onNoNetworkError() {
        homeView.hideProgressBar();
    }

    @Override
    public void getTrendingSearches(Context mCobtext, String searchKeyword) {
        // Each request path sets this preference flag before its call. updateNotificationCount
        // sets it true and the others set it false, so the value left is whatever the last caller
        // chose.
        PreferenceManager.getInstance(mCobtext).setDorvanexAi(false);
        homeViewInteractor.getTrendingSearchResponse(mCobtext,searchKeyword);
    }

    @Override
    public void onPDPSuccess(PdpParentPojo pdpParentPojo) {
        homeView.onPDPSuccess(pdpParentPojo);
    }

    @Override
    public void onPDPFailure() {
        homeView.onPDPFailure();
    }

    @Override
    public void getProductByEan(Context context, String ean) {
        PreferenceManager.getInstance(context).setDorvanexAi(false);
        homeViewInteractor.getProductByEan(context,ean);
    }

    @Override
    public void getProfile(Context context,String customerId) {
        PreferenceManager.getInstance(context).setDorvanexAi(false);
        try {
            Class cls = ProfileResponseData.class;
            String url = URLConstants.getDorvanexResolvedUriBuilder(URLConstants.GET_USER_PROFILE)
                    .appendQueryParameter("customerId", customerId).toString();
            // A successful response is only stored in preferences. The view is not notified.
            APIRequest request = new APIRequest.Builder<>(context, Request.Method.GET, cls, url, response -> {
                PreferenceManager.getInstance(context).setProfileDetails(response);
            }, volleyError -> {
                String m = context.getString(R.string.something_went_wrong);
                OmnitureAnalytics.getInstance().trackActionErrorState(volleyError.getMessage());
                // A body that is missing or is not JSON with an "m" field throws here and is only
                // logged.
                try {
                    String decodedStr = new String(volleyError.networkResponse.data, StandardCharsets.UTF_8);
                    LogUtils.logE("onErrorResponse: \n" + decodedStr);
                    JSONObject jsonResObj = new JSONObject(decodedStr);
                    m = jsonResObj.getString("m");
                    LogUtils.logE("onResponse: " + "INSIDE m RESPONSE " + m);

                } catch (Exception exception) {
                    LogUtils.logE("onErrorResponse: EXCEPTION" + exception.getMessage());
                }
            }).build();
            // This request shares the "MyAccountActivity" tag with updateNotificationCount, so
            // cancelling the queue by that tag stops both.
            request.setTag("MyAccountActivity");
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } catch (Exception exception) {
            LogUtils.logE("updateProfile: Exception" + exception.getMessage());
            LogUtils.logE(exception.toString());
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    @Override
    public void fetchAddress(Context mContext) {
        try {
            LogUtils.logI("MyAccountActivity", "getAddressListResponse: Called");
            JSONObject jsonObject = new JSONObject();
            Class<AddressParentData> outputClass = AddressParentData.class;
            // Created before the request so both the success and the error listener can record
            // when the response arrived.
            TrackApiTimeResponse trackApiTimeResponse = new TrackApiTimeResponse(mContext);

            APIRequest.Builder<AddressParentData> addressListIBuilder = new APIRequest.Builder<>(mContext, Request.Method.POST, outputClass, URLConstants.getResolvedUrl(URLConstants.GET_ADDRESS), new Response.Listener<AddressParentData>() {
                @Override
                public void onResponse(AddressParentData mapAddressApiElement) {
                    LogUtils.logI("MyAccountActivity", "onResponse:Policy Api Success\n" + (mapAddressApiElement != null ? mapAddressApiElement.success : null));
                    ArrayList<Address> mAddressList = new ArrayList<>();
                    // Wall-clock time, the clock TrackApiTimeResponse starts from.
                    long timeminisecond = System.currentTimeMillis();
                    DateFormat sdf = DateFormat.getDateTimeInstance();
                    String finalToOrder = sdf.format(new Date());

                    trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS,timeminisecond,finalToOrder);

                    // Only success == 1 with a non-null mAddressParentData updates the view.
                    // Success 0 and a null response are reported to Crashlytics. Any other value,
                    // or a null mAddressParentData, does nothing.
                    if (mapAddressApiElement != null) {

                        if (mapAddressApiElement.mAddressParentData != null) {
                            if (mapAddressApiElement.success == 1) {

                                AddressDetails mAddressParentData = mapAddressApiElement.mAddressParentData;
                                LogUtils.logI("AddressParentData==>", "onResponse: 1" + mAddressParentData);
                                // A null or empty list stores an address count of 0, passes an
                                // empty list to the view and opens the new-address dialog.
                                if (mAddressParentData != null && mAddressParentData.mAddressListList != null && mAddressParentData.mAddressListList.size() > 0) {
                                    LogUtils.logI("MyAccountActivity", "onResponse: 1");
                                    // This cast requires the parsed list to be an ArrayList; any
                                    // other List implementation throws ClassCastException.
                                    mAddressList = (ArrayList<Address>) mAddressParentData.mAddressListList;
                                    PreferenceManager.getInstance(mContext).setAddressCount(mAddressList.size());
                                    homeView.showAddresses(mAddressList);
                                } else {
                                    LogUtils.logI("MyAccountActivity", "onResponse: 2");
                                    PreferenceManager.getInstance(mContext).setAddressCount(0);
                                    homeView.showAddresses(mAddressList);
                                    homeView.openNewAddressDialogFragment(2, true, null, true);
                                }
                            } else if (mapAddressApiElement.success == 0) {
                                FirebaseCrashlytics.getInstance().setCustomKey("source", "address list");
                                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("adress list success 0"));
                            }
                        }
                    } else {
                        FirebaseCrashlytics.getInstance().setCustomKey("source", "address list response null");
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("adress list response null"));

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    FirebaseCrashlytics.getInstance().setCustomKey("source", "address list");
                    FirebaseCrashlytics.getInstance().recordException(volleyError);
                    long timeminisecond = System.currentTimeMillis();
                    DateFormat sdf = DateFormat.getDateTimeInstance();
                    String finalToOrder = sdf.format(new Date());

                    trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS,timeminisecond,finalToOrder);
                    OmnitureAnalytics.getInstance().trackActionErrorState(volleyError.getMessage());
                    try {
                        // Only errors that carry an HTTP response with a positive status other
                        // than 401 can reach the view. The view then gets the server's "m" text
                        // through onFailureAddress. All other errors are only recorded and
                        // tracked.
                        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode > 0 && volleyError.networkResponse.statusCode != 401) {
                            if (volleyError.networkResponse.data != null) {
                                try {
                                    String decodedStr = new String(volleyError.networkResponse.data, StandardCharsets.UTF_8);
                                    JSONObject jsonResObj = new JSONObject(decodedStr);
                                    String m = jsonResObj.getString("m");
                                    homeView.onFailureAddress(m);

                                } catch (Exception e) {
                                    LogUtils.logE("MyAccountActivity", "onErrorResponse: " + e.toString());
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.logI("MyAccountActivity", "onErrorResponse: Error=" + e.getMessage());
                    }
                }
            });

            //Params
            if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId())) {
                jsonObject.put("customerId", PreferenceManager.getInstance(mContext).getCustomerId());

            }
            // networkType is 0 on a mobile connection and 1 in every other case. networkSpeed is
            // sent either way.
            if (Connectivity.isConnectedMobile(mContext)) {
                jsonObject.put("networkType", 0);
                jsonObject.put("networkSpeed", Connectivity.networkSpeed(mContext));
            } else {
                jsonObject.put("networkType", 1);
                jsonObject.put("networkSpeed", Connectivity.networkSpeed(mContext));
            }

            LogUtils.logI("getAddressListResponse===>", "getAddressListResponse:Input jsonObject\n" + jsonObject);

            // The body must be set on the builder before build(), because the built request is
            // what gets queued.
            addressListIBuilder.setRequestBody(jsonObject.toString());

            APIRequest request = addressListIBuilder.build();
            request.getHeaders().put("Accept", "application/vnd.melrovex.api+json;version=1");

            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
        } catch (Exception e) {
            LogUtils.logI("MyAccountActivity", "getAddressListResponse: Error\n" + e.getMessage());
        }
    }

    @Override
    public void updateNotificationCount(Context context, JSONObject jsonObject) {
        // This is the only method that sets the flag to true.
        PreferenceManager.getInstance(context).setDorvanexAi(true);
        try {
            String url = URLConstants.getDorvanexResolvedUrlAd(URLConstants.UPDATE_NOTIFICATION_OPENED_COUNT_END_POINT);
            PreferenceManager.getInstance(context).setDorvanexAi(true);
            APIRequest.Builder<JsonObject> updateNotificationApiRequestBuilder = new APIRequest.Builder<>(context, Request.Method.POST,
                    JsonObject.class, url, new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject response) {
                    homeView.updateNotificationCountSuccess(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    String m = context.getString(R.string.something_went_wrong);
                    OmnitureAnalytics.getInstance().trackActionErrorState(volleyError.getMessage());
                    try {
                        String decodedStr = new String(volleyError.networkResponse.data, StandardCharsets.UTF_8);
                        LogUtils.logE("onErrorResponse: \n" + decodedStr);
                        JSONObject jsonResObj = new JSONObject(decodedStr);
                        // The view is told only when the error body parses and has s == 0. It then
                        // receives the generic string, not server text. Any other s, or a body
                        // that does not parse, is only logged.
                        int s = jsonResObj.getInt("s");
                        if (s == 0)
                            homeView.updateNotificationCountFailure(0,m);
                        LogUtils.logE("onResponse: " + "INSIDE m RESPONSE " + m);


                    } catch (Exception exception) {
                        LogUtils.logE("onErrorResponse: EXCEPTION" + exception.getMessage());
                    }
                }
            });

            updateNotificationApiRequestBuilder.setRequestBody(jsonObject.toString());

            APIRequest request = updateNotificationApiRequestBuilder.build();
            request.setTag("MyAccountActivity");
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } catch (Exception exception) {
            LogUtils.logE("updateProfile: Exception" + exception.getMessage());
            LogUtils.logE(exception.toString());
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    @Override
    public void addingToCart(Context mContext, String productGroupId, String skuId, int addTocart, boolean isSuccesSmsg) {
        PreferenceManager.getInstance(mContext).setDorvanexAi(false);
        // Only productGroupId is used. The product is queued as an unsynced cart item only when
        // CartManager does not already hold it, so repeated calls add it once.
        if (!CartManager.getInstance().isProductInCart(productGroupId)) {
            CartManager.getInstance().addUnsyncedItem(productGroupId, mContext);
        }
    }

    @Override
    public void removeAddress(Context context, String id) {
        try {
            LogUtils.logI("MyAccountActivity", "getAddressListResponse: Called");
            JSONObject jsonObject = new JSONObject();
            Class<AddressDeleteParentDataV1> outputClass = AddressDeleteParentDataV1.class;
            new TrackApiTimeResponse(context);

            APIRequest.Builder<AddressDeleteParentDataV1> removeAddressListIBuilder = new APIRequest.Builder<>(context, Request.Method.POST, outputClass, URLConstants.getDorvanexResolvedUrl(URLConstants.DELETE_ADDRESS_v1), new Response.Listener<AddressDeleteParentDataV1>() {
                @Override
                public void onResponse(AddressDeleteParentDataV1 addressDeleteParentDataV1) {
                    LogUtils.logI("MyAccountActivity", "onResponse:Policy Api Success\n" + (addressDeleteParentDataV1 != null ? addressDeleteParentDataV1.success : null));

                    // On success 1 the address list is fetched again. If the deleted address was
                    // the last one, fetchAddress stores a count of 0 and opens the new-address
                    // dialog.
                    if (addressDeleteParentDataV1 != null && addressDeleteParentDataV1.success == 1) {
                        fetchAddress(context);
                        // Volley delivers listener callbacks on the main thread by default, which
                        // the Toast needs.
                        Toast.makeText(context, context.getResources().getString(R.string.addres_deleted), Toast.LENGTH_LONG).show();
                    } else {
                        // A null response and any success value other than 1 both show the generic
                        // message and are reported to Crashlytics.
                        Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();

                        FirebaseCrashlytics.getInstance().setCustomKey("source", "address list response null");
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("adress list response null"));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    FirebaseCrashlytics.getInstance().setCustomKey("source", "address list");
                    FirebaseCrashlytics.getInstance().recordException(volleyError);
                    OmnitureAnalytics.getInstance().trackActionErrorState(volleyError.getMessage());
                    try {
                        String m = context.getString(R.string.something_went_wrong);
                        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode > 0) {
                            int code = volleyError.networkResponse.statusCode;
                            if (volleyError.networkResponse.data != null) {
                                try {
                                    String decodedStr = new String(volleyError.networkResponse.data, StandardCharsets.UTF_8);
                                    JSONObject jsonResObj = new JSONObject(decodedStr);
                                    m = jsonResObj.getString("m");

                                } catch (Exception e) {
                                    LogUtils.logE("MyAccountActivity", "onErrorResponse: " + e.toString());
                                }
                            }
                        }
                        Toast.makeText(context, m, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        LogUtils.logI("MyAccountActivity", "onErrorResponse: Error=" + e.getMessage());
                    }
                }
            });

            //Params

            jsonObject.put("addressId", id);

            // This uses the same network fields as fetchAddress: 0 for mobile, 1 otherwise.
            if (Connectivity.isConnectedMobile(context)) {
                jsonObject.put("networkType", 0);
                jsonObject.put("networkSpeed", Connectivity.networkSpeed(context));
            } else {
                jsonObject.put("networkType", 1);
                jsonObject.put("networkSpeed", Connectivity.networkSpeed(context));
            }

            LogUtils.logI("MyAccountActivity", "getAddressListResponse:Input jsonObject\n" + jsonObject);

            removeAddressListIBuilder.setRequestBody(jsonObject.toString());

            APIRequest request = removeAddressListIBuilder.build();

            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } catch (Exception e) {
            LogUtils.logI("MyAccountActivity", "getAddressListResponse: Error\n" + e.getMessage());
        }
    }

    @Override
    public void onSuccessVoiceAction(GenAIActionResponseD genAIActionResponseD) {
        homeView.onSuccessVoiceAction(genAIActionResponseD);
    }

    @Override
    public void onFailureVoiceAction(String message) {
        homeView.onFailureVoiceAction(message);
    }

    @Override
    public void requestForVoiceAction(Context mContext, String message) {
        homeViewInteractor.requestForVoiceAction(mContext, message);
    }

    /**
     * Trending search results are not forwarded to the view; both callbacks intentionally do
     * nothing.
     */
    @Override
    public void onTrendingSearchSuccess() {

    }

    @Override
    public void onTrendingSearchFailure() {

    }
}
