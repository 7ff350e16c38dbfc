/*
 * One lazily created instance keeps the application context. Each method builds a map of event
 * properties and pushes one named event to CleverTap's default instance. Each method takes its
 * context from a parameter except trackRemoveCartItemEvent, which uses the stored one;
 * addToWishList is static and needs no instance. Login and sign-up first set the customer profile,
 * then push the event.
 */
package com.melrovex.app.helper.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.clevertap.android.sdk.CleverTapAPI;
import com.melrovex.app.helper.base.PreferenceManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Sends the app's user events (login, search, cart, wishlist, filters) to CleverTap. */
public class CleverTapAnalytics {
    private static CleverTapAnalytics instance;

    /**
     * The application context is kept so the singleton never holds an activity; only
     * trackRemoveCartItemEvent reads it.
     */
    private final Context context;

    private CleverTapAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CleverTapAnalytics getInstance(Context context) {
        // The first caller's context is the one kept; contexts passed later are ignored.
        if (instance == null) {
            instance = new CleverTapAnalytics(context);
        }
        return instance;
    }

    public static void addToWishList(Context context, ArrayList<String> productIds) {
        Map<String, Object> event = new HashMap<>();
        // A null list is sent as an empty string, and ["a", "b"] is sent as "a,b".
        event.put("Product IDs", productIds == null ? "" : TextUtils.join(",", productIds));
        CleverTapAPI.getDefaultInstance(context).pushEvent("Added To Wishlist", event);
    }

    /** Sets the stored customer as the CleverTap profile and logs a login or sign-up. */
    public void loginSignUpEventTrack(Context context, boolean isSignUp, String method) {
        PreferenceManager preferences = PreferenceManager.getInstance(context);
        Map<String, Object> profile = new HashMap<>();
        // Identity and e-mail are read from preferences, so the customer must be stored before
        // this is called.
        profile.put("Identity", preferences.getCustomerId());
        profile.put("Email", preferences.getEmail());
        CleverTapAPI api = CleverTapAPI.getDefaultInstance(context);
        // The profile is set before the event, so the event is recorded against that customer.
        api.onUserLogin(profile);
        Map<String, Object> event = new HashMap<>();
        event.put("Method", method);
        api.pushEvent(isSignUp ? "Sign Up" : "Login", event);
    }

    /** A login through the mobile number and OTP; success false reports a failed attempt. */
    public void registerEventTrack(Context context, boolean success, String method) {
        if (success) {
            // A successful OTP login is reported as a Login, not a Sign Up.
            loginSignUpEventTrack(context, false, method);
        } else {
            // A failure pushes Login Failed with only the method; the profile is left unchanged.
            Map<String, Object> event = new HashMap<>();
            event.put("Method", method);
            CleverTapAPI.getDefaultInstance(context).pushEvent("Login Failed", event);
        }
    }

    /** A search by text, or by category (categoryId and categoryName, with a null text). */
    public void SearchEventTrack(Context context, String searchTerm, boolean resultsShown, String categoryId,
                                 String categoryName) {
        Map<String, Object> event = new HashMap<>();
        // All four properties are sent even when null, so a category search carries a null search
        // term.
        event.put("Search Term", searchTerm);
        event.put("Results Shown", resultsShown);
        event.put("Category ID", categoryId);
        event.put("Category Name", categoryName);
        CleverTapAPI.getDefaultInstance(context).pushEvent("Searched", event);
    }

    public void addToCartEvent(Context context, int source, String productId, Integer isInStock) {
        Map<String, Object> event = new HashMap<>();
        event.put("Product ID", productId);
        event.put("Source", source);
        // True only when isInStock is exactly 1; null, 0 or any other value sends false. The null
        // check comes first because unboxing a null Integer would throw.
        event.put("In Stock", isInStock != null && isInStock == 1);
        CleverTapAPI.getDefaultInstance(context).pushEvent("Added To Cart", event);
    }

    public void trackRemoveCartItemEvent(String productId, String productName) {
        Map<String, Object> event = new HashMap<>();
        event.put("Product ID", productId);
        event.put("Product Name", productName);
        CleverTapAPI.getDefaultInstance(context).pushEvent("Removed From Cart", event);
    }

    /** The filter and sort applied to a product list of the given categories, stores or vendors. */
    public void onCategoryFilterApplied(Context context, JSONObject filter, JSONObject sort, ArrayList<String> ids,
                                        String categoryName, String searchTerm, boolean fromSearch) {
        Map<String, Object> event = new HashMap<>();
        // A null filter, sort or id list is sent as an empty string; ids are comma-joined.
        event.put("Filter", filter == null ? "" : filter.toString());
        event.put("Sort", sort == null ? "" : sort.toString());
        event.put("IDs", ids == null ? "" : TextUtils.join(",", ids));
        event.put("Category Name", categoryName);
        event.put("Search Term", searchTerm);
        event.put("From Search", fromSearch);
        CleverTapAPI.getDefaultInstance(context).pushEvent("Filter Applied", event);
    }

    public void simialrProductEventTrack(Context context, String screen, String productName, String category,
                                         String productId) {
        // Pushes the screen, product name, category and id as given, nulls included.
        Map<String, Object> event = new HashMap<>();
        event.put("Screen", screen);
        event.put("Product Name", productName);
        event.put("Category", category);
        event.put("Product ID", productId);
        CleverTapAPI.getDefaultInstance(context).pushEvent("Similar Product Viewed", event);
    }
}
