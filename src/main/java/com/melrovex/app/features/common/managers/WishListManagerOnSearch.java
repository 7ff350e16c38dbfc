package com.melrovex.app.features.common.managers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.exceptions.ApiException;
import com.melrovex.app.features.common.managers.WishList.WishListParent;
import com.melrovex.app.features.common.managers.WishList.WishListParents;
import com.melrovex.app.features.common.managers.WishList.WishListProductList;
import com.melrovex.app.features.common.managers.WishList.WishListProductLists;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.CategoryPojo.SharedUrlResponseBody;
import com.melrovex.app.features.discovery.category.SharedEventListener;
import com.melrovex.app.features.discovery.category.adapter.SearchListAdapter;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.ProductListMain;
import com.melrovex.app.features.discovery.wishlist.GuestUserModel;
import com.melrovex.app.features.discovery.wishlist.WishCategoryProducts;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.FacebookAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.like.LikeButton;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends wishlist add, remove and fetch requests for the search screens, as well as share requests,
 * through the shared Volley queue. It keeps the wishlist product ids in memory and in preferences
 * in line with the server's replies. Every request is tagged with TAG, so all of them can be
 * cancelled together through the queue by that tag.
 */
public class WishListManagerOnSearch {

    private final static String TAG = "WishListManager";
    private static WishListManagerOnSearch wishlistInstance;
    /**
     * mContext is static, so every constructor call and every getInstance call replaces the
     * context that all instances, including the singleton, use for preferences, connectivity
     * checks and the request queue.
     */
    public static Context mContext;
    ArrayList<Long> mWishListProduct;
    public static ArrayList<Long> mWishIdList;
    /**
     * The methods below take a parameter with this same name, which shadows the field. Their
     * callbacks therefore notify the listener passed to that call, never the one given to the
     * constructor.
     */
    WishListManagerInterfaceOnSearch listManagerInterface;
    private Gson gson;
    ArrayList<String> sortedGuestUserList;
    private StringBuilder wishListIdBuilder;

    /**
     * Parameterised constructor of WishListManagerOnSearch
     *
     * @param context  context
     * @param listener to interface {@link WishListManagerInterfaceOnSearch}
     */
    public WishListManagerOnSearch(Context context, WishListManagerInterfaceOnSearch listener) {

        mContext = context.getApplicationContext();
        listManagerInterface = listener;
        gson = new Gson();
    }

    public ArrayList<String> getSortedGuestUserList() {
        return sortedGuestUserList;
    }

    public void setSortedGuestUserList(ArrayList<String> sortedGuestUserList) {
        this.sortedGuestUserList = sortedGuestUserList;
    }

    /**
     * Constructor without a listener
     *
     * @param context
     */
    public WishListManagerOnSearch(Context context) {

        mContext = context.getApplicationContext();
    }

    public static ArrayList<Long> getmWishIdList() {
        return mWishIdList;
    }

    /**
     * After this call, both this class's static list and Constants.mWishIdList refer to the same
     * list object that was passed in. Later changes to that list show through both.
     */
    public static void setmWishIdList(ArrayList<Long> mWishIdList) {
        WishListManagerOnSearch.mWishIdList = mWishIdList;
        if (Constants.mWishIdList != null && Constants.mWishIdList.size() > 0) {
            Constants.mWishIdList.clear();
            Constants.mWishIdList = mWishIdList;

        } else {
            Constants.mWishIdList = mWishIdList;

        }
    }

    /**
     * Utility method to get single instance of WishListManagerOnSearch
     *
     * @param context this view
     * @return WishListManagerInstance
     */
    public static WishListManagerOnSearch getInstance(Context context) {
        // The context is replaced even when the existing instance is returned, so the most recent
        // caller's context is the one in use.
        mContext = context.getApplicationContext();
        if (wishlistInstance == null)
            wishlistInstance = new WishListManagerOnSearch(mContext);

        return wishlistInstance;
    }


