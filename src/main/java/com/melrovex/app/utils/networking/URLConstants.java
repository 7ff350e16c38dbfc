/*
 * Joins fixed server paths to base URLs read from preferences. The resolver methods read the
 * setting on every call, so a base stored at runtime takes effect on the next request. The page
 * constants and IMAGE_SMALL_URL, by contrast, are computed once when the class is initialised and
 * keep whatever base was stored then. A missing setting, or missing preferences, yields an empty
 * base, so results fall back to the bare path. The Uri.Builder variants let callers add encoded
 * query parameters or segments to a resolved path.
 */
package com.melrovex.app.utils.networking;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.melrovex.app.helper.base.PreferenceManager;

/**
 * Server paths of the app and the resolvers that join them to the base URLs. The bases are
 * settings in the app's SharedPreferences, never addresses in code: "base_url" for the shop API
 * (getResolvedUrl*), "dorvanex_base_url" for the platform API (getDorvanexResolved*) and
 * "image_base_url" for images, each without a trailing slash. Paths are root-relative; a path
 * that callers extend with an id or a query ends in "=" or "?".
 */
public class URLConstants {

    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_DORVANEX_BASE_URL = "dorvanex_base_url";
    private static final String KEY_IMAGE_BASE_URL = "image_base_url";

    /** Sizes of a catalogue image. */
    public enum ImageType {
        SMALL, MEDIUM, LARGE, VERTICAL
    }

    // ---- Platform API (getDorvanexResolvedUrl / getDorvanexResolvedUriBuilder) ----
    public static final String ADD_CART_ITEM = "/api/v1/cart/addItem";
    public static final String REMOVE_FROM_CART = "/api/v1/cart/removeItem";
    public static final String ATTACH_ADDRESS_CART = "/api/v1/cart/attachAddress";
    public static final String LOAD_CHECKOUT_CART = "/api/v1/checkout/cart";
    /**
     * Ends in "customerId=", so callers concatenate the id: getDorvanexResolvedUrl(URL_CHECKOUT) +
     * 42 gives "<platform base>/api/v1/checkout/paymentOptions?customerId=42".
     */
    public static final String URL_CHECKOUT = "/api/v1/checkout/paymentOptions?customerId=";
    public static final String GET_Slot_Availability = "/api/v1/checkout/slotAvailability";
    public static final String LIST_PICKUP_HUBS_END_POINT = "/api/v1/checkout/pickupHubs";
    public static final String UPDATE_QUOTE_PICKUP_HUB_END_POINT = "/api/v1/checkout/updatePickupHub";
    public static final String REMOVE_COUPON = "/api/v1/checkout/removeCoupon";
    public static final String ORDER_COD = "/api/v1/checkout/orderCod";
    public static final String ORDER_COD_V2 = "/api/v1/checkout/orderCodV2";
    public static final String ORDER_PREPAID = "/api/v1/checkout/orderPrepaid";
    public static final String ORDER_PREPAID_V2 = "/api/v1/checkout/orderPrepaidV2";
    public static final String PAYMENT_SUCCESS_CALLBACK = "/api/v1/payment/success";
    public static final String PAYMENT_FAILURE_CALLBACK = "/api/v1/payment/failure";
    // The gateway's page that an order's payment form is posted to.
    public static final String PAYMENT_GATEWAY_PAGE = "/gateway/pay";
    public static final String ORDERS_LIST = "/api/v1/orders/list";
    public static final String DELIVERY_INFO = "/api/v1/orders/deliveryInfo";
    public static final String CUSTOMER_LOGIN = "/api/v1/customer/login";
    public static final String GET_USER_PROFILE = "/api/v1/customer/profile";
    public static final String UPDATE_USER_PROFILE = "/api/v1/customer/updateProfile";
    /**
     * GET_ADDRESS_v1 is resolved against the platform base, while GET_ADDRESS further down is a
     * separate path resolved against the shop base.
     */
    public static final String GET_ADDRESS_v1 = "/api/v1/address/list";
    public static final String DELETE_ADDRESS_v1 = "/api/v1/address/delete";
    public static final String PINCODE_ADDRESS_CHECK = "/api/v1/address/pincodeCheck";
    public static final String GET_COUNTRY_LIST_END_POINT = "/api/v1/countries";
    /**
     * Like URL_CHECKOUT, this is completed by appending the customer id.
     */
    public static final String GET_NOTIFICATION = "/api/v1/notifications?customerId=";
    public static final String UPDATE_NOTIFICATION_OPENED_COUNT_END_POINT = "/api/v1/notifications/opened";
    public static final String GET_WALLET_DATA = "/api/v1/wallet/details";
    public static final String GET_WALLET_INSTRUSTIONS = "/api/v1/wallet/instructions";
    public static final String GET_WIDGET_PRODUCTS_END_POINT = "/api/v1/merchandising/widgetProducts";
    public static final String SEARCH_PRODUCTS = "/api/v1/catalog/searchProducts";
    public static final String SEARCH_PRODUCTS_V1 = "/api/v1/catalog/search";
    public static final String STORE_SEARCH_PRODUCTS = "/api/v1/catalog/storeSearch";
    public static final String SIMILAR_PRODUCT = "/api/v1/catalog/similarProducts";
    public static final String GET_WISHLIST = "/api/v1/wishlist/list";
    public static final String REMOVE_WISHLIST_PRODUCT = "/api/v1/wishlist/remove";
    public static final String SHARE_PRODUCT_END_POINT = "/api/v1/share/product";
    public static final String FETCH_SHARED_PRODUCT_END_POINT = "/api/v1/share/list";
    public static final String ADD_SUBSCRIPTION_END_POINT = "/api/v1/subscription/add";
    public static final String LIST_CUSTOMER_SUBSCRIPTION_END_POINT = "/api/v1/subscription/list";
    public static final String UPDATE_CUSTOMER_SUBSCRIPTION_END_POINT = "/api/v1/subscription/update";
    public static final String UPDATE_SUBSCRIPTION_STATUS_END_POINT = "/api/v1/subscription/updateStatus";
    public static final String RESELLER_PAYMENT_DETAILS_END_POINT = "/api/v1/reseller/paymentDetails";
    public static final String GET_ALL_TIKET_DETAILS = "/api/v1/tickets/list";
    public static final String GET_ALL_TIKET_ISSUES = "/api/v1/tickets/issues";
    public static final String SUBMIT_TICKET_API = "/api/v1/tickets/submit";
    public static final String ADD_TIKET_COMMENTS = "/api/v1/tickets/addComment";
    public static final String GET_APP_CONFIG = "/api/v1/config/app";
    public static final String GET_CART_DETAILS = "/api/v1/cart/details";
    public static final String UPDATE_CART_ITEM_QTY = "/api/v1/cart/updateQty";
    public static final String CHECK_GUEST_USER = "/api/v1/customer/checkGuest";
    public static final String SOCIAL_LOGIN = "/api/v1/customer/socialLogin";
    public static final String FORGOT_PASSWORD = "/api/v1/customer/forgotPassword";
    public static final String EMAIL_LOGIN = "/api/v1/customer/emailLogin";
    public static final String IS_CUSTOMER = "/api/v1/customer/isCustomer";
    public static final String GET_CATEGORY_MENU = "/api/v1/catalog/menu";

