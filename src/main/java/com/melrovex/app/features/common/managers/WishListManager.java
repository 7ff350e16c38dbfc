/*
 * Sends the customer's wishlist add, remove and fetch calls over Volley, and for guests turns
 * locally kept product ids into full products. Add and remove go through send, which posts a JSON
 * body and parses the WishListParent envelope; on success keepIds copies the returned ids into the
 * shared id list and the stored preferences before the listener hears of it. The fetch call
 * updates only the shared id list, and the guest call writes the fetched products back to the
 * device. Every request carries the same tag.
 */
package com.melrovex.app.features.common.managers;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.features.common.managers.WishList.WishListParent;
import com.melrovex.app.features.common.managers.WishList.WishListParents;
import com.melrovex.app.features.common.managers.WishList.WishListProductList;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapter;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.ProductListMain;
import com.melrovex.app.features.discovery.wishlist.GuestUserModel;
import com.melrovex.app.features.discovery.wishlist.WishCategoryProducts;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.like.LikeButton;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The wishlist of the listing and wishlist screens: adds, removes and lists a customer's products
 * on the server, and fetches the products of a guest's wishlist kept on the device. Each reply
 * goes to the listener of the call; the ids in the wishlist are kept for the list screens'
 * hearts. WishListManagerOnSearch does the same for the search screens' cards.
 */
public class WishListManager {

    private static final String TAG = "WishListManager";
    /**
     * One shared instance; getInstance points it at the newest caller's context on every call, so
     * later requests use that context.
     */
    private static WishListManager instance;
    private Context mContext;
    /**
     * Only stored and handed back here; nothing in this class reads it.
     */
    private ArrayList<String> sortedGuestUserList;

    public WishListManager(Context context, WishListManagerInterface listener) {
        mContext = context;
    }

    public static WishListManager getInstance(Context context) {
        if (instance == null) {
            instance = new WishListManager(context, null);
        }
        instance.mContext = context;
        return instance;
    }

    public ArrayList<String> getSortedGuestUserList() {
        return sortedGuestUserList;
    }

    public void setSortedGuestUserList(ArrayList<String> sortedGuestUserList) {
        this.sortedGuestUserList = sortedGuestUserList;
    }

    /** The ids of the guest wishlist kept on the device. */
    public ArrayList<String> getListWishlistProduct() {
        ArrayList<String> ids = new ArrayList<>();
        // Read fresh from the device on each call; a missing product list gives an empty id list,
        // e.g. stored products 12 and 34 give ["12","34"].
        ArrayList<CategoryProducts> products = new GuestUserModel().newInstance(mContext).getmWishLisProducts();
        if (products != null) {
            for (CategoryProducts product : products) {
                ids.add(product.productId);
            }
        }
        return ids;
    }

    /** Adds the products to the customer's wishlist; the reply lists the whole wishlist. */
    public void addProductToWishList(ArrayList<String> productIds, WishListManagerInterface listener, List<String> categories,
                                     Boolean isSubscribe, Boolean isSelected, String filterQuery, String category, Integer searchCount) {
        // Offline, the failure is reported at once and no request is queued.
        if (!Connectivity.isConnected(mContext)) {
            if (listener != null) {
                listener.onAddWishListApiFailure();
            }
            return;
        }
        try {
            JSONObject body = new JSONObject();
            // The ids go as a JSON array of strings, e.g.
            // {"productId":["12","34"],"customerId":...}, unlike removal, which sends one id.
            body.put("productId", new JSONArray(productIds));
            body.put("customerId", PreferenceManager.getInstance(mContext).getCustomerId());
            send(Request.Method.POST, URLConstants.getResolvedUrl(URLConstants.ADD_TO_WISHLIST), body, response -> {
                // Success needs s equal to 1 and a product list; ids are kept before the listener
                // runs, so screens redrawing in the callback see the new hearts.
                if (response != null && response.s == 1 && response.mCategoryListData != null) {
                    keepIds(response.mCategoryListData.wishListProduct);
                    if (listener != null) {
                        listener.onAddToWishListManagerSucces(response.mCategoryListData);
                    }
                } else if (listener != null) {
                    listener.onAddWishListApiFailure();
                }
            }, () -> {
                if (listener != null) {
                    listener.onAddWishListApiFailure();
                }
            });
        } catch (JSONException e) {
            if (listener != null) {
                listener.onAddWishListApiFailure();
            }
        }
    }

    /** Removes one product from the customer's wishlist. */
    public void removeFromWishList(int productId, WishListManagerInterface listener) {
        // Unlike the add call, no listener call here has a null check, so the listener must not be
        // null.
        if (!Connectivity.isConnected(mContext)) {
            listener.onRemoveWishListApiFailure();
            return;
        }
        try {
            JSONObject body = new JSONObject();
            // The single id is sent as a string, e.g. 34 becomes "34".
            body.put("productId", String.valueOf(productId));
            body.put("customerId", PreferenceManager.getInstance(mContext).getCustomerId());
            // This URL is resolved with getDorvanexResolvedUrl, not the resolver the add call
            // uses.
            send(Request.Method.POST, URLConstants.getDorvanexResolvedUrl(URLConstants.REMOVE_WISHLIST_PRODUCT), body, response -> {
                if (response != null && response.s == 1) {
                    // A success without d counts as an empty wishlist, so keepIds then clears the
                    // stored ids.
                    WishListProductList list = response.mCategoryListData == null ? new WishListProductList() : response.mCategoryListData;
                    keepIds(list.wishListProduct);
                    listener.onRemoveFromWishListSuccess(list);
                } else {
                    listener.onRemoveWishListApiFailure();
                }
            }, listener::onRemoveWishListApiFailure);
        } catch (JSONException e) {
            listener.onRemoveWishListApiFailure();
        }
    }

