/*
 * Runs the cart screen's server calls and keeps the view in step with them. Each user action shows
 * the progress overlay, records what is in flight (a removal tag, or a quantity change with its
 * delta) and then calls CartInterActor. The interactor's callbacks hide the overlay and tell the
 * view which action succeeded. On failure or lost connection they undo the early quantity change
 * instead. New carts arrive through setData, which also builds the totals row.
 */
package com.melrovex.app.features.purchase.cart.presenter;

import android.content.Context;

import com.melrovex.app.features.common.managers.cart.CartMangerListener;
import com.melrovex.app.features.purchase.cart.interactor.CartInterActor;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.OrderSummary;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.cart.ui.CartActivityInterface;
import com.melrovex.app.features.purchase.payment.model.PaymentSummaryData;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drives a cart screen: loads the cart, changes quantities and removes lines through
 * CartInterActor, and hands each new cart to the view.
 */
public class CartPresenter implements CartMangerListener {

    /**
     * Passed with each removal so that onCartResponseSuccess can tell the view whether a line was
     * dropped or moved to the wishlist.
     */
    public static final String TAG_REMOVED = "product_removed_from_cart";
    public static final String TAG_MOVED_TO_WISHLIST = "product_moved_to_wishlist";

    private final Context context;
    private final CartActivityInterface view;
    private final CartInterActor cartInterActor;
    /**
     * Only one pending action is remembered at a time; starting another overwrites these values.
     */
    private String pendingRemoveTag;
    private Product pendingQtyProduct;
    private int pendingQtyDelta;

    public CartPresenter(Context context, CartActivityInterface view, TrackApiTimeResponse trackApiTimeResponse) {
        this.context = context;
        this.view = view;
        this.cartInterActor = new CartInterActor(context, this, trackApiTimeResponse);
    }

    public void loadCart() {
        view.showProgressDialog(null, true, false);
        cartInterActor.getCartDetailsResponse(context, "cart");
    }

    public void onProductPlusClick(Product product, List<Product> items) {
        // The quantity is raised before the server answers. If the call fails, revertPendingQty
        // subtracts the delta again, so 2 goes to 3 and back to 2.
        product.qty = product.qty + 1;
        pendingQtyProduct = product;
        pendingQtyDelta = 1;
        view.showProgressDialog(null, true, false);
        cartInterActor.updateItemQty(context, Collections.singletonList(product));
    }

    /** At a quantity of one the line goes only after the customer confirms it. */
    public void onProductMinusClick(Product product, List<Product> items) {
        // Quantities of 0 or below take the same path, so this method never lowers a line under 1.
        if (product.qty <= 1) {
            view.showRemoveCartDialog(product);
            return;
        }
        product.qty = product.qty - 1;
        pendingQtyProduct = product;
        pendingQtyDelta = -1;
        view.showProgressDialog(null, true, false);
        cartInterActor.updateItemQty(context, Collections.singletonList(product));
    }

    public void removeFromCart(Context context, String productId, String tag, String productName) {
        pendingRemoveTag = tag;
        view.showProgressDialog(null, true, false);
        cartInterActor.removeFromCart(context, productId, tag);
    }

    public void removeNotDeliverableProduct(Context context, List<Product> products) {
        for (Product product : products) {
            // Comparing through toString matches both a numeric 0 and the text "0"; null, meaning
            // not yet checked, is skipped.
            if (product.isServiceable != null && "0".equals(product.isServiceable.toString())) {
                removeFromCart(context, product.productId, TAG_REMOVED, product.productName);
            }
        }
    }

    public void removeOutOfStockProducts(Context context, List<Product> products) {
        for (Product product : products) {
            // Null means unknown; only an explicit 0 counts as out of stock.
            if (product.isInStock != null && product.isInStock == 0) {
                removeFromCart(context, product.productId, TAG_REMOVED, product.productName);
            }
        }
    }

    @Override
    public void onCartResponseSuccess(CartParentResponsePojo response) {
        pendingQtyProduct = null;
        view.hideProgressDialog();
        // Replies to loads and quantity changes carry no tag and skip this.
        if (pendingRemoveTag != null) {
            if (TAG_MOVED_TO_WISHLIST.equals(pendingRemoveTag)) {
                view.onMoveToWishlistSuccess();
            } else {
                view.onRemoveFromCartSuccess();
            }
            pendingRemoveTag = null;
        }
    }

    @Override
    public void onCartResponseFailure() {
        // Clears the tag so a later reply is not reported as a removal, then restores any quantity
        // changed early.
        pendingRemoveTag = null;
        revertPendingQty();
        view.hideProgressDialog();
        view.showSnackbarMessage(context.getString(com.melrovex.app.R.string.server_issue));
    }

    @Override
    public void setData(CartParentResponsePojo response, ArrayList<Product> products, boolean isOutOfStock, boolean isPrepaid) {
        pendingQtyProduct = null;
        // The view is told that this is neither an added event nor cached data. The totals row is
        // null when the reply has no order summary or the cart is empty.
        view.setData(response, products, false, false, response.m, isOutOfStock, summaryOf(response.d.orderSummary, products));
    }

    /** Restores the quantity of a line whose update the server did not accept. */
    private void revertPendingQty() {
        if (pendingQtyProduct != null) {
            pendingQtyProduct.qty = pendingQtyProduct.qty - pendingQtyDelta;
            pendingQtyProduct = null;
        }
    }

    /** The cart's totals as its summary row reads them: MRP of the lines, subtotal, shipping, total. */
    private static CartSummary summaryOf(OrderSummary totals, List<Product> products) {
        // With no totals or no lines this returns null, and the screen then adds no summary row.
        if (totals == null || products.isEmpty()) {
            return null;
        }
        double mrp = 0;
        for (Product product : products) {
            // MRP is the sum of regular price times quantity: 499 × 2 plus 250 × 1 gives 1248,
            // stored rounded as an int.
            mrp += product.regularPrice * product.qty;
        }
        PaymentSummaryData summary = new PaymentSummaryData();
        summary.setItems(products.size());
        summary.setTotalMrp((int) Math.round(mrp));
        // Money values are rounded to whole units for display, so a subtotal of 1199.6 becomes
        // "1200".
        summary.setSubTotal(String.valueOf(Math.round(totals.subTotal)));
        summary.setShippingCost((float) totals.shippingCost);
        summary.setTotalTax(totals.tax);
        summary.setTotalPayable(String.valueOf(Math.round(totals.total)));
        return summary;
    }

    @Override
    public void showProgressBar(String title, String message, boolean isCancellable, boolean isIndeterminate) {
        view.showProgressDialog(message, isIndeterminate, isCancellable);
    }

    @Override
    public void hideProgressBar() {
        view.hideProgressDialog();
    }

    @Override
    public void noInternetConnection() {
        // As on failure, the early quantity change is undone, but the message appears as a toast
        // rather than a snackbar.
        revertPendingQty();
        view.hideProgressDialog();
        view.showToast(context.getString(com.melrovex.app.R.string.network_error));
    }
}
