package com.melrovex.app.helper.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.melrovex.app.features.purchase.payment.model.ExpectedDelivery;
import com.melrovex.app.features.purchase.payment.model.ItemDetails;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/** Sends search, wishlist and purchase events to Facebook app events. */
public class FacebookAnalytics {
    private static FacebookAnalytics instance;

    private final AppEventsLogger logger;

    private FacebookAnalytics(Context context) {
        this.logger = AppEventsLogger.newLogger(context.getApplicationContext());
    }

    public static synchronized FacebookAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FacebookAnalytics(context);
        }
        return instance;
    }

    /**
     * Logs a placed order: the sum of each item's sale price times its quantity, in rupees. Needs
     * an instance made by getInstance first; without one nothing is logged.
     */
    public static void productPurchasedFacebookEvent(ExpectedDelivery order) {
        if (instance == null || order == null || order.itemDetails == null) {
            return;
        }
        BigDecimal total = BigDecimal.ZERO;
        List<String> ids = new ArrayList<>();
        for (ItemDetails item : order.itemDetails) {
            int quantity = 1;
            try {
                quantity = Integer.parseInt(item.qty);
            } catch (NumberFormatException e) {
                // a missing quantity counts as one item
            }
            if (item.salePrice != null) {
                total = total.add(BigDecimal.valueOf(item.salePrice).multiply(BigDecimal.valueOf(quantity)));
            }
            ids.add(item.productId);
        }
        Bundle params = new Bundle();
        params.putString("order_id", order.orderId);
        params.putString("content_ids", TextUtils.join(",", ids));
        instance.logger.logPurchase(total, Currency.getInstance("INR"), params);
    }

    /** A search by text, or by category when searchTerm is null. */
    public void searchFacebookEventTrack(String searchTerm, boolean success) {
        Bundle params = new Bundle();
        params.putString("search_string", searchTerm);
        params.putBoolean("success", success);
        logger.logEvent("Search", params);
    }

    public void addToWishListFacebook(ArrayList<String> productIds) {
        Bundle params = new Bundle();
        params.putString("content_ids", productIds == null ? "" : TextUtils.join(",", productIds));
        logger.logEvent("AddToWishlist", params);
    }
}
