package com.melrovex.app.features.common.managers.cart;

import android.app.Activity;
import android.content.Context;

import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.cart.interactor.CartInterActor;
import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;
import com.melrovex.app.helper.base.PreferenceManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The customer's cart on this device: its lines as the server last sent them (held in memory and
 * stored in the preferences), the coupon and addresses in use, and the queue of products added
 * while they could not be sent, which MelrovexApplication sends when the app comes to the
 * foreground.
 */
public class CartManager {

    private static final CartManager instance = new CartManager();

    private ArrayList<Product> cartProducts = new ArrayList<>();
    private final Set<String> unsyncedItems = new LinkedHashSet<>();
    private Coupon coupon;
    private Address shippingAddress;
    private ShippingAddress checkoutShippingAddress;

    private CartManager() {
    }

    public static CartManager getInstance() {
        return instance;
    }

    /** Lines of the stored cart plus the products still waiting to be sent. */
    public int getCartCount(Context context) {
        return getCartProduct(context).size() + unsyncedItems.size();
    }

    /** The lines in memory; empty, never null, before the cart has been loaded. */
    public ArrayList<Product> getCartProducts() {
        return cartProducts;
    }

    public void setCartProducts(List<Product> products) {
        cartProducts = products == null ? new ArrayList<>() : new ArrayList<>(products);
    }

    /** The lines stored in the preferences; empty, never null. */
    public ArrayList<Product> getCartProduct(Context context) {
        ArrayList<Product> products = PreferenceManager.getInstance(context).getCartProductV2();
        return products == null ? new ArrayList<>() : products;
    }

    public void setCartProduct(ArrayList<Product> products, Context context) {
        PreferenceManager.getInstance(context).setCartProductV2(products);
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    /** The saved address the customer picked for delivery. */
    public void setShippingAddress(Address address) {
        this.shippingAddress = address;
    }

    /** The address the checkout cart reports it ships to. */
    public void setShippingAddresss(ShippingAddress shippingAddress) {
        this.checkoutShippingAddress = shippingAddress;
    }

    /** Whether the product is a line of the cart or already waits in the queue. */
    public boolean isProductInCart(String productId) {
        if (unsyncedItems.contains(productId)) {
            return true;
        }
        for (Product product : cartProducts) {
            if (product != null && productId != null && productId.equals(product.productId)) {
                return true;
            }
        }
        return false;
    }

    /** Queues the product for the next sync; the queue lives as long as the process. */
    public void addUnsyncedItem(String productId, Context context) {
        unsyncedItems.add(productId);
    }

    public boolean hasUnsyncedItems() {
        return !unsyncedItems.isEmpty();
    }

    public Set<String> getUnsyncedItems() {
        return new LinkedHashSet<>(unsyncedItems);
    }

    public void clearUnsyncedQueue() {
        unsyncedItems.clear();
    }

    /** Reloads the cart from the server; the listener may be null. */
    public void getCartDetailsResponse(Activity activity, CartMangerListener listener, String tag) {
        new CartInterActor(activity, listener, new TrackApiTimeResponse(activity)).getCartDetailsResponse(activity, tag);
    }
}
