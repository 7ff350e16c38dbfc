package com.melrovex.app.features.common;

import android.app.Activity;

import com.melrovex.app.features.discovery.home.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Values the screens share: stored and sent values, bundle and intent keys, and the wishlist ids
 * of the current session.
 */
public final class Constants {

    private Constants() {
    }

    /** Stored listing view type of the grid (the list stores none). */
    public static final String GRID = "grid";
    /** Filter select type that allows one value only. */
    public static final String SINGLE_SELECT = "Single Select";
    /** Name of the price filter. */
    public static final String FILTER_PRICE = "Price";

    /** Values sent with an order. */
    public static final String ANDROID = "android";
    public static final String DORTARIX = "dortarix";
    public static final String CREDIT_CARD = "credit_card";
    public static final String DEBIT_CARD = "debit_card";
    public static final String COUPON_CODE = "couponCode";

    /** Shipment statuses on which a referral earns its commission. */
    public static final List<String> STATUS_FOR_COMMISSION = Arrays.asList("Delivered", "Completed");

    /** Where a cart change comes from. */
    public static final int CART_SCREEN = 1;
    public static final int AddToCart = 1;

    /** Query names of a campaign link. */
    public static final String Utm_Source = "utm_source";
    public static final String Utm_Medium = "utm_medium";
    public static final String Utm_Campaign = "utm_campaign";

    /** Bundle and intent keys. */
    public static final String CATEGORYIDLIST = "categoryIdList";
    public static final String FIRSTLOAD = "firstLoad";
    public static final String MAX = "max";
    public static final String MIN = "min";
    public static final String PAGEID = "pageId";
    public static final String PERPAGE = "perPage";
    public static final String PREVIOUSFILTER = "previousFilter";
    public static final String PRODUCTCOUNT = "productCount";
    public static final String QUOTE_ID = "quoteId";
    public static final String TOTAL_PAYABLE = "totalPayable";
    public static final String widgetId = "widgetId";
    public static final String elementId = "elementId";

    /** Ids of the products in the user's wishlist, shared by the list screens. */
    public static ArrayList<Long> mWishIdList = new ArrayList<>();

    /**
     * The screen to open after login. Every screen id leads home: it is the only screen the app
     * returns to after signing in.
     */
    public static Class<? extends Activity> getActivityForScreen(int screen) {
        return HomeActivity.class;
    }
}
