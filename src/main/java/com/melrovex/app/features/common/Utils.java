/*
 * Collects static helpers that screens call directly: number and rupee formatting, a map pin for a
 * store, the product-tag badge, an installed-package check, a chat placeholder, and analytics
 * logging. The seven analytics methods each start from the same seven shared parameters built by
 * screenParams, add appLinkUrl and the fields of their kind, and hand the bundle with the caller's
 * event name to logEvent, which sends it through Firebase Analytics tied to the application
 * context.
 */
package com.melrovex.app.features.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.oba.ui.stores.Store;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.utils.MapUtils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shared helpers of the screens: amounts, map markers, product tags, installed apps, and the
 * Firebase Analytics events the screens send. Each event carries the screen (activityName,
 * screenName), the user (userId, guestId), the campaign and the time it happened, plus the
 * fields of its kind.
 */
public final class Utils {

    /**
     * Only static members; the private constructor stops instances.
     */
    private Utils() {
    }

    /**
     * Delegates to CommonUtils; the result is in pixels as a float, so callers that need whole
     * pixels round or cast it.
     */
    public static float convertDpToPixel(int dp, Context context) {
        return CommonUtils.convertDpToPixel(dp, context);
    }

    /**
     * A store's pin for the store map, titled with the store's name. Its info window reads the
     * store from the marker's tag, which the caller sets.
     */
    public static MarkerOptions drawMarker(Context context, Store store) {
        // The pin sits at the store's latitude and longitude, and its icon is the seller bitmap
        // drawn by MapUtils for the given context.
        return new MarkerOptions().position(new LatLng(store.latitude, store.longitude))
                .title(store.name)
                .icon(BitmapDescriptorFactory.fromBitmap(MapUtils.getSellerIconBitmap(context)));
    }

    /**
     * An amount in rupees, as the SDK writes it: "₹ 1,299".
     */
    public static String getAmountString(String amount) {
        return StringUtil.formatRsString(amount);
    }

