/*
 * Keeps the app's settings in one private SharedPreferences file. getInstance binds one manager
 * and the static preferences field to the application context, and every getter and setter then
 * goes through the private helpers, which read with a default and write each key with its own
 * apply. Lists are turned into JSON text by CommonUtils on the way in and parsed back on the way
 * out, giving an empty list for anything unreadable. Apart from getInstance and
 * getSharedPreferencesInstance, each public method reads or writes one key, except
 * setProfileDetails, setYoutube and setSubscriptionRules, which write several. getInstance must
 * run first, since the helpers use preferences directly.
 */
package com.melrovex.app.helper.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.R;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.purchase.cart.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's persistent settings: one SharedPreferences file, shared by every screen. Absent
 * strings read as "" unless noted; lists are stored as JSON.
 */
public class PreferenceManager {

    /**
     * Name of the file that holds every value; renaming it makes every stored value read as its
     * default.
     */
    private static final String PREFERENCES_NAME = "melrovex_preferences";

    // session
    private static final String CUSTOMER_ID = "customer_id";
    /**
     * These strings are the keys as stored in the file. Changing one loses what was saved under
     * the old text, and two constants with equal text would share one value.
     */
    private static final String GUEST_ID = "guest_id";
    private static final String TOKEN = "token";
    private static final String LOGIN_TYPE = "login_type";
    private static final String ACCOUNT_TYPE = "account_type";
    private static final String IS_OBA = "is_oba";
    private static final String OBA_CODE = "oba_code";
    private static final String OBA_MOBILE = "oba_mobile";
    private static final String FIRST_TIME_USER = "first_time_user";
    private static final String HOME_PAGE_VIEWED_FIRST_TIME = "home_page_viewed_first_time";
    private static final String USER_PHONE_DETAILS = "user_phone_details";
    private static final String VERIFIED_CONTACT_DETAILS = "verified_contact_details";

    // profile
    private static final String FIRST_NAME = "first_name";
    private static final String LAST_NAME = "last_name";
    private static final String EMAIL = "email";
    private static final String MOBILE = "mobile";
    private static final String PROFILE_IMAGE = "profile_image";
    private static final String USER_CONTACT_NUMBER = "user_contact_number";

    // storefront theme
    private static final String DEFAULT_COLOR = "dorvanex_default_color";
    private static final String ADD_TO_CART_COLOR = "dorvanex_add_to_cart_color";
    private static final String PAYMENT_COD_COLOR = "dorvanex_payment_cod_color";
    private static final String TAB_VIEW_COLOR = "dorvanex_tab_view_color";
    private static final String WHITE_VIEW_COLOR = "dorvanex_white_view_color";
    private static final String DEFAULT_BANNER = "dorvanex_default_banner";
    private static final String DEFAULT_ICON = "dorvanex_default_icon";
    private static final String DEFAULT_APP_NAME = "dorvanex_default_app_name";
    private static final String PRODUCT_SLIDER_BACKGROUND = "default_product_slider_background_banner";
    private static final String BANNER_TEXT = "banner_text";
    private static final String CURRENCY_ICON = "currency_icon";

    // app
    private static final String LOCALE = "locale";
    private static final String APP_VERSION = "app_version";

    // location
    private static final String SEARCH_SELECTED_LAT_LNG = "search_selected_lat_lng";
    private static final String SEARCH_SELECTED_LOCATION = "search_selected_location";
    private static final String CITY_NAME = "city_name";
    private static final String LOCALITY = "locality";
    private static final String BUILDING_NAME = "building_name";
    private static final String PLACE_ID = "place_id";
    private static final String SERVICEABLE = "serviceable";
    private static final String HYPER_LOCAL_ENABLE = "hyper_local_enable";
    private static final String ONDC_ENABLED = "ondc_enabled";
    private static final String SELECTED_COUNTRY_CODE = "selected_country_code";

    // address
    private static final String ADDRESS_ID = "address_id";
    private static final String OLD_ADDRESS_ID = "old_address_id";
    private static final String STORE_ADDRESS_ID = "store_address_id";
    private static final String ADDRESS_COUNT = "address_count";
    private static final String SHIPPING_ADDRESS = "shipping_address";
    private static final String SHIPPING_NAME = "shipping_name";
    private static final String SHIPPING_USER_MOBILE_NUMBER = "shipping_user_mobile_number";

