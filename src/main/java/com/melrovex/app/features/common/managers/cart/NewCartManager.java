package com.melrovex.app.features.common.managers.cart;

import android.content.Context;
import android.text.TextUtils;

import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.purchase.cart.interactor.CartInterActor;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.DialogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Cart changes made on the product lists. Each change goes to the server at once (an add made
 * offline waits in CartManager's queue instead); the answer is stored through CartManager and
 * posted on EventBus: CartResponseEvent after an add or a quantity change, RemoveCartResponseEvent
 * after a removal. The lists draw their checkout bar from the cart this manager renders, which
 * initRenderCart takes from CartManager and each answer replaces.
 */
public class NewCartManager {

    private static final NewCartManager instance = new NewCartManager();

    private List<Product> renderedProducts = new ArrayList<>();
    private int cartCount;

    private NewCartManager() {
    }

    public static NewCartManager getInstance() {
        return instance;
    }

    /** Takes the cart to render from CartManager. */
    public void initRenderCart() {
        renderedProducts = new ArrayList<>(CartManager.getInstance().getCartProducts());
        cartCount = renderedProducts.size();
    }

    public List<Product> getCartProducts() {
        return renderedProducts;
    }

    public int getCartCount(Context context) {
        return cartCount;
    }

    public void setCartCount(Context context, int count) {
        cartCount = count;
        PreferenceManager.getInstance(context).setCartProductSize(count);
    }

    /** Adds one of each product. */
    public void addToCart(Context context, HashSet<String> productIds, boolean shouldPerformActionAfter) {
        if (!Connectivity.isConnected(context)) {
            for (String productId : productIds) {
                CartManager.getInstance().addUnsyncedItem(productId, context);
            }
            EventBus.getDefault().post(new CartResponseEvent(null, false));
            return;
        }
        PreferenceManager preferences = PreferenceManager.getInstance(context);
        String customerId = TextUtils.isEmpty(preferences.getCustomerId()) ? preferences.getGuestId() : preferences.getCustomerId();
        interActor(context).sendUnsyncedItems(context, productIds, customerId, shouldPerformActionAfter);
    }

    /** Sets each product's quantity to its qty; the source names the screen that asks. */
    public void updateItemQty(Context context, ArrayList<Product> products, int source) {
        interActor(context).updateItemQty(context, products);
    }

    /** Removes the product's line; the tag names the request. */
    public void removeCart(Context context, String productId, String tag, String productName) {
        CartMangerListener listener = new EventPoster(context, true) {
            @Override
            public void onCartResponseSuccess(CartParentResponsePojo response) {
                CleverTapAnalytics.getInstance(context).trackRemoveCartItemEvent(productId, productName);
                super.onCartResponseSuccess(response);
            }
        };
        new CartInterActor(context, listener, new TrackApiTimeResponse(context)).removeFromCart(context, productId, tag);
    }

    public void clearUnsyncedQueue() {
        CartManager.getInstance().clearUnsyncedQueue();
    }

    private CartInterActor interActor(Context context) {
        return new CartInterActor(context, new EventPoster(context, false), new TrackApiTimeResponse(context));
    }

    /** Renders the cart of an answer and posts the matching event. */
    private class EventPoster implements CartMangerListener {

        private final Context context;
        private final boolean removal;

        EventPoster(Context context, boolean removal) {
            this.context = context;
            this.removal = removal;
        }

        @Override
        public void setData(CartParentResponsePojo response, ArrayList<Product> products, boolean isOutOfStock, boolean isPrepaid) {
            renderedProducts = products;
            cartCount = products.size();
        }

        @Override
        public void onCartResponseSuccess(CartParentResponsePojo response) {
            EventBus.getDefault().post(removal ? new RemoveCartResponseEvent(response) : new CartResponseEvent(response, false));
        }

        /** The server refused the change, e.g. a product out of stock. */
        @Override
        public void onCartResponseFailure() {
            EventBus.getDefault().post(removal ? new RemoveCartResponseEvent(null) : new CartResponseEvent(null, true));
        }

        @Override
        public void noInternetConnection() {
            DialogUtil.showNoNetworkAlert(context);
            onCartResponseFailure();
        }

        @Override
        public void showProgressBar(String title, String message, boolean isCancellable, boolean isIndeterminate) {
        }

        @Override
        public void hideProgressBar() {
        }
    }
}
