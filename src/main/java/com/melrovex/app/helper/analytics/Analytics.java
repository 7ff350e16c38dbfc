/*
 * A lazily created singleton with no state of its own. Google Analytics hits go through the
 * private tracker helper, which fetches the named tracker from MelrovexApplication on each call.
 * The e-commerce order goes to the ecommerce tracker and the other hits go to the app tracker. The
 * Facebook purchase is logged separately through AppEventsLogger.
 */
package com.melrovex.app.helper.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.features.purchase.cart.model.Product;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * Google Analytics screens, events and e-commerce data, through the app's trackers in
 * MelrovexApplication, and the purchase event for Facebook.
 */
public class Analytics {
    private static Analytics instance;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /** The activity in front is reported as a screen view by the auto-tracking trackers. */
    public void resumeTracking(Activity activity) {
        // Each call should be matched by pauseTracking for the same activity, since start and stop
        // reports pair up.
        GoogleAnalytics.getInstance(activity).reportActivityStart(activity);
    }

    public void pauseTracking(Activity activity) {
        GoogleAnalytics.getInstance(activity).reportActivityStop(activity);
    }

    public void loginScreenViewed(Activity activity, String screenName) {
        Tracker tracker = tracker(MelrovexApplication.TrackerName.APP_TRACKER);
        // A screen name set on a tracker stays on it and is attached to that tracker's later hits,
        // not only to this view.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void loginSuccess(Activity activity, boolean success) {
        // Always uses the Login category; the flag chooses the Success or Failure action.
        tracker(MelrovexApplication.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder()
                .setCategory("Login")
                .setAction(success ? "Success" : "Failure")
                .build());
    }

    /** Sends the order as a purchase with its products; the revenue is the sum of their prices. */
    public void sendGoogleECommerceData(List<Product> products, String orderId) {
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        // Each product counts once at its regular price with quantity 1. Prices of 100 and 250.5
        // give a revenue of 350.5, and a repeated product is listed twice.
        double revenue = 0;
        for (Product product : products) {
            builder.addProduct(new com.google.android.gms.analytics.ecommerce.Product()
                    .setId(product.getProductId())
                    .setName(product.getProductName())
                    .setPrice(product.getRegularPrice())
                    .setQuantity(1));
            revenue += product.getRegularPrice();
        }
        builder.setProductAction(new ProductAction(ProductAction.ACTION_PURCHASE)
                .setTransactionId(orderId)
                .setTransactionRevenue(revenue));
        Tracker tracker = tracker(MelrovexApplication.TrackerName.ECOMMERCE_TRACKER);
        tracker.setScreenName("Order Confirmation");
        tracker.send(builder.build());
    }

    /** Logs the order's products as a Facebook purchase in rupees. */
    public void purchasedFacebookEventTrack(List<Product> products, boolean isPrepaid, Activity activity) {
        BigDecimal total = BigDecimal.ZERO;
        List<String> ids = new ArrayList<>();
        for (Product product : products) {
            // BigDecimal.valueOf goes through Double.toString, so 199.99 stays 199.99 instead of
            // becoming its exact binary value.
            total = total.add(BigDecimal.valueOf(product.getRegularPrice()));
            ids.add(product.getProductId());
        }
        Bundle params = new Bundle();
        // Ids are joined with commas, for example "p1,p2"; an empty list gives an empty string and
        // a total of zero.
        params.putString("content_ids", TextUtils.join(",", ids));
        params.putString("payment_type", isPrepaid ? "prepaid" : "cod");
        AppEventsLogger.newLogger(activity).logPurchase(total, Currency.getInstance("INR"), params);
    }

    /**
     * Looks the tracker up on every call rather than caching it.
     */
    private static Tracker tracker(MelrovexApplication.TrackerName name) {
        return MelrovexApplication.getTracker(name, MelrovexApplication.getInstance().gid);
    }
}