    // cart and checkout
    private static final String CART_PRODUCT_V2 = "CartProductV2";
    private static final String CART_PRODUCT_SIZE = "cart_product_size";
    private static final String QUOTE_ID = "quote_id";
    private static final String COUPON_DISCOUNT = "coupon_discount";
    private static final String COD = "cod";
    private static final String DEPRECATED_COD_ENDPOINT = "use_deprecated_cod_endpoint";
    private static final String PROCEED_TO_CHECKOUT = "proceed_to_checkout";
    private static final String SLOT_DAY = "slot_day";
    private static final String SLOT_TIME = "slot_time";
    private static final String COMMENT_SLOT = "comment_slot";
    private static final String NOTES_MESSAGE = "notes_message";
    private static final String CART_ANNOUNCEMENT = "cart_announcement";
    private static final String CHECKOUT_ANNOUNCEMENT = "checkout_announcement";
    private static final String TRACK_CONFIRMATION = "track_confirmation";
    private static final String RESELLER = "reseller";
    private static final String SHOW_PICKUP = "show_pickup";
    private static final String PICKUP_HUB_INSTANCE_ID = "pickup_hub_instance_id";
    private static final String PICKUP_HUB_APPOINTMENT_ID = "pickup_hub_appointment_id";
    private static final String ADD_TO_CART_HOMEPAGE_CAROUSEL = "addtocart_homepage_carousel";
    private static final String ADD_TO_CART_HOMEPAGE_GRID = "addtocart_homepage_grid";

    // wishlist
    private static final String WISH_LIST = "wish_list";
    private static final String GUEST_WISH_LIST_DETAIL = "guest_wish_list_detail";

    // listing
    private static final String CATEGORY_LIST_VIEW_TYPE = "category_list_view_type";
    private static final String SINGLE_VIEW_ARRANGE_IN_CATEGORY = "single_view_arrange_in_category";
    private static final String APPLIED_MAX = "applied_max";
    private static final String APPLIED_MIN = "applied_min";
    private static final String MAX_PRICE = "max_price";
    private static final String MIN_PRICE = "min_price";
    private static final String PER_PAGE = "per_page";
    private static final String PRODUCT_ID = "product_id";
    private static final String PRODUCT_ID_INDEX = "product_id_index";
    private static final String RECENT_PRODUCTS = "recent_products";

    // search
    private static final String AUTO_SUGGESTION_STRING = "auto_suggestion_string";
    private static final String TREND_SEARCH = "trend_search";
    private static final String PAGE_STATE = "page_state";
    private static final String SELLER_PAGE_STATE = "seller_page_state";

    // other flags and values
    private static final String DORVANEX_AI = "dorvanex_ai";
    private static final String ACTIVE_VOICE_STATE = "active_voice_state";
    private static final String SLANG = "slang";
    private static final String MSITE_CART_VARIANT = "msite_cart_variant";
    private static final String MSITE_RENDER_TYPE = "msite_render_type";
    private static final String SHOW_NATIVE_ORDERS = "show_native_orders";
    private static final String VACATION_MODE = "vacation_mode";
    private static final String WALLET_ENABLE = "wallet_enable";
    private static final String BANK_DETAILS = "is_bank_details";
    private static final String GOOGLE_ANALYTIC_ID = "google_analytic_id";
    private static final String YOUTUBE = "youtube";
    private static final String YOUTUBE_API_KEY = "youtube_api_key";
    private static final String UTM_DATA = "utm_data";
    private static final String SUBSCRIPTION_INSTANCE_ATTACHMENT = "subscription_instance_attachment";
    private static final String SUBSCRIPTION_RULES_LIST = "subscription_rules_list";
    private static final String ATTRIBUTION_INSTANCE_ID = "attribution_instance_id";
    private static final String REFERRALS = "referrals";
    private static final String CUSTOM_FIXED = "custom_fixed";

    /**
     * Both fields are static: instance is the cached manager and preferences the file it reads.
     * Every helper below goes through preferences rather than through a field of the instance.
     */
    private static PreferenceManager instance;
    private static SharedPreferences preferences;