    // ---- Shop API (getResolvedUrl / getResolvedUriBuilder) ----
    public static final String TRENDING_SEARCH = "/public/2/search/trending";
    /**
     * Every shop path starts with /public/2 or /personal/2, and both kinds resolve against
     * base_url.
     */
    public static final String AUTO_SUGGESTION = "/public/2/search/autoSuggest";
    public static final String FEED_PRODUCTCOUNT = "/public/2/catalog/feedProductCount";
    public static final String CATEGORY_LISTPRODUCTCOUNT = "/public/2/catalog/categoryProductCount";
    public static final String STORE_LIST_PRODUCT = "/public/2/catalog/storeProductList";
    public static final String GET_STORES = "/public/2/stores";
    public static final String GET_OBA_FAQS = "/public/2/oba/faqs";
    public static final String GET_OBA_POLICY = "/public/2/oba/policy";
    public static final String GET_ADDRESS = "/personal/2/address/list";
    /**
     * ADD_TO_WISHLIST resolves against base_url, whereas GET_WISHLIST and REMOVE_WISHLIST_PRODUCT
     * use dorvanex_base_url.
     */
    public static final String ADD_TO_WISHLIST = "/personal/2/wishlist/add";
    /**
     * APPLY_COUPON is on the shop base while REMOVE_COUPON is on the platform base, so the two go
     * through different resolvers.
     */
    public static final String APPLY_COUPON = "/personal/2/checkout/applyCoupon";
    public static final String MARKRESELLERCART_END_POINT = "/personal/2/checkout/markResellerCart";
    /**
     * Ends in "?", so a query string is concatenated directly: getResolvedUrl(OFFLINE_ORDERS) +
     * "a=1" gives "<shop base>/personal/2/orders/offline?a=1".
     */
    public static final String OFFLINE_ORDERS = "/personal/2/orders/offline?";
    public static final String ORDER_ADDRESS_UPDATE = "/personal/2/orders/updateAddress";
    public static final String ADD_COURIER_DETAILS = "/personal/2/orders/addCourierDetails";
    public static final String VERIFY_MOBILE_PROFILE = "/personal/2/users/verifyMobile";
    public static final String CONVERT_TO_OBA = "/personal/2/oba/convert";
    public static final String GET_EARNING = "/personal/2/oba/earnings";
    public static final String REFERREL_OREDRS = "/personal/2/oba/referralOrders";
    /**
     * Follows the same trailing "?" convention as OFFLINE_ORDERS.
     */
    public static final String GET_MY_BANK_DETAILS = "/personal/2/bank/details?";
    public static final String ADD_MY_BANK_DETAILS = "/personal/2/bank/add";
    public static final String UPDATE_MY_BANK_DETAILS = "/personal/2/bank/update";
    public static final String DELETE_MY_BANK_DETAILS = "/personal/2/bank/delete";
    /**
     * The /bankDetails paths here are distinct from the /bank paths just above.
     */
    public static final String GET_BANK_DETAILS_LIST_END_POINT = "/personal/2/bankDetails/list";
    public static final String ADD_BANK_DETAILS_LIST_END_POINT = "/personal/2/bankDetails/add";
    public static final String UPDATE_BANK_DETAILS_LIST_END_POINT = "/personal/2/bankDetails/update";
    public static final String DELETE_BANK_DETAILS_LIST_END_POINT = "/personal/2/bankDetails/delete";