    /** The customer's wishlist; nothing is asked for a guest. */
    public void getWishListDetails(int viewType, LikeButton likeButton, WishListManagerInterface listener, int position,
                                   CategoryAdapter.ViewHolder holder) {
        String customerId = PreferenceManager.getInstance(mContext).getCustomerId();
        // With no customer id or no connection the method returns without calling the listener at
        // all.
        if (TextUtils.isEmpty(customerId) || !Connectivity.isConnected(mContext)) {
            return;
        }
        String url = URLConstants.getDorvanexResolvedUriBuilder(URLConstants.GET_WISHLIST)
                .appendQueryParameter("customerId", customerId).toString();
        APIRequest<WishListParents> request = new APIRequest.Builder<>(mContext, Request.Method.GET, WishListParents.class, url,
                (Response.Listener<WishListParents>) response -> {
                    if (response != null && response.s == 1 && response.mCategoryListData != null) {
                        ArrayList<Long> ids = new ArrayList<>();
                        for (WishCategoryProducts product : response.mCategoryListData.wishListProduct) {
                            // Ids are parsed to longs, e.g. "1042" becomes 1042, to match the
                            // shared id list's type.
                            ids.add(Long.parseLong(product.productId));
                        }
                        // Only the in-memory list is replaced; unlike keepIds, the stored
                        // preference is left as it was.
                        WishListManagerOnSearch.setmWishIdList(ids);
                        listener.onGetWishListDetailsSuccess(viewType, likeButton, response.mCategoryListData, position, holder);
                    } else {
                        // A reply that is not a success reports code 0 with the server's message,
                        // or a null message when the reply itself is null.
                        listener.onGetWishListApiFailure(0, response == null ? null : response.m, TAG);
                    }
                }, error -> listener.onGetWishListApiFailure(error.networkResponse == null ? 0 : error.networkResponse.statusCode,
                error.getMessage(), TAG)).build();
        request.setTag(TAG);
        VolleyUtil.getInstance(mContext).addToRequestQueue(request);
    }

    /** The products of a guest's wishlist, which the device keeps as ids. */
    public void addProductToWishListForGuest(ArrayList<String> productIds, WishListManagerInterface listener) {
        if (!Connectivity.isConnected(mContext)) {
            listener.onGuestWishlistApiFailure("error");
            return;
        }
        // Ids are joined with commas before encoding, e.g. ["12","34"] gives productIds=12%2C34 in
        // the URL.
        String url = URLConstants.getResolvedUriBuilder("/public/2/catalog/productList")
                .appendQueryParameter("productIds", TextUtils.join(",", productIds)).toString();
        APIRequest<ProductListMain> request = new APIRequest.Builder<>(mContext, Request.Method.GET, ProductListMain.class, url,
                (Response.Listener<ProductListMain>) response -> {
                    if (response != null && response.s == 1 && response.d != null && response.d.productList != null) {
                        // The listener gets the products before they are saved, and a failure to
                        // write the JSON is swallowed, so the caller's result stands either way;
                        // the fetched list is written as the guest's wishlist.
                        listener.onGuestWishlistApiSuceess(response.d.productList);
                        GuestUserModel guest = new GuestUserModel().newInstance(mContext);
                        guest.setmWishLisProducts(new ArrayList<>(response.d.productList));
                        try {
                            PreferenceManager.getInstance(mContext).setGuestWishListDetail(new ObjectMapper().writeValueAsString(guest));
                        } catch (Exception ignored) {
                        }
                    } else {
                        listener.onGuestWishlistApiFailure("error");
                    }
                }, error -> listener.onGuestWishlistApiFailure("error")).build();
        request.setTag(TAG);
        VolleyUtil.getInstance(mContext).addToRequestQueue(request);
    }

    /** Keeps the ids of the wishlist for the hearts of the list screens and the next start. */
    private void keepIds(List<CategoryProducts> products) {
        // A null list yields an empty id list, which clears both the in-memory ids and the stored
        // ones.
        ArrayList<Long> ids = new ArrayList<>();
        if (products != null) {
            for (CategoryProducts product : products) {
                ids.add(Long.parseLong(product.productId));
            }
        }
        WishListManagerOnSearch.setmWishIdList(ids);
        PreferenceManager.getInstance(mContext).setWishList(ids);
    }

    private void send(int method, String url, JSONObject body, Response.Listener<WishListParent> onReply, Runnable onError) {
        // Any Volley error is reduced to the onError callback, so callers never see the status
        // code or message.
        APIRequest.Builder<WishListParent> builder = new APIRequest.Builder<>(mContext, method, WishListParent.class, url,
                onReply, error -> onError.run());
        builder.setRequestBody(body.toString());
        APIRequest<WishListParent> request = builder.build();
        // Every request shares one tag, so they can be cancelled together through the Volley
        // queue.
        request.setTag(TAG);
        VolleyUtil.getInstance(mContext).addToRequestQueue(request);
    }
}