    /**
     * The application context the manager was made for; getInstance compares it by identity, and
     * getDorvanexDefaultAppName reads its resources.
     */
    private final Context context;

    private PreferenceManager(Context context) {
        this.context = context;
    }

    /**
     * The manager of the application the given context belongs to.
     */
    public static synchronized PreferenceManager getInstance(Context context) {
        // Storing the application context rather than the given one keeps a short-lived context,
        // such as an activity, out of the static field. If getApplicationContext returns null, the
        // given context itself is used.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A manager is made on first use, or again when the application context differs by
        // reference from the stored one. instance and preferences are only ever assigned together
        // here, so they belong to the same context.
        if (instance == null || instance.context != appContext) {
            instance = new PreferenceManager(appContext);
            preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
        return instance;
    }

    /**
     * The preferences file itself; null until getInstance has run once.
     */
    public static SharedPreferences getSharedPreferencesInstance() {
        // Writes made through the raw file bypass the helpers below but land in the same keys
        // these getters read.
        return preferences;
    }

    private String getString(String key, String defaultValue) {
        // Throws NullPointerException while preferences is still null, that is before getInstance
        // has run; the same holds for every helper below.
        return preferences.getString(key, defaultValue);
    }

    private void putString(String key, String value) {
        // apply updates the in-memory values at once, so a get right after sees the new value, and
        // writes to disk in the background. Passing null as the value removes the key, so the next
        // read returns the default.
        preferences.edit().putString(key, value).apply();
    }

    private int getInt(String key, int defaultValue) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type,
        // so each key must always be written with the same helper type.
        return preferences.getInt(key, defaultValue);
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The stored JSON list, or an empty list when none is stored or it cannot be read.
     */
    private <T> ArrayList<T> getList(String key, TypeReference<ArrayList<T>> type) {
        // The default "[]" parses to an empty list when the key is absent. Text that fails to
        // parse makes fromJSON return null, which is also replaced by an empty list, so callers
        // never get null.
        ArrayList<T> list = CommonUtils.fromJSON(type, getString(key, "[]"));
        return list != null ? list : new ArrayList<>();
    }

    private void putList(String key, List<?> list) {
        // A null list is stored as null, which removes the key, and a list Jackson cannot write
        // also gives null from convertPojoToString. Either way the next getList returns an empty
        // list. For [12, 34] the text stored is "[12,34]".
        putString(key, list != null ? CommonUtils.convertPojoToString(list) : null);
    }

    // session

    /**
     * The signed-in customer's id, or null when nobody is signed in.
     */
    public String getCustomerId() {
        // The null default differs from the "" most getters here use, so callers must test for
        // null before using the id.
        return getString(CUSTOMER_ID, null);
    }

    public void setCustomerId(String customerId) {
        putString(CUSTOMER_ID, customerId);
    }

    public String getGuestId() {
        return getString(GUEST_ID, "");
    }

    public void setGuestId(String guestId) {
        putString(GUEST_ID, guestId);
    }

    public String getToken() {
        return getString(TOKEN, "");
    }

    public void setToken(String token) {
        putString(TOKEN, token);
    }

    public void setLoginType(String loginType) {
        putString(LOGIN_TYPE, loginType);
    }

    public String getAccountType() {
        return getString(ACCOUNT_TYPE, "");
    }

    public void setAccountType(String accountType) {
        putString(ACCOUNT_TYPE, accountType);
    }

    public String getIsOba() {
        return getString(IS_OBA, "");
    }

    public void setIsOba(String isOba) {
        putString(IS_OBA, isOba);
    }

    public void setObaCode(String obaCode) {
        putString(OBA_CODE, obaCode);
    }

    public String getObaMobile() {
        return getString(OBA_MOBILE, "");
    }

    public void setObaMobile(String obaMobile) {
        putString(OBA_MOBILE, obaMobile);
    }

    public void setFirstTimeUser(String firstTimeUser) {
        putString(FIRST_TIME_USER, firstTimeUser);
    }

    public void setHomePageViewedFirstTime(boolean viewed) {
        putBoolean(HOME_PAGE_VIEWED_FIRST_TIME, viewed);
    }

    public boolean getUserPhoneDetails() {
        // Reads false until setUserPhoneDetails stores true.
        return getBoolean(USER_PHONE_DETAILS, false);
    }

    public void setUserPhoneDetails(boolean sent) {
        putBoolean(USER_PHONE_DETAILS, sent);
    }

    public boolean hasVerifiedContactDetails() {
        return getBoolean(VERIFIED_CONTACT_DETAILS, false);
    }

    // profile

    /**
     * Stores the name, e-mail, mobile and image of a profile response, whose "d" holds them.
     */
    public void setProfileDetails(Object profileResponse) {
        // valueToTree turns the response bean or map into a JSON tree, and path returns a missing
        // node rather than null when "d" is absent. A response without an object under "d"
        // therefore writes nothing and keeps the stored profile. A fresh ObjectMapper is used
        // here, not the shared one in CommonUtils.
        JsonNode data = new ObjectMapper().valueToTree(profileResponse).path("d");
        if (data.isObject()) {
            // All five values go in one edit, so they are saved together. asText("") turns a
            // missing field into "" and a number into its text: {"d":{"mobile":9000}} stores
            // mobile as "9000" and the other four as "".
            preferences.edit()
                    .putString(FIRST_NAME, data.path("firstName").asText(""))
                    .putString(LAST_NAME, data.path("lastName").asText(""))
                    .putString(EMAIL, data.path("email").asText(""))
                    .putString(MOBILE, data.path("mobile").asText(""))
                    .putString(PROFILE_IMAGE, data.path("profileImage").asText(""))
                    .apply();
        }
    }

    public String getFirstName() {
        return getString(FIRST_NAME, "");
    }

    public String getFirstNames() {
        // Reads the same key as getFirstName; getLastNames and getUserEmail below are the same
        // kind of alias.
        return getFirstName();
    }

    public String getLastName() {
        return getString(LAST_NAME, "");
    }

    public String getLastNames() {
        return getLastName();
    }

    public String getEmail() {
        return getString(EMAIL, "");
    }

    public String getUserEmail() {
        return getEmail();
    }

    public String getMobile() {
        return getString(MOBILE, "");
    }

    public String getProfileImage() {
        return getString(PROFILE_IMAGE, "");
    }

    public String getUserContactNumber() {
        return getString(USER_CONTACT_NUMBER, "");
    }

    public void setUserContactNumber(String contactNumber) {
        putString(USER_CONTACT_NUMBER, contactNumber);
    }

    // storefront theme: colours are "#RRGGBB" strings for Color.parseColor

    public String getDorvanexDefaultColor() {
        // The theme getters fall back to fixed colour strings when nothing is stored, and return a
        // stored value unchecked.
        return getString(DEFAULT_COLOR, "#E91E63");
    }

    public String getDorvanexAddtoCartColor() {
        return getString(ADD_TO_CART_COLOR, "#1565C0");
    }

    public String getDorvanexPaymentCodColor() {
        return getString(PAYMENT_COD_COLOR, "#2E7D32");
    }

    public String getDorvanexTabViewColor() {
        return getString(TAB_VIEW_COLOR, "#E91E63");
    }

    public String getDorvanexWhiteiewColor() {
        return getString(WHITE_VIEW_COLOR, "#FFFFFF");
    }

    /**
     * The storefront's banner image URL; "" shows the layout's own image.
     */
    public String getDorvanexDefaultBanner() {
        return getString(DEFAULT_BANNER, "");
    }

    public String getDorvanexDefaultIcon() {
        return getString(DEFAULT_ICON, "");
    }

    public String getDorvanexDefaultAppName() {
        // The default comes from the app-name string resource, resolved through the stored
        // application context each time the key is absent.
        return getString(DEFAULT_APP_NAME, context.getString(R.string.app_name));
    }

    public String getDefaultProductSliderBackgroundBanner() {
        return getString(PRODUCT_SLIDER_BACKGROUND, "#F5F5F5");
    }

    public String getbannerText() {
        return getString(BANNER_TEXT, "");
    }

    /**
     * The currency symbol shown before prices (may be an HTML entity).
     */
    public String getCurrencyIcon(Context context) {
        // The fallback is resolved from the context passed in, not from the stored one; a stored
        // value is returned without using it.
        return getString(CURRENCY_ICON, context.getString(R.string.symbol_rupee));
    }

    // app

    public String getSavedLocale() {
        return getString(LOCALE, "");
    }

    /**
     * Stored as given; an empty string and an absent key both read back as "".
     */
    public void saveLocale(String locale) {
        putString(LOCALE, locale);
    }

    public int getSavedAppVersion() {
        // 0 until a version has been saved.
        return getInt(APP_VERSION, 0);
    }

    public void setSavedAppVersion(int version) {
        putInt(APP_VERSION, version);
    }

    // location

    /**
     * The chosen location as "latitude,longitude".
     */
    public String getSearchSelectedLatLng() {
        return getString(SEARCH_SELECTED_LAT_LNG, "");
    }

    public void saveSearchSelectedLatLng(String latLng) {
        putString(SEARCH_SELECTED_LAT_LNG, latLng);
    }

    public String getSearchSelectedLocation() {
        return getString(SEARCH_SELECTED_LOCATION, "");
    }

    public void saveSearchSelectedLocation(String location) {
        putString(SEARCH_SELECTED_LOCATION, location);
    }

    public void setCityName(String cityName) {
        putString(CITY_NAME, cityName);
    }

    public void saveLocality(String locality) {
        putString(LOCALITY, locality);
    }

    public void saveBuildingName(String buildingName) {
        putString(BUILDING_NAME, buildingName);
    }

    public String getPlaceID() {
        return getString(PLACE_ID, "");
    }

    public void setPlaceID(String placeId) {
        putString(PLACE_ID, placeId);
    }

    /**
     * 0 when a cart item cannot be delivered, -1 when the whole cart can; 1 until checked.
     */
    public int isServiceable() {
        // Callers must compare with 0, -1 and 1 rather than treat the value as a flag: the default
        // 1 is non-zero like -1 but has a different meaning.
        return getInt(SERVICEABLE, 1);
    }

    public void setServiceable(int serviceable) {
        putInt(SERVICEABLE, serviceable);
    }

    public int isHyperLocalEnable() {
        return getInt(HYPER_LOCAL_ENABLE, 0);
    }

    /**
     * "1" when ONDC is on, "0" when it is off.
     */
    public String getOndcenabled() {
        // The flag is text, so it is compared as a string; the default "0" applies when nothing is
        // stored.
        return getString(ONDC_ENABLED, "0");
    }

    public void setOndcenabled(String ondcEnabled) {
        putString(ONDC_ENABLED, ondcEnabled);
    }

    public String selectedCountryCode() {
        return getString(SELECTED_COUNTRY_CODE, "");
    }

    public void setSelectedCountryCode(String countryCode) {
        putString(SELECTED_COUNTRY_CODE, countryCode);
    }

    // address

    public String getAddressId() {
        return getString(ADDRESS_ID, "");
    }

    public void setAddressId(String addressId) {
        putString(ADDRESS_ID, addressId);
    }

    public void setOldAddressId(String addressId) {
        putString(OLD_ADDRESS_ID, addressId);
    }

    public void setStoreAddressId(String addressId) {
        putString(STORE_ADDRESS_ID, addressId);
    }

    public int getAddressCount() {
        return getInt(ADDRESS_COUNT, 0);
    }

    public void setAddressCount(int count) {
        // Stored as given; nothing here recomputes it from an address list.
        putInt(ADDRESS_COUNT, count);
    }

    public String getShippingAddress() {
        return getString(SHIPPING_ADDRESS, "");
    }

    public void setShippingAddress(String address) {
        putString(SHIPPING_ADDRESS, address);
    }

    public String getShippingName() {
        return getString(SHIPPING_NAME, "");
    }

    public String getShippingUserMobileNumber() {
        return getString(SHIPPING_USER_MOBILE_NUMBER, "");
    }

    // cart and checkout

    public ArrayList<Product> getCartProductV2() {
        // The anonymous TypeReference subclass keeps the element type Product at run time, which
        // Jackson needs to build Product objects rather than maps.
        return getList(CART_PRODUCT_V2, new TypeReference<ArrayList<Product>>() {
        });
    }

    public void setCartProductV2(List<Product> products) {
        // Replaces the whole stored cart, and null clears it (see putList). The cart size is a
        // separate key written by setCartProductSize, not derived from this list.
        putList(CART_PRODUCT_V2, products);
    }

    public void setCartProductSize(int size) {
        putInt(CART_PRODUCT_SIZE, size);
    }

    public String getQutoId() {
        // "" when no quote id has been saved.
        return getString(QUOTE_ID, "");
    }

    public void setQutoId(String quoteId) {
        putString(QUOTE_ID, quoteId);
    }

    public String getCouponDiscount() {
        return getString(COUPON_DISCOUNT, "");
    }

    public void setCouponDiscount(String discount) {
        // The discount is kept as text, not a number, so callers parse it themselves.
        putString(COUPON_DISCOUNT, discount);
    }

    public boolean isCod() {
        // false until set, so this reads as off by default.
        return getBoolean(COD, false);
    }

    public void setCod(boolean cod) {
        putBoolean(COD, cod);
    }

    public boolean useDeprecatedCodEndpoint() {
        return getBoolean(DEPRECATED_COD_ENDPOINT, false);
    }

    public void setProccedToCheckout(boolean proceed) {
        putBoolean(PROCEED_TO_CHECKOUT, proceed);
    }

    public String getSlotDay() {
        return getString(SLOT_DAY, "");
    }

    public String getSlotTime() {
        return getString(SLOT_TIME, "");
    }

    public String getCommentSlot() {
        return getString(COMMENT_SLOT, "");
    }

    public String fetchNotesMessage() {
        return getString(NOTES_MESSAGE, "");
    }

    /**
     * A JSON array of announcements, or "".
     */
    public String getCartAnnouncement() {
        return getString(CART_ANNOUNCEMENT, "");
    }

    public String getCheckoutAnnouncement() {
        return getString(CHECKOUT_ANNOUNCEMENT, "");
    }

    public void setTrackConfirmation(String confirmation) {
        putString(TRACK_CONFIRMATION, confirmation);
    }

    public int isReseller() {
        return getInt(RESELLER, 0);
    }

    public boolean isShowPickup() {
        return getBoolean(SHOW_PICKUP, false);
    }

    public void setShowPickup(boolean show) {
        putBoolean(SHOW_PICKUP, show);
    }

    public int getPickupHubInstanceId() {
        // 0 when absent, the same as a stored 0.
        return getInt(PICKUP_HUB_INSTANCE_ID, 0);
    }

    public void setPickupHubInstanceId(int hubInstanceId) {
        putInt(PICKUP_HUB_INSTANCE_ID, hubInstanceId);
    }

    public void setPickupHubInstanceIds(int hubInstanceId) {
        // Alias of setPickupHubInstanceId; both write the same int key.
        setPickupHubInstanceId(hubInstanceId);
    }

    public int pickupHubAppointmentId() {
        return getInt(PICKUP_HUB_APPOINTMENT_ID, 0);
    }

    public void setPickupHubAppointmentId(int appointmentId) {
        putInt(PICKUP_HUB_APPOINTMENT_ID, appointmentId);
    }

    public String addtocartHomepageCarousel() {
        return getString(ADD_TO_CART_HOMEPAGE_CAROUSEL, "");
    }

    public String addtocartHomepageGrid() {
        return getString(ADD_TO_CART_HOMEPAGE_GRID, "");
    }

    public void setAddtocartHomepageCarousel(String addtocartHomepageCarousel) {
        putString(ADD_TO_CART_HOMEPAGE_CAROUSEL, addtocartHomepageCarousel);
    }

    public void setAddtocartHomepageGrid(String addtocartHomepageGrid) {
        putString(ADD_TO_CART_HOMEPAGE_GRID, addtocartHomepageGrid);
    }

    // wishlist

    /**
     * The ids of the wish-listed products; empty when none is stored.
     */
    public ArrayList<Long> getWishList() {
        // Any stored text Jackson cannot read as a list of Long reads as an empty list.
        return getList(WISH_LIST, new TypeReference<ArrayList<Long>>() {
        });
    }

    public void setWishList(List<Long> productIds) {
        // Overwrites the whole list. To add one id, read it with getWishList, change it and write
        // it back.
        putList(WISH_LIST, productIds);
    }

    /**
     * A guest's wish list, as the JSON of a GuestUserModel.
     */
    public String getGuestWishListDetail() {
        return getString(GUEST_WISH_LIST_DETAIL, "");
    }

    public void setGuestWishListDetail(String detail) {
        putString(GUEST_WISH_LIST_DETAIL, detail);
    }

    // listing

    /**
     * The listing's view type (Constants.GRID), or null when none is stored.
     */
    public String getCategoryListViewType() {
        // The null default lets callers choose their own view type when nothing is stored.
        return getString(CATEGORY_LIST_VIEW_TYPE, null);
    }

    public void setCategoryListViewType(String viewType) {
        putString(CATEGORY_LIST_VIEW_TYPE, viewType);
    }

    /**
     * The single-view arrangement the user last chose.
     */
    public boolean getProductListArrangeType() {
        return getBoolean(SINGLE_VIEW_ARRANGE_IN_CATEGORY, false);
    }

    public void setSingleViewArrangeInCategory(boolean singleView) {
        putBoolean(SINGLE_VIEW_ARRANGE_IN_CATEGORY, singleView);
    }

    /**
     * Whether the user has switched the listing's view, that is, chosen an arrangement.
     */
    public boolean hasUserChangedViewType() {
        // Tests presence, not value: once setSingleViewArrangeInCategory has run, even with false,
        // this returns true. getProductListArrangeType alone cannot tell a stored false from the
        // default.
        return preferences.contains(SINGLE_VIEW_ARRANGE_IN_CATEGORY);
    }

    public int getAppliedMax() {
        return getInt(APPLIED_MAX, 0);
    }

    public void setAppliedMax(int max) {
        putInt(APPLIED_MAX, max);
    }

    public int getAppliedMin() {
        return getInt(APPLIED_MIN, 0);
    }

    public void setAppliedMin(int min) {
        putInt(APPLIED_MIN, min);
    }

    public void setMaxPrice(int maxPrice) {
        putInt(MAX_PRICE, maxPrice);
    }

    public void setMinPrice(int minPrice) {
        putInt(MIN_PRICE, minPrice);
    }

    /**
     * The listings' page size.
     */
    public int getInt() {
        // This no-argument getInt is the public page-size reader and overloads the private
        // getInt(key, default); it returns 10 until insertInt stores a value.
        return getInt(PER_PAGE, 10);
    }

    public void insertInt(int perPage) {
        // The writer matching the page-size getInt above.
        putInt(PER_PAGE, perPage);
    }

    public void setProductId(String productId) {
        putString(PRODUCT_ID, productId);
    }

    public void setProductIdIndex(int index) {
        putInt(PRODUCT_ID_INDEX, index);
    }

    public ArrayList<ProductCore> getRecentproducts() {
        // Same list pattern as the cart: the TypeReference carries ProductCore, and an absent or
        // unreadable value gives an empty list.
        return getList(RECENT_PRODUCTS, new TypeReference<ArrayList<ProductCore>>() {
        });
    }

    public void setRecentproducts(ArrayList<ProductCore> products) {
        // Stored whole; nothing here trims the list or removes duplicates, so its order and length
        // are the caller's.
        putList(RECENT_PRODUCTS, products);
    }

    // search

    public String getAutoSuggestionString() {
        return getString(AUTO_SUGGESTION_STRING, "");
    }

    public void setAutoSuggestionString(String suggestion) {
        putString(AUTO_SUGGESTION_STRING, suggestion);
    }

    /**
     * The last trending-search response as JSON, or "" before one arrived.
     */
    public String getTrendSearch() {
        return getString(TREND_SEARCH, "");
    }

    public void setTrendSearch(String trendSearch) {
        // Stored as raw text; parsing is left to whoever reads it.
        putString(TREND_SEARCH, trendSearch);
    }

    public String getPageState() {
        return getString(PAGE_STATE, "");
    }

    public void setPageState(String pageState) {
        putString(PAGE_STATE, pageState);
    }

    public String fetchSellerPageState() {
        return getString(SELLER_PAGE_STATE, "");
    }

    public void saveSellerPageState(String pageState) {
        putString(SELLER_PAGE_STATE, pageState);
    }

    // other flags and values

    public void setDorvanexAi(boolean dorvanexAi) {
        putBoolean(DORVANEX_AI, dorvanexAi);
    }

    public int activeVoiceState() {
        return getInt(ACTIVE_VOICE_STATE, 0);
    }

    public void setActiveVoiceState(int state) {
        putInt(ACTIVE_VOICE_STATE, state);
    }

    public String isSlang() {
        return getString(SLANG, "");
    }

    public String getMSiteCartVariant() {
        return getString(MSITE_CART_VARIANT, "");
    }

    public String getMSiteRenderType() {
        return getString(MSITE_RENDER_TYPE, "");
    }

    public boolean shouldShowNativeOrders() {
        // Defaults to true, unlike the other boolean flags here, so this reads true until false is
        // stored.
        return getBoolean(SHOW_NATIVE_ORDERS, true);
    }

    /**
     * "0" while the store takes orders.
     */
    public String getVcationMode() {
        // A text flag like getOndcenabled, compared as a string rather than parsed.
        return getString(VACATION_MODE, "0");
    }

    public boolean getWalletEnable() {
        return getBoolean(WALLET_ENABLE, false);
    }

    public void setWalletEnable(boolean walletEnable) {
        putBoolean(WALLET_ENABLE, walletEnable);
    }

    public void setISBankDetails(boolean hasBankDetails) {
        putBoolean(BANK_DETAILS, hasBankDetails);
    }

    public String getGoogleAnalyticId() {
        return getString(GOOGLE_ANALYTIC_ID, "");
    }

    public List<YoutubeVideo> getYoutube() {
        // Jackson builds each YoutubeVideo from its public fields; an absent or unreadable value
        // gives an empty list.
        return getList(YOUTUBE, new TypeReference<ArrayList<YoutubeVideo>>() {
        });
    }

    /**
     * The YouTube API key, or null when none is stored.
     */
    public String getYoutubeApiKey() {
        // With a null default, a stored "" comes back as "" and stays distinct from an absent key.
        return getString(YOUTUBE_API_KEY, null);
    }

    /** The storefront's videos and the key of the player that plays them, as its config gives them. */
    public void setYoutube(List<YoutubeVideo> videos, String apiKey) {
        // Each value goes in its own edit: a null list removes the video key, and a null apiKey
        // removes the key entry.
        putList(YOUTUBE, videos);
        putString(YOUTUBE_API_KEY, apiKey);
    }

    /**
     * The campaign of the notification that opened the app, as the JSON of UtmParameters.
     */
    public String getUtmData() {
        return getString(UTM_DATA, "");
    }

    public void setUtmData(String utmData) {
        putString(UTM_DATA, utmData);
    }

    public String getSubscriptionIntanceAttachment() {
        return getString(SUBSCRIPTION_INSTANCE_ATTACHMENT, "");
    }

    /**
     * A JSON array of subscription rules, or "".
     */
    public String getSubscriptionRulesList() {
        return getString(SUBSCRIPTION_RULES_LIST, "");
    }

    /** Saves the storefront's subscription instance and its rules (a JSON array's text). */
    public void setSubscriptionRules(String instanceAttachment, String rules) {
        // Same pattern as setYoutube: two edits, and a null argument removes its key.
        putString(SUBSCRIPTION_INSTANCE_ATTACHMENT, instanceAttachment);
        putString(SUBSCRIPTION_RULES_LIST, rules);
    }

    public String getAttributionInstanceId() {
        return getString(ATTRIBUTION_INSTANCE_ID, "");
    }

    public String getReferrals() {
        return getString(REFERRALS, "");
    }

    public String getCustomFixed() {
        return getString(CUSTOM_FIXED, "");
    }

    /**
     * A video of the storefront's YouTube list.
     */
    public static class YoutubeVideo {
        /**
         * Jackson fills these public fields when getYoutube reads the list and writes them in
         * putList. Because CommonUtils ignores unknown properties, a renamed field reads as null
         * for videos stored before the rename.
         */
        public String title;
        public String description;
        public String link;
    }
}