    /**
     * Asks the server for a shareable link for one product and delivers the result to
     * sharedEventListener. When offline, it reports status 500 with a fixed message. Failures
     * while building the request are only logged to Crashlytics, with no callback.
     */
    public void shareProductURl(String customerID, String productId, String sharedPlatform, String shardProductTitle, String shardProductText, SharedEventListener sharedEventListener) {


        try
        {
        if (Connectivity.isConnected(mContext)) {

            JSONObject jsonBody = new JSONObject();

            APIRequest.Builder builder = new APIRequest.Builder<>(
                    mContext,
                    com.android.volley.Request.Method.POST,
                    SharedUrlResponseBody.class,
                    URLConstants.getDorvanexResolvedUriBuilder(URLConstants.SHARE_PRODUCT_END_POINT).toString(),
                    (com.android.volley.Response.Listener<SharedUrlResponseBody>) sharedproducturlresponse -> {

                        Log.d("onSuccessSharedUrl===>", sharedproducturlresponse.toString());

                        sharedEventListener.onSuccessSharedUrl(sharedproducturlresponse, shardProductTitle, shardProductText);

                    },
                    (com.android.volley.Response.ErrorListener) error -> {
                        // A null error reports the same 500 message as the offline case.
                        // Otherwise, the server's status code is passed with either the response
                        // data or the error message.
                        if (error != null) {


                            if (error.networkResponse != null && error.networkResponse.data != null) {

                                sharedEventListener.onFailedSharedUrl(error.networkResponse.statusCode, new String(error.networkResponse.data));
                            } else if (error.getMessage() != null && error.getMessage().length() != 0) {
                                sharedEventListener.onFailedSharedUrl(error.networkResponse != null ? error.networkResponse.statusCode : 500, error.getMessage());
                            }

                        } else {
                            sharedEventListener.onFailedSharedUrl(500, "Something wrong with internet connection. \\n Please try after some time.");


                        }

                    }

            );

            // Body fields are added after the builder is created but must be in place before
            // setRequestBody and build below.
            jsonBody.put("productId", productId);
            jsonBody.put("customerId", customerID);
            jsonBody.put("sharedPlatform", sharedPlatform);

            builder.setRequestBody(jsonBody.toString());


            Log.i(TAG, "addProductToWishList jsonObject\n" + jsonBody);
            APIRequest request = builder.build();
            request.setTag(TAG);
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);

        } else {

            sharedEventListener.onFailedSharedUrl(500, "Something wrong with internet connection. \\n Please try after some time.");
        }
    } catch (Exception e) {
        FirebaseCrashlytics.getInstance().log(e.toString());
    }
    }

    /**
     * Method for adding to wishList
     *
     * @param productId          product ids to be added to the wishList
     * @param listManagerInterface @see interface
     */
    public void addProductToWishList(int view_Type,
                                     LikeButton likeButton,
                                     AppCompatImageView likeIcon,
                                     ArrayList<String> productId,
                                     WishListManagerInterfaceOnSearch listManagerInterface,
                                     List<String> categoriesList, Boolean isSubscribe, Boolean isSelected, String filterQuery, String category, Integer searchCount, int pos, SearchListAdapter.ViewHolder viewHolderGrid) {

        // This overload hands the view type, button, icon, position and view holder back to the
        // listener so the tapped item can be updated.
        String mCustomerId = PreferenceManager.getInstance(mContext).getCustomerId();

        try {
            if (Connectivity.isConnected(mContext)) {
                OmnitureAnalytics.getInstance().trackActionAddToWishList(String.valueOf(productId));

                // Callbacks read mWishListProduct when they run, not when the request is sent.
                // Another call on this instance before the response arrives replaces the list that
                // the pending response will fill.
                mWishListProduct = new ArrayList<>();
                JSONObject jsonBody = new JSONObject();
                APIRequest.Builder builder = new APIRequest.Builder<>(
                        mContext,
                        Request.Method.POST,
                        WishListParent.class,
                        URLConstants.getResolvedUrl(URLConstants.ADD_TO_WISHLIST),
                        new Response.Listener<WishListParent>() {
                            @Override
                            public void onResponse(WishListParent response) {
                                // A reply counts as success only when s is 1 and it carries at
                                // least one product. An empty product list is reported to the
                                // listener as a failure, not as an empty wishlist.
                                boolean isValidApiResponse = response != null &&
                                        response.s == 1 &&
                                        response.mCategoryListData != null &&
                                        response.mCategoryListData.wishListProduct != null &&
                                        response.mCategoryListData.wishListProduct.size() > 0;

                                if (isValidApiResponse) {
                                    //DYNAMIC TRACKING Started
                                    if (Connectivity.isConnected(mContext)) {
                                        String pattern = "yyyy-MM-dd HH:mm:ss";
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                                        String eventTimeStamp = simpleDateFormat.format(new Date());
                                        // productId.get(0) needs at least one id, so callers must
                                        // pass a non-empty list. The timestamp uses the device's
                                        // default time zone and locale.
                                        Utils.setAnylyticDataForFireBaseProduct(TAG, "WishListManagerPage", "", PreferenceManager.getInstance(mContext).getCustomerId(), "", "", "APP_ANDROID_ITEM_WISHLISTED", eventTimeStamp, productId.get(0), String.valueOf(productId));

                                    }
                                    //CLEVER TAP
                                    CleverTapAnalytics.getInstance(mContext);
                                    CleverTapAnalytics.addToWishList(mContext, productId);

                                    //FACEBOOK
                                    FacebookAnalytics.getInstance(mContext).addToWishListFacebook(productId);
                                    // This overload replaces both the shared id list and the
                                    // stored wishlist with exactly the ids the server returned.
                                    // For example, stored [11, 12] with a reply holding 11, 12 and
                                    // 13 leaves [11, 12, 13] in both places.
                                    List<CategoryProducts> mWishListData = response.mCategoryListData.wishListProduct;
                                    mWishListProduct.clear();
                                    for (CategoryProducts product : mWishListData) {
                                        // Product ids in the reply must be numeric strings, since
                                        // Long.parseLong throws NumberFormatException otherwise.
                                        mWishListProduct.add(Long.parseLong(product.productId));
                                    }
                                    setmWishIdList(mWishListProduct);
                                    PreferenceManager.getInstance(mContext).setWishList(mWishListProduct);
                                    if (listManagerInterface != null) {
                                        listManagerInterface.onAddToWishListManagerSucces(view_Type,
                                                likeButton,
                                                likeIcon,
                                                response.mCategoryListData,
                                                pos,
                                                viewHolderGrid);
                                    }
                                } else if (listManagerInterface != null) {
                                    listManagerInterface.onAddWishListApiFailure();
                                }

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                                if (listManagerInterface != null) {
                                    listManagerInterface.onAddWishListApiFailure();
                                }
                            }
                        }
                );

                JSONArray filterString = new JSONArray();
                // Ids are sent as a JSON array of strings. An empty list sends an empty array.
                for (String id : productId) {
                    filterString.put(id);

                }
                jsonBody.put("productId", filterString);
                jsonBody.put("customerId", mCustomerId);

                builder.setRequestBody(jsonBody.toString());


                APIRequest request = builder.build();
                request.setTag(TAG);
                VolleyUtil.getInstance(mContext).addToRequestQueue(request);
            } else {

                if (listManagerInterface != null) {

                    listManagerInterface.onAddWishListApiFailure();
                }

            }
        } catch (Exception e) {

            // JSONObject.put declares JSONException. Any failure while building the request is
            // only logged, and the listener is not called.
            FirebaseCrashlytics.getInstance().log(e.toString());
        }


    }

    /**
     * Method for adding to wishList
     *
     * @param productId          product ids to be added to the wishList
     * @param listManagerInterface @see interface
     */
    public void addProductToWishList(ArrayList<String> productId,
                                     WishListManagerInterfaceOnSearch listManagerInterface,
                                     List<String> categoriesList, Boolean isSubscribe, Boolean isSelected, String filterQuery, String category, Integer searchCount) {

        String mCustomerId = PreferenceManager.getInstance(mContext).getCustomerId();

        try {
            if (Connectivity.isConnected(mContext)) {
                OmnitureAnalytics.getInstance().trackActionAddToWishList(String.valueOf(productId));

                mWishListProduct = new ArrayList<>();
                JSONObject jsonBody = new JSONObject();
                APIRequest.Builder builder = new APIRequest.Builder<>(
                        mContext,
                        Request.Method.POST,
                        WishListParent.class,
                        URLConstants.getResolvedUrl(URLConstants.ADD_TO_WISHLIST),
                        new Response.Listener<WishListParent>() {
                            @Override
                            public void onResponse(WishListParent response) {
                                boolean isValidApiResponse = response != null &&
                                        response.s == 1 &&
                                        response.mCategoryListData != null &&
                                        response.mCategoryListData.wishListProduct != null &&
                                        response.mCategoryListData.wishListProduct.size() > 0;

                                if (isValidApiResponse) {
                                    //DYNAMIC TRACKING Started
                                    if (Connectivity.isConnected(mContext)) {
                                        String pattern = "yyyy-MM-dd HH:mm:ss";
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                                        String eventTimeStamp = simpleDateFormat.format(new Date());
                                        Utils.setAnylyticDataForFireBaseProduct(TAG, "WishListManagerPage", "", PreferenceManager.getInstance(mContext).getCustomerId(), "", "", "APP_ANDROID_ITEM_WISHLISTED", eventTimeStamp, productId.get(0), String.valueOf(productId));

                                    }
                                    //CLEVER TAP
                                    CleverTapAnalytics.getInstance(mContext);
                                    CleverTapAnalytics.addToWishList(mContext, productId);

                                    //FACEBOOK
                                    FacebookAnalytics.getInstance(mContext).addToWishListFacebook(productId);
                                    List<CategoryProducts> mWishListData = response.mCategoryListData.wishListProduct;

                                    mWishListProduct.clear();
                                    // When a wishlist is already stored, each product in the reply
                                    // that it lacks is appended to it, and the shared id list is
                                    // updated as well. Otherwise, the stored list is replaced with
                                    // every returned id and the shared id list is left as it was.
                                    // For example, stored [11, 12] with 13 first in the reply
                                    // gives [11, 12, 13].
                                    if (PreferenceManager.getInstance(mContext).getWishList() != null && PreferenceManager.getInstance(mContext).getWishList().size() > 0) {
                                        mWishListProduct.addAll(PreferenceManager.getInstance(mContext).getWishList());
                                        for (CategoryProducts product : mWishListData) {
                                            Long wishId = Long.parseLong(product.productId);
                                            if (!mWishListProduct.contains(wishId)) {
                                                mWishListProduct.add(wishId);
                                            }
                                        }
                                        setmWishIdList(mWishListProduct);
                                        PreferenceManager.getInstance(mContext).setWishList(mWishListProduct);

                                    } else {
                                        for (CategoryProducts product : mWishListData) {
                                            mWishListProduct.add(Long.parseLong(product.productId));
                                        }
                                        PreferenceManager.getInstance(mContext).setWishList(mWishListProduct);
                                    }

                                    if (listManagerInterface != null) {
                                        listManagerInterface.onAddToWishListManagerSucces(response.mCategoryListData);

                                    }
                                } else if (listManagerInterface != null) {
                                    listManagerInterface.onAddWishListApiFailure();
                                }

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                                if (listManagerInterface != null) {
                                    listManagerInterface.onAddWishListApiFailure();
                                }
                            }
                        }
                );

                JSONArray filterString = new JSONArray();
                for (String id : productId) {
                    filterString.put(id);

                }
                jsonBody.put("productId", filterString);
                jsonBody.put("customerId", mCustomerId);

                builder.setRequestBody(jsonBody.toString());


                APIRequest request = builder.build();
                request.setTag(TAG);
                VolleyUtil.getInstance(mContext).addToRequestQueue(request);
            } else {

                if (listManagerInterface != null) {

                    listManagerInterface.onAddWishListApiFailure();
                }

            }
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(e.toString());
        }


    }


        /**
         * Removes one product, sent as a string id, and passes the view arguments back to the
         * listener on success.
         */
        public void removeFromWishList(int view_Type,
                                       LikeButton likeButton,
                                       AppCompatImageView likeIcon,
                                       int productId, WishListManagerInterfaceOnSearch
                                               listManagerInterface, int pos, SearchListAdapter.ViewHolder viewHolderGrid) {

        try {

            mWishListProduct = new ArrayList<>();
            String productID = String.valueOf(productId);
            String mCustomerId = PreferenceManager.getInstance(mContext).getCustomerId();
            // When offline, nothing is sent and no callback fires.
            if (Connectivity.isConnected(mContext)) {
                JSONObject jsonObjectB = new JSONObject();

                APIRequest.Builder builder = new APIRequest.Builder<>(
                        mContext,
                        Request.Method.POST,
                        WishListParent.class,
                        URLConstants.getDorvanexResolvedUrl(URLConstants.REMOVE_WISHLIST_PRODUCT),
                        new Response.Listener<WishListParent>() {
                            @Override
                            public void onResponse(WishListParent response) {

                                try {
                                    if (response != null
                                            && response.s == 1 && response.mCategoryListData != null) {
                                        // A reply without mCategoryListData is reported as a
                                        // failure through the branch below.
                                        List<CategoryProducts> mWishListData = response.mCategoryListData.wishListProduct;
                                        if (mWishListData != null && mWishListData.size() > 0) {

                                            List<Long> longList = null;
                                            if (PreferenceManager.getInstance(mContext).getWishList() != null && PreferenceManager.getInstance(mContext).getWishList().size() > 0) {
                                                longList = PreferenceManager.getInstance(mContext).getWishList();
                                            }

                                            // mWishListProduct collects the ids the server
                                            // returned. Each id is also dropped from the stored
                                            // wishlist if present, and the stored list is
                                            // rewritten after every match.
                                            for (CategoryProducts product : mWishListData) {
                                                mWishListProduct.add(Long.parseLong(product.productId));

                                                if (longList != null) {
                                                    for (int i = 0; i < longList.size(); i++) {

                                                        // get(i) unboxes the stored Long before comparing,
                                                        // so ids are compared by numeric value rather than
                                                        // by object identity.
                                                        if (longList.get(i) == Long.parseLong(product.productId)) {
                                                            // Long.parseLong gives a primitive long, which
                                                            // cannot narrow to the int index overload, so this
                                                            // call resolves to remove(Object) with a boxed Long.
                                                            // It removes the first element equal to that id, not
                                                            // the element at a position.
                                                            longList.remove(Long.parseLong(product.productId));
                                                            PreferenceManager.getInstance(mContext).setWishList(null);
                                                            PreferenceManager.getInstance(mContext).setWishList(longList);

                                                        }
                                                    }
                                                    List<Long> longList2 = PreferenceManager.getInstance(mContext).getWishList();

                                                }


                                            }

                                            setmWishIdList(mWishListProduct);
                                            listManagerInterface.onRemoveFromWishListSuccess(view_Type,
                                                    likeButton,
                                                    likeIcon,
                                                    response.mCategoryListData,
                                                    pos,
                                                    viewHolderGrid);

                                        } else {
                                            // An empty product list in a successful reply is
                                            // reported as success with null data and position -1.
                                            if (listManagerInterface != null) {
                                                listManagerInterface.onRemoveFromWishListSuccess(view_Type,
                                                        likeButton,
                                                        likeIcon,
                                                        null,
                                                        -1,
                                                        viewHolderGrid);
                                            }
                                        }
                                    } else if (listManagerInterface != null) {
                                        listManagerInterface.onRemoveWishListApiFailure();

                                    }
                                } catch (NullPointerException e) {
                                    // On a NullPointerException both callbacks fire for the same
                                    // request: success with null data and position -1 first, then
                                    // the failure callback.
                                    listManagerInterface.onRemoveFromWishListSuccess(view_Type,
                                            likeButton,
                                            likeIcon,
                                            null, -1, viewHolderGrid);
                                    FirebaseCrashlytics.getInstance().log(CommonUtils.convertPojoToString(response));
                                    FirebaseCrashlytics.getInstance().recordException(e);

                                    if (listManagerInterface != null) {
                                        listManagerInterface.onRemoveWishListApiFailure();
                                    }
                                }

                            }
                        },
                        new Response.ErrorListener()

                        {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                                if (listManagerInterface != null) {
                                    listManagerInterface.onRemoveWishListApiFailure();

                                }
                            }
                        }
                );

                jsonObjectB.put("productId", productID);
                jsonObjectB.put("customerId", mCustomerId);

                builder.setRequestBody(jsonObjectB.toString());


                APIRequest request = builder.build();
                request.setTag(TAG);
                VolleyUtil.getInstance(mContext).addToRequestQueue(request);
            }
        } catch (Exception e) {
        }

    }


    /**
     * Removes one product without view arguments. In this overload, every failure path also clears
     * the stored wishlist.
     */
    public void removeFromWishList(int productId, WishListManagerInterfaceOnSearch
            listManagerInterface) {

        try {

            mWishListProduct = new ArrayList<>();
            String productID = String.valueOf(productId);
            String mCustomerId = PreferenceManager.getInstance(mContext).getCustomerId();
            if (Connectivity.isConnected(mContext)) {
                JSONObject jsonObjectB = new JSONObject();

                APIRequest.Builder builder = new APIRequest.Builder<>(
                        mContext,
                        Request.Method.POST,
                        WishListParent.class,
                        URLConstants.getDorvanexResolvedUrl(URLConstants.REMOVE_WISHLIST_PRODUCT),
                        new Response.Listener<WishListParent>() {
                            @Override
                            public void onResponse(WishListParent response) {

                                try {
                                    if (response != null
                                            && response.s == 1) {
                                        List<CategoryProducts> mWishListData = response.mCategoryListData.wishListProduct;
                                        if (mWishListData != null && mWishListData.size() > 0) {

                                            List<Long> longList = null;
                                            if (PreferenceManager.getInstance(mContext).getWishList() != null && PreferenceManager.getInstance(mContext).getWishList().size() > 0) {
                                                longList = PreferenceManager.getInstance(mContext).getWishList();
                                            }

                                            // Drops the removed id from the stored wishlist when
                                            // one exists.
                                            if (longList != null && longList.size() > 0) {
                                                for (int i = 0; i < longList.size(); i++) {

                                                    // The stored Long is unboxed, so this is a numeric
                                                    // comparison of ids.
                                                    if (longList.get(i) == Long.parseLong(productID)) {
                                                        // The primitive long argument picks remove(Object)
                                                        // through boxing, so the id is removed by value, not
                                                        // by index.
                                                        longList.remove(Long.parseLong(productID));
                                                        PreferenceManager.getInstance(mContext).setWishList(longList);

                                                    }
                                                }
                                                List<Long> longList2 = PreferenceManager.getInstance(mContext).getWishList();

                                                mWishListProduct.addAll(longList);
                                                setmWishIdList(mWishListProduct);
                                                listManagerInterface.onRemoveFromWishListSuccess(response.mCategoryListData);
                                            } else {
                                                // When nothing was stored, success is reported first
                                                // and the stored wishlist is cleared afterwards.
                                                setmWishIdList(mWishListProduct);
                                                listManagerInterface.onRemoveFromWishListSuccess(response.mCategoryListData);
                                                PreferenceManager.getInstance(mContext).setWishList(null);
                                            }
                                        } else {
                                            // An empty product list in a successful reply clears
                                            // the stored wishlist and reports success with an
                                            // empty WishListProductList.
                                            if (listManagerInterface != null) {
                                                mWishListProduct.clear();
                                                listManagerInterface.onRemoveFromWishListSuccess(new WishListProductList());
                                                PreferenceManager.getInstance(mContext).setWishList(null);

                                            } else {

                                                mWishListProduct.clear();
                                                PreferenceManager.getInstance(mContext).setWishList(null);
                                                if (listManagerInterface != null) {
                                                    listManagerInterface.onRemoveFromWishListSuccess(new WishListProductList());
                                                }

                                            }
                                        }
                                    } else if (listManagerInterface != null) {
                                        listManagerInterface.onRemoveWishListApiFailure();
                                        // API failure, network error and thrown exceptions all
                                        // clear the stored wishlist in this overload.
                                        PreferenceManager.getInstance(mContext).setWishList(null);

                                    }
                                } catch (NullPointerException e) {
                                    // Success with null data is reported first, then the failure
                                    // callback, and the stored wishlist is cleared.
                                    if (listManagerInterface != null) {
                                        listManagerInterface.onRemoveFromWishListSuccess(null);
                                    }
                                    FirebaseCrashlytics.getInstance().log(CommonUtils.convertPojoToString(response));
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    PreferenceManager.getInstance(mContext).setWishList(null);


                                    if (listManagerInterface != null) {
                                        listManagerInterface.onRemoveWishListApiFailure();
                                        PreferenceManager.getInstance(mContext).setWishList(null);
                                    }
                                }

                            }
                        },
                        new Response.ErrorListener()

                        {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                                if (listManagerInterface != null) {
                                    listManagerInterface.onRemoveWishListApiFailure();
                                    PreferenceManager.getInstance(mContext).setWishList(null);

                                }
                            }
                        }
                );

                jsonObjectB.put("productId", productID);
                jsonObjectB.put("customerId", mCustomerId);

                builder.setRequestBody(jsonObjectB.toString());


                APIRequest request = builder.build();
                request.setTag(TAG);
                VolleyUtil.getInstance(mContext).addToRequestQueue(request);
            }
        } catch (Exception e) {
            // Request building failures clear the stored wishlist but call no listener.
            PreferenceManager.getInstance(mContext).setWishList(null);
        }

    }

    /**
     * Fetches the full wishlist for the logged-in customer and passes the view arguments back on
     * success.
     */
    public void getWishListDetails(int view_Type, LikeButton likeButton, AppCompatImageView likeIcon, WishListManagerInterfaceOnSearch listManagerInterface, int pos, SearchListAdapter.ViewHolder viewHolderGrid) {
        String id = PreferenceManager.getInstance(mContext).getCustomerId();

        // With no customer id, no request is sent and no callback fires.
        if (TextUtils.isEmpty(id))
            return;
        try
        {
        mWishListProduct = new ArrayList<>();
        if (Connectivity.isConnected(mContext)) {
            JSONObject jsonObject = new JSONObject();

            // The customer id goes into the query string through the Uri builder, which encodes
            // it.
            String url = URLConstants.getDorvanexResolvedUriBuilder(URLConstants.GET_WISHLIST)
                    .appendQueryParameter("customerId", id)
                    .toString();


            APIRequest.Builder builder = new APIRequest.Builder<>(
                    mContext,
                    Request.Method.GET,
                    WishListParents.class,
                    url,

                    new Response.Listener<WishListParents>() {
                        @Override
                        public void onResponse(WishListParents response) {
                            // As with adding, s must be 1 and at least one product must be
                            // present, otherwise the failure callback fires.
                            if (response != null &&
                                    response.s == 1 &&
                                    response.mCategoryListData != null &&
                                    response.mCategoryListData.wishListProduct != null &&
                                    response.mCategoryListData.wishListProduct.size() > 0) {

                                try {
                                    List<WishCategoryProducts> mWishListData = response.mCategoryListData.wishListProduct;
                                    Log.d("getWishListDetails===>", mWishListData.toString());

                                    if (mWishListData != null && mWishListData.size() > 0) {
                                        for (WishCategoryProducts product : mWishListData) {
                                            mWishListProduct.add(Long.parseLong(product.productId));
                                        }
                                        // Only the shared in-memory id list is replaced with the
                                        // fetched ids here. The stored preferences wishlist is not
                                        // written.
                                        setmWishIdList(mWishListProduct);
                                        if (listManagerInterface != null) {
                                            listManagerInterface.onGetWishListDetailsSuccess(view_Type,
                                                    likeButton,
                                                    likeIcon,
                                                    response.mCategoryListData,
                                                    pos,
                                                    viewHolderGrid);
                                        }
                                    } else {
                                        if (listManagerInterface != null && viewHolderGrid != null && likeButton != null) {
                                            listManagerInterface.onGetWishListDetailsSuccess(view_Type, likeButton, likeIcon, new WishListProductLists(), pos, viewHolderGrid);
                                        }
                                    }

                                } catch (NullPointerException e) {
                                    FirebaseCrashlytics.getInstance().log(CommonUtils.convertPojoToString(response));
                                    FirebaseCrashlytics.getInstance().recordException(new ApiException(e));
                                    if (listManagerInterface != null) {
                                        listManagerInterface.onGetWishListApiFailure();

                                    }
                                }

                            } else {
                                // When offline, no request is sent and no callback fires.
                                LogUtils.logD("listManagerInterface==>0", "01");
                                if (listManagerInterface != null) {
                                    listManagerInterface.onGetWishListApiFailure();

                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The error is null-checked before its message is read for analytics; the
                    // listener is told of the failure either way.
                    if (error != null) {
                        OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                    }
                    if (listManagerInterface != null) {
                        listManagerInterface.onGetWishListApiFailure();

                    }
                }
            }
            );

            APIRequest request = builder.build();
            request.setTag(TAG);
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
        }

    } catch (Exception e) {
    }
    }

    /**
     * Returns the product ids of the guest wishlist held in preferences. The list is empty when
     * nothing is stored or the stored JSON cannot be parsed.
     */
    public ArrayList<String> getListWishlistProduct() {
        ArrayList<String> mIDS = new ArrayList<>();

        if (this.getWishlistGuestUserModel().getmWishLisProducts() != null &&
                this.getWishlistGuestUserModel().getmWishLisProducts().size() > 0) {

            List<CategoryProducts> wishlist = this.getWishlistGuestUserModel().getmWishLisProducts();
            for (CategoryProducts item : wishlist) {

                mIDS.add(item.productId);
            }
        }
        return mIDS;
    }

    /**
     * Parses the guest wishlist JSON kept in preferences with Jackson. On any failure, including
     * nothing stored, it returns a new empty GuestUserModel instead of throwing.
     */
    public GuestUserModel getWishlistGuestUserModel() {
        GuestUserModel guestUserModel = new GuestUserModel();
        try {
            guestUserModel = new ObjectMapper().readValue(
                    PreferenceManager.getInstance(mContext).getGuestWishListDetail(),
                    GuestUserModel.class);

        } catch (Exception e) {

        }
        return guestUserModel;
    }


    /**
     * Fetches product details for the given guest ids. The listener must be non-null, because the
     * response callbacks call it without a check.
     */
    public void addProductToWishListForGuest(ArrayList<String> productId,
                                             WishListManagerInterface listManagerInterface) {

        try
        {

        if (Connectivity.isConnected(mContext)) {
            OmnitureAnalytics.getInstance().trackActionAddToWishList(String.valueOf(productId));

            mWishListProduct = new ArrayList<>();
            JSONObject jsonBody = new JSONObject();

            JSONArray filterString = new JSONArray();
            for (String id : productId) {
                filterString.put(id);

            }
            // comma separated list of the non-empty ids for the query string
            wishListIdBuilder = new StringBuilder();
            // For example, ids ["12", "", "34"] give "12,34", since empty ids are skipped.
            for (int index = 0; index < filterString.length(); index++) {
                if (filterString.get(index).toString().length() > 0) {
                    if (wishListIdBuilder.length() > 0) {
                        wishListIdBuilder.append(",");

                    }
                    wishListIdBuilder.append(filterString.get(index).toString());

                }
            }


            jsonBody.put("productIds", filterString);

            // The ids go into the query string as a comma-separated list. They are also set as the
            // request body under productIds.
            String url = URLConstants.getResolvedUrl("/public/2/catalog/productList");

            url += "?productIds=" + wishListIdBuilder;

            APIRequest.Builder builder = new APIRequest.Builder<>(
                    mContext,
                    Request.Method.GET,
                    ProductListMain.class,
                    url,
                    new Response.Listener<ProductListMain>() {
                        @Override
                        public void onResponse(ProductListMain response) {
                            if (response != null &&
                                    response.s == 1) {
                                // The listener is notified before the guest model is updated with
                                // the same products.
                                listManagerInterface.onGuestWishlistApiSuceess(response.d.productList);
                                updateWishlistProductForGuest(response.d.productList);

                            } else {
                                listManagerInterface.onGuestWishlistApiFailure("error");
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            listManagerInterface.onGuestWishlistApiFailure("error");
                        }
                    }
            );

            builder.setRequestBody(jsonBody.toString());
            APIRequest request = builder.build();
            request.setTag(TAG);
            VolleyUtil.getInstance(mContext).addToRequestQueue(request);
        } else {

            if (listManagerInterface != null) {
                listManagerInterface.onGuestWishlistApiFailure("error");
            }

        }
    } catch (Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }
    }


    /**
     * Copies the given products into a new list so the model does not share the caller's list, and
     * saves the model. wishlistProducts must be non-null for addAll.
     */
    public void updateWishlistProductForGuest(List<CategoryProducts> wishlistProducts) {
        GuestUserModel userModel = this.getWishlistGuestUserModel();
        if (userModel != null) {
            ArrayList<CategoryProducts> tempData = new ArrayList<>();
            tempData.addAll(wishlistProducts);
            userModel.setmWishLisProducts(tempData);
            try {
                PreferenceManager.getInstance(mContext).setGuestWishListDetail(new ObjectMapper().writeValueAsString(userModel));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }


    }

}