    // ---- Pages of the shop's site, opened whole (read from the setting when the class loads) ----
    public static final String FAQS = page("/pages/faqs");
    /**
     * With base_url unset at class load, this stays "/pages/terms-and-conditions" until the
     * process restarts.
     */
    public static final String TERMS_AND_CONDITIONS = page("/pages/terms-and-conditions");
    public static final String SHIPPING_AND_REFUND_POLICY = page("/pages/shipping-and-refund-policy");
    public static final String CONTACT_US = page("/pages/contact-us");
    public static final String SEND_FEEDBACK = page("/pages/feedback");
    public static final String WHOLESALE_POLICY = page("/pages/wholesale-policy");
    public static final String POLICY_FOR_BUYERS = page("/pages/policy-for-buyers");
    public static final String POLICY_FOR_SELLERS = page("/pages/policy-for-sellers");

    /** Image base with a trailing slash, for image paths appended to it. */
    public static final String IMAGE_SMALL_URL = setting(KEY_IMAGE_BASE_URL) + "/";

    /** Country of the place search. */
    public static final String INDIA_REGION = "IN";

    /**
     * Null preferences or an absent key give an empty base rather than an exception.
     */
    private static String setting(String key) {
        SharedPreferences preferences = PreferenceManager.getSharedPreferencesInstance();
        return preferences == null ? "" : preferences.getString(key, "");
    }

    /**
     * Performs the same join as getResolvedUrl and is used while the class initialises.
     */
    private static String page(String path) {
        return setting(KEY_BASE_URL) + path;
    }

    /**
     * Plain concatenation with no slash handling, so the path must start with "/": GET_STORES
     * gives "<shop base>/public/2/stores", while "public/2/stores" would be joined with no
     * separator.
     */
    public static String getResolvedUrl(String path) {
        return setting(KEY_BASE_URL) + path;
    }

    /**
     * Parsing the joined string lets callers append encoded parameters:
     * getResolvedUriBuilder(TRENDING_SEARCH).appendQueryParameter("q", "tea leaf") builds "<shop
     * base>/public/2/search/trending?q=tea%20leaf".
     */
    public static Uri.Builder getResolvedUriBuilder(String path) {
        return Uri.parse(getResolvedUrl(path)).buildUpon();
    }

    /**
     * Performs the same join as getResolvedUrl, against dorvanex_base_url.
     */
    public static String getDorvanexResolvedUrl(String path) {
        return setting(KEY_DORVANEX_BASE_URL) + path;
    }

    /**
     * The Uri.Builder form of getDorvanexResolvedUrl, as getResolvedUriBuilder is for the shop
     * base.
     */
    public static Uri.Builder getDorvanexResolvedUriBuilder(String path) {
        return Uri.parse(getDorvanexResolvedUrl(path)).buildUpon();
    }

    /** The notification-count endpoint lives on the platform API as well. */
    public static String getDorvanexResolvedUrlAd(String path) {
        // Returns exactly what getDorvanexResolvedUrl returns for the same path.
        return getDorvanexResolvedUrl(path);
    }

    /**
     * A full URL is returned as it is; a path is joined to the image base. The size is not part
     * of the URL: the image server sends one size.
     */
    public static String getImageUrl(String pathOrUrl, ImageType type) {
        // TextUtils.isEmpty covers null, so null and "" come back unchanged, as do absolute http
        // and https URLs.
        if (TextUtils.isEmpty(pathOrUrl) || pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
            return pathOrUrl;
        }
        // Adds the separator only when it is missing: "img/a.jpg" and "/img/a.jpg" both give
        // "<image base>/img/a.jpg", and with no image base stored the result is "/img/a.jpg".
        return setting(KEY_IMAGE_BASE_URL) + (pathOrUrl.startsWith("/") ? "" : "/") + pathOrUrl;
    }

    /** The stored profile image, a path or a full URL, as a loadable URL. */
    public static String getProfileImage(String storedPath) {
        // The SMALL size has no effect on the result, and a null stored path returns null.
        return getImageUrl(storedPath, ImageType.SMALL);
    }
}