    /**
     * An amount with digit grouping and at most two decimals, e.g. 1299.5 gives "1,299.5". Text
     * that is not a number is returned as it is.
     */
    public static String getNumberFormatInstance(String amount) {
        // Parses first, then formats through the double overload, e.g. "2500" gives "2,500", while
        // "abc" fails parsing and comes back as "abc".
        try {
            return getNumberFormatInstance(Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String getNumberFormatInstance(double amount) {
        // Locale.US fixes comma grouping and a dot decimal whatever the device language, so
        // 1234567.891 is written "1,234,567.89"; with at most two fraction digits and none
        // required, 2.0 prints as "2".
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMaximumFractionDigits(2);
        return format.format(amount);
    }

    /**
     * The badge shown on a product card that carries a tag, or 0 for a product without one.
     */
    public static int getMappedTagIcon(ProductCore product) {
        // A null or empty tags list both count as untagged; any non-empty list, whatever its
        // contents, gives the same single badge drawable.
        return product.tags != null && !product.tags.isEmpty() ? R.drawable.ic_product_tag : 0;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package the package manager does not
        // report, which is read as not installed; on newer Android versions that includes packages
        // hidden from this app by package-visibility rules.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The chat bot is a service of the storefront platform that this build does not hold, so the
     * chat button tells the user it is unavailable.
     */
    public static void startChatService(Activity activity) {
        Toast.makeText(activity, R.string.chat_unavailable, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike the other event methods, feed here comes after eventName and the timestamp comes
     * last, so arguments must be passed in that order.
     */
    public static void setAnylyticDataForFireBase(String activityName, String screenName, String appLinkUrl,
                                                  String userId, String guestId, String campaignName,
                                                  String eventName, String feed, String timestamp) {
        // The base bundle comes first and the kind-specific keys are added on top of it; none of
        // them repeats a base key, so nothing is overwritten.
        Bundle params = screenParams(activityName, screenName, userId, guestId, campaignName, timestamp);
        params.putString("appLinkUrl", appLinkUrl);
        params.putString("feed", feed);
        logEvent(eventName, params);
    }

    public static void setAnylyticDataForFireBaseCategory(String activityName, String screenName, String appLinkUrl,
                                                          String userId, String guestId, String campaignName,
                                                          String eventName, String timestamp, String categoryId,
                                                          String feedId, String pageId) {
        // Category events carry three ids beyond the base, categoryId, feedId and pageId, all
        // passed through as text.
        Bundle params = screenParams(activityName, screenName, userId, guestId, campaignName, timestamp);
        params.putString("appLinkUrl", appLinkUrl);
        params.putString("categoryId", categoryId);
        params.putString("feedId", feedId);
        params.putString("pageId", pageId);
        logEvent(eventName, params);
    }

    public static void setAnylyticDataForFireBaseCheckout(String activityName, String screenName, String appLinkUrl,
                                                          String userId, String guestId, String campaignName,
                                                          String eventName, String timestamp, String productId,
                                                          String price) {
        // price is sent as given, as text, so any currency formatting the caller applied reaches
        // the event unchanged.
        Bundle params = screenParams(activityName, screenName, userId, guestId, campaignName, timestamp);
        params.putString("appLinkUrl", appLinkUrl);
        params.putString("productId", productId);
        params.putString("price", price);
        logEvent(eventName, params);
    }

    public static void setAnylyticDataForFireBasePayment(String activityName, String screenName, String appLinkUrl,
                                                         String userId, String guestId, String campaignName,
                                                         String eventName, String timestamp, String quoteId,
                                                         String totalAmount, String couponName, String paymentType) {
        // Payment events add five keys to the seven base ones, twelve parameters in all, the most
        // of any event here along with cancellation.
        Bundle params = screenParams(activityName, screenName, userId, guestId, campaignName, timestamp);
        params.putString("appLinkUrl", appLinkUrl);
        params.putString("quoteId", quoteId);
        params.putString("totalAmount", totalAmount);
        params.putString("couponName", couponName);
        params.putString("paymentType", paymentType);
        logEvent(eventName, params);
    }

    public static void setAnylyticDataForFireBaseProduct(String activityName, String screenName, String appLinkUrl,
                                                         String userId, String guestId, String campaignName,
                                                         String eventName, String timestamp, String productId,
                                                         String productIds) {
        // productId and productIds are both plain strings; any list in productIds must already be
        // joined by the caller.
        Bundle params = screenParams(activityName, screenName, userId, guestId, campaignName, timestamp);
        params.putString("appLinkUrl", appLinkUrl);
        params.putString("productId", productId);
        params.putString("productIds", productIds);
        logEvent(eventName, params);
    }

    public static void setAnylyticDataForFireBaseSearch(String activityName, String screenName, String appLinkUrl,
                                                        String userId, String guestId, String campaignName,
                                                        String eventName, String timestamp, String searchTerm) {
        Bundle params = screenParams(activityName, screenName, userId, guestId, campaignName, timestamp);
        params.putString("appLinkUrl", appLinkUrl);
        params.putString("searchTerm", searchTerm);
        logEvent(eventName, params);
    }

    public static void setAnylyticDataForFireBaseTicket(String activityName, String screenName, String appLinkUrl,
                                                        String userId, String guestId, String campaignName,
                                                        String eventName, String timestamp, String subject,
                                                        String content) {
        // subject and content are copied in full from the caller; no trimming or length check
        // happens before logging.
        Bundle params = screenParams(activityName, screenName, userId, guestId, campaignName, timestamp);
        params.putString("appLinkUrl", appLinkUrl);
        params.putString("subject", subject);
        params.putString("content", content);
        logEvent(eventName, params);
    }

    public static void setAnylyticDataForFireBaseCancellationSuccess(String activityName, String screenName,
                                                                     String appLinkUrl, String userId, String guestId,
                                                                     String campaignName, String eventName,
                                                                     String timestamp, String shipmentId,
                                                                     String totalAmount, String taxAmount,
                                                                     String shippingCost) {
        // Amounts stay strings, e.g. a tax of "45.00" is logged as the text "45.00", not as a
        // number.
        Bundle params = screenParams(activityName, screenName, userId, guestId, campaignName, timestamp);
        params.putString("appLinkUrl", appLinkUrl);
        params.putString("shipmentId", shipmentId);
        params.putString("totalAmount", totalAmount);
        params.putString("taxAmount", taxAmount);
        params.putString("shippingCost", shippingCost);
        logEvent(eventName, params);
    }

    private static Bundle screenParams(String activityName, String screenName, String userId, String guestId,
                                       String campaignName, String timestamp) {
        Bundle params = new Bundle();
        params.putString("activityName", activityName);
        params.putString("screenName", screenName);
        params.putString("userId", userId);
        params.putString("guestId", guestId);
        // userDevice is not a parameter: it is always the device model from Build.MODEL, added to
        // every event.
        params.putString("userDevice", Build.MODEL);
        params.putString("campaignName", campaignName);
        params.putString("timestamp", timestamp);
        return params;
    }

    private static void logEvent(String eventName, Bundle params) {
        // The application instance is used as context so no screen is held by the analytics
        // client; getInstance returns the same client on each call.
        FirebaseAnalytics.getInstance(MelrovexApplication.getInstance()).logEvent(eventName, params);
    }
}
