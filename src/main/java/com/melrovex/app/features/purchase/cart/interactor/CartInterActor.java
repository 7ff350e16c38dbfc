package com.melrovex.app.features.purchase.cart.interactor;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.cart.CartMangerListener;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The cart calls of the platform API: load the cart, add products, change quantities and remove
 * a line. Each of them answers with the whole cart, which is stored through CartManager and posted
 * on EventBus before the listener (which may be null) hears of it.
 */
public class CartInterActor {

    private static final String TAG = "CartInterActor";

    private final Context context;
    private final CartMangerListener listener;
    private final TrackApiTimeResponse trackApiTimeResponse;
    private int requestsInProgress;

    public CartInterActor(Context context, CartMangerListener listener, TrackApiTimeResponse trackApiTimeResponse) {
        this.context = context;
        this.listener = listener;
        this.trackApiTimeResponse = trackApiTimeResponse;
    }

    public boolean isCartRequestInProgress() {
        return requestsInProgress > 0;
    }

    /** Loads the customer's cart; the tag names the request. */
    public void getCartDetailsResponse(Context context, String tag) {
        JSONObject body = new JSONObject();
        try {
            body.put("customerId", getCustomerId(context));
            // Signed in, the guest's cart of this device is moved into the customer's.
            PreferenceManager preferences = PreferenceManager.getInstance(context);
            if (!TextUtils.isEmpty(preferences.getCustomerId()) && !TextUtils.isEmpty(preferences.getGuestId())) {
                body.put("guestId", preferences.getGuestId());
            }
        } catch (JSONException e) {
            LogUtils.logE(TAG, "getCartDetailsResponse: " + e.getMessage());
        }
        send(context, URLConstants.GET_CART_DETAILS, body, tag, false);
    }

    /** Adds one of each product to the customer's cart and empties CartManager's queue. */
    public void sendUnsyncedItems(Context context, Collection<String> productIds, String customerId, boolean shouldPerformActionAfter) {
        JSONObject body = new JSONObject();
        try {
            JSONArray products = new JSONArray();
            for (String productId : productIds) {
                products.put(new JSONObject().put("productId", productId).put("qty", "1"));
            }
            body.put("customerId", customerId);
            body.put("products", products);
        } catch (JSONException e) {
            LogUtils.logE(TAG, "sendUnsyncedItems: " + e.getMessage());
        }
        send(context, URLConstants.ADD_CART_ITEM, body, "sendUnsyncedItems", true);
    }

    /** Sets the quantity of each given product to its qty. */
    public void updateItemQty(Context context, List<Product> products) {
        JSONObject body = new JSONObject();
        try {
            JSONArray items = new JSONArray();
            for (Product product : products) {
                items.put(new JSONObject().put("productId", product.productId).put("qty", product.qty));
            }
            body.put("customerId", getCustomerId(context));
            body.put("products", items);
        } catch (JSONException e) {
            LogUtils.logE(TAG, "updateItemQty: " + e.getMessage());
        }
        send(context, URLConstants.UPDATE_CART_ITEM_QTY, body, "updateItemQty", false);
    }

    /** Removes the product's line from the cart. networkType is 0 on mobile data, 1 otherwise. */
    public void removeFromCart(Context context, String productId, String tag) {
        JSONObject body = new JSONObject();
        try {
            body.put("customerId", getCustomerId(context));
            body.put("productIds", new JSONArray().put(productId));
            body.put("networkType", Connectivity.isConnectedMobile(context) ? 0 : 1);
            body.put("networkSpeed", Connectivity.networkSpeed(context));
        } catch (JSONException e) {
            LogUtils.logE(TAG, "removeFromCart: " + e.getMessage());
        }
        send(context, URLConstants.REMOVE_FROM_CART, body, tag, false);
    }

    /** The customer's id, or the guest's when no customer is logged in. */
    private static String getCustomerId(Context context) {
        PreferenceManager preferences = PreferenceManager.getInstance(context);
        return TextUtils.isEmpty(preferences.getCustomerId()) ? preferences.getGuestId() : preferences.getCustomerId();
    }

    private void send(Context context, String path, JSONObject body, String tag, boolean clearsUnsyncedQueue) {
        if (!Connectivity.isConnected(context)) {
            if (listener != null) {
                listener.noInternetConnection();
            }
            return;
        }
        requestsInProgress++;
        APIRequest.Builder<CartParentResponsePojo> builder = new APIRequest.Builder<>(context, Request.Method.POST,
                CartParentResponsePojo.class, URLConstants.getDorvanexResolvedUrl(path),
                response -> onReply(path, response, clearsUnsyncedQueue),
                error -> {
                    LogUtils.logE(TAG, path + ": " + error);
                    onReply(path, null, clearsUnsyncedQueue && error.networkResponse != null);
                });
        builder.setRequestBody(body);
        APIRequest<CartParentResponsePojo> request = builder.build();
        request.setTag(tag);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }

    /**
     * A queue the server has answered for is emptied even when it refused the products, so that a
     * product it will never take does not hold back the next syncs; without an answer the queue
     * stays for the next try.
     */
    private void onReply(String path, CartParentResponsePojo response, boolean clearsUnsyncedQueue) {
        requestsInProgress--;
        trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(path, System.currentTimeMillis(),
                DateFormat.getDateTimeInstance().format(new Date()));
        CartManager cartManager = CartManager.getInstance();
        if (clearsUnsyncedQueue) {
            cartManager.clearUnsyncedQueue();
        }
        if (response == null || response.s != 1 || response.d == null) {
            // A refused add leaves the server's cart as it was: it is loaded again, and the badges follow it.
            if (clearsUnsyncedQueue) {
                new CartInterActor(context, null, trackApiTimeResponse).getCartDetailsResponse(context, "cartAfterRefusal");
            }
            if (listener != null) {
                listener.onCartResponseFailure();
            }
            return;
        }
        ArrayList<Product> products = response.d.products == null ? new ArrayList<>() : new ArrayList<>(response.d.products);
        cartManager.setCartProducts(products);
        cartManager.setCoupon(response.d.coupon);
        cartManager.setCartProduct(products, context);
        PreferenceManager.getInstance(context).setCartProductSize(products.size());
        // Screens that show the cart's badge redraw it from the cart now stored.
        EventBus.getDefault().post(response);
        if (listener != null) {
            boolean isOutOfStock = false;
            boolean isPrepaid = false;
            for (Product product : products) {
                isOutOfStock |= product.isInStock != null && product.isInStock == 0;
                isPrepaid |= product.isCod == 0;
            }
            listener.setData(response, products, isOutOfStock, isPrepaid);
            listener.onCartResponseSuccess(response);
        }
    }
}
