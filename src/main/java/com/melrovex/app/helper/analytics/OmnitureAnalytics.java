/*
 * Turns each app screen and user action into one Adobe Mobile Analytics call. Every public method
 * picks a fixed state or action name and passes alternating key, value arguments. data builds
 * those into a context-data map, and state or action hands the map to Analytics.trackState or
 * Analytics.trackAction. Product lists go through products, which formats them for the
 * "&&products" key. The class keeps no fields besides its single shared instance, so calls may
 * come in any order, from instance or static methods alike.
 */
package com.melrovex.app.helper.analytics;

import android.text.TextUtils;

import com.adobe.mobile.Analytics;
import com.melrovex.app.features.purchase.cart.model.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's screens (states) and user actions for Adobe Mobile Analytics (Omniture). Each method
 * sends one state or action with its context data.
 */
public class OmnitureAnalytics {
    /**
     * The one shared instance, made lazily by getInstance; no other state is kept, so every
     * tracking method depends only on its arguments.
     */
    private static OmnitureAnalytics instance;

    /**
     * synchronized, so the null check and the assignment happen together and two threads calling
     * at once get the same instance.
     */
    public static synchronized OmnitureAnalytics getInstance() {
        if (instance == null) {
            instance = new OmnitureAnalytics();
        }
        return instance;
    }

    /** Context data from key, value pairs. */
    private static Map<String, Object> data(Object... keyValues) {
        // Arguments are read as pairs: even positions are keys, and the odd position after each is
        // its value. For data("a", 1, "b") the loop runs once, since i + 1 < 3 fails at i = 2,
        // giving {a=1}. A trailing key with no value is dropped, and no arguments give an empty
        // map.
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Each key must be a String or the cast throws ClassCastException. A key repeated
            // later overwrites the earlier value, and primitive values arrive boxed as Boolean,
            // Integer, Float or Double.
            data.put((String) keyValues[i], keyValues[i + 1]);
        }
        return data;
    }

    private static void action(String name, Object... keyValues) {
        // Actions record something the user did; state below records a screen being shown, with
        // the same kind of map.
        Analytics.trackAction(name, data(keyValues));
    }

    private static void state(String name, Object... keyValues) {
        Analytics.trackState(name, data(keyValues));
    }

    /** The products variable: ";id" for each product, comma separated. */
    private static String products(List<Product> products) {
        // Builds Adobe's product string, whose entries have the form "category;product" with the
        // category left empty. For products with ids 12 and 34 the result is ";12,;34". A null or
        // empty list gives "", so the "&&products" value is then empty rather than absent.
        List<String> entries = new ArrayList<>();
        if (products != null) {
            for (Product product : products) {
                entries.add(";" + product.getProductId());
            }
        }
        return TextUtils.join(",", entries);
    }

    // States (screens)

    public void trackStateOnBoardingScreeen() {
        state("Onboarding");
    }

    public void trackStateLoginScreen(String screen) {
        state("Login", "login.screen", screen);
    }

    public void trackloginPasswordScreen() {
        state("Login Password");
    }

    public void trackStateWelcomeScreeen(boolean loggedIn) {
        // user.loggedIn goes into the map as a Boolean, not as text.
        state("Welcome", "user.loggedIn", loggedIn);
    }

    public void trackStateCategoryScreen(String category, boolean loggedIn) {
        state("Category", "category.name", category, "user.loggedIn", loggedIn);
    }

    public void trackStateFeedScreen(String feed, boolean loggedIn) {
        state("Feed", "feed.name", feed, "user.loggedIn", loggedIn);
    }

    public void trackStateSearchScreen(String searchTerm, boolean loggedIn) {
        state("Search", "search.term", searchTerm, "user.loggedIn", loggedIn);
    }

    public void trackStateWishlistScreen(boolean loggedIn) {
        state("Wishlist", "user.loggedIn", loggedIn);
    }

    public void trackStatePaymentScreen(List<Product> products) {
        // The "&&" prefix makes Adobe set its products variable from this value instead of keeping
        // it as plain context data.
        state("Payment", "&&products", products(products));
    }

    /**
     * Static, like trackActionFilterUsage and trackActionSortUsage, so it can be called without
     * getInstance; it reads no instance state anyway.
     */
    public static void trackStateNativeOrderScreen() {
        state("Native Order");
    }

    public void trackStateOrderConfirmationScreen(List<Product> products, boolean isPrepaid, String orderId,
                                                  String country, float total, String email, String phone) {
        // total is sent boxed as a Float. Any null argument, such as email or phone, is put into
        // the map as a null value.
        state("Order Confirmation", "&&products", products(products), "order.prepaid", isPrepaid,
                "order.id", orderId, "order.country", country, "order.total", total,
                "user.email", email, "user.phone", phone);
    }

    public void trackCancelReturnSuccessState(boolean isCancel) {
        // One state per outcome: isCancel true gives "Cancel Success" and false gives "Return
        // Success", both without context data.
        state(isCancel ? "Cancel Success" : "Return Success");
    }

    /** The products are counted; each is an item of the shipment being cancelled or returned. */
    public void trackReturnSummary(List<?> products, float amount, String pincode, boolean isPrepaid,
                                   String reasonId, String paymentMode, boolean noPickup) {
        // Only the number of products is sent, never the items: null counts as 0, a list of three
        // as 3. noPickup goes out under "return.selfShip".
        state("Return Summary", "return.items", products == null ? 0 : products.size(),
                "return.amount", amount, "return.pincode", pincode, "order.prepaid", isPrepaid,
                "return.reason", reasonId, "order.paymentMode", paymentMode, "return.selfShip", noPickup);
    }

    public void trackBankDetailsState() {
        state("Bank Details");
    }

    public void trackCourierDetailsState() {
        state("Courier Details");
    }

    public void sendMyOrdersViewed(int page) {
        // page goes into the map as an Integer under "orders.page".
        state("My Orders", "orders.page", page);
    }

    // Actions

    public void trackActionSkipButton() {
        action("Onboarding Skip");
    }

    public void trackLoginProceedClick() {
        action("Login Proceed");
    }

    public void trackForgotPasswordClick() {
        action("Forgot Password");
    }

    public void trackActionSuccessfulLogin(String customerId, int loginType, String method) {
        // The customer id goes under "user.id"; loginType is sent as an Integer and method as
        // given.
        action("Login Success", "user.id", customerId, "login.type", loginType, "login.method", method);
    }

    public void trackActionSuccessfulLogout() {
        action("Logout");
    }

    public void trackActionBottomNavigationItem(String screen, String item) {
        action("Bottom Navigation", "navigation.screen", screen, "navigation.item", item);
    }

    public void trackActionCategoryMenuText(String menu) {
        action("Category Menu", "menu.name", menu);
    }

    public void trackActionMID(String mid) {
        action("Home Banner", "banner.mid", mid);
    }

    public void trackBannerClick(String banner) {
        action("Banner Click", "banner.name", banner);
    }

    public void trackActionToolbarCartIcon() {
        action("Toolbar Cart");
    }

    public void trackActionSwitchView(String view) {
        action("Switch View", "list.view", view);
    }

    public static void trackActionFilterUsage(String filter) {
        action("Filter", "list.filter", filter);
    }

    public static void trackActionSortUsage(String sort) {
        action("Sort", "list.sort", sort);
    }

    public void trackActionSearchBarClick(String searchTerm, boolean loggedIn) {
        action("Search Bar", "search.term", searchTerm, "user.loggedIn", loggedIn);
    }

    public void trackActionAutoSuggestion(String searchTerm, String parent, int results) {
        action("Auto Suggestion", "search.term", searchTerm, "search.parent", parent, "search.results", results);
    }

    public void trackActionSearchPerformedResultsFound(String searchTerm, int pageCount) {
        action("Search Results", "search.term", searchTerm, "search.pages", pageCount);
    }

    public void trackActionSearchPerformedNoResultsFound(String searchTerm) {
        action("Search No Results", "search.term", searchTerm);
    }

    public void trackActionProductDetailScreen(String productId, int source, int position) {
        // A single product is formatted like one entry of products: id 12 gives ";12".
        action("Product Detail", "&&products", ";" + productId, "product.source", source,
                "product.position", position);
    }

    public void trackActionRecommendedProductClicked(String productName, double price, String category,
                                                     String productType, String screen) {
        // price is boxed as a Double.
        action("Recommended Product", "product.name", productName, "product.price", price,
                "product.category", category, "product.type", productType, "product.screen", screen);
    }

    public void trackSimilarProductClickOnOrderSuccessPage() {
        action("Order Success Similar Product");
    }

    public void trackActionAddToWishList(String productId) {
        action("Add To Wishlist", "&&products", ";" + productId);
    }

    public void trackCouponApply(String couponCode) {
        action("Coupon Apply", "coupon.code", couponCode);
    }

    public void trackCouponSuccess(String couponCode) {
        action("Coupon Success", "coupon.code", couponCode);
    }

    public void trackActionPaymentSelection(String method) {
        // Same action name as the two-argument overload below, which only adds
        // "payment.savedCard", so both arrive as "Payment Selection".
        action("Payment Selection", "payment.method", method);
    }

    public void trackActionPaymentSelection(String method, boolean savedCard) {
        action("Payment Selection", "payment.method", method, "payment.savedCard", savedCard);
    }

    public void trackUncheckSaveCardOption() {
        action("Save Card Unchecked");
    }

    public void trackPaymentFailure(String reason) {
        action("Payment Failure", "payment.error", reason);
    }

    public void trackDowntimeErrors() {
        action("Payment Downtime");
    }

    public void trackActionOrderSuccessEvent(String orderId, String method) {
        // Paired the same way with the overload below, which adds "order.prepaid" under the same
        // "Order Success" name.
        action("Order Success", "order.id", orderId, "payment.method", method);
    }

    public void trackActionOrderSuccessEvent(String orderId, String method, boolean isPrepaid) {
        action("Order Success", "order.id", orderId, "payment.method", method, "order.prepaid", isPrepaid);
    }

    public void trackActionTrackOrder(String orderId) {
        action("Track Order", "order.id", orderId);
    }

    public void trackActionTrackOrderClicked() {
        action("Track Order Click");
    }

    public void trackHelpCenterLinkClicked() {
        action("Help Center");
    }

    public void trackActionMyOrders(String item) {
        // This action and the account actions below share the "account.item" key and differ only
        // in their action name.
        action("My Orders", "account.item", item);
    }

    public void trackActionNextSteps(String step) {
        action("Next Steps", "order.step", step);
    }

    public void trackActionAccountSetting(String item) {
        action("Account Setting", "account.item", item);
    }

    public void trackActionManageaddresses(String item) {
        action("Manage Addresses", "account.item", item);
    }

    public void trackActionBankDetails(String item) {
        action("Bank Details", "account.item", item);
    }

    public void trackCustomerCarebuttons(int button) {
        // button is sent as an Integer under "support.button".
        action("Customer Care", "support.button", button);
    }

    public void trackActionhelpandsupport(String item) {
        action("Help And Support", "account.item", item);
    }

    public void trackActioncontactus(String item) {
        action("Contact Us", "account.item", item);
    }

    public void trackActionfaq(String item) {
        action("FAQ", "account.item", item);
    }

    public void trackActionfeedback(String item) {
        action("Feedback", "account.item", item);
    }

    public void trackActionpoliciesandinformation(String item) {
        action("Policies And Information", "account.item", item);
    }

    public void trackActionpolicyforbuyers(String item) {
        action("Policy For Buyers", "account.item", item);
    }

    public void trackActionpolicyforsellers(String item) {
        action("Policy For Sellers", "account.item", item);
    }

    public void trackActionshippingandrefundpolicy(String item) {
        action("Shipping And Refund Policy", "account.item", item);
    }

    public void trackActiontermsandcondition(String item) {
        action("Terms And Conditions", "account.item", item);
    }

    public void trackActionwholesalepolicy(String item) {
        action("Wholesale Policy", "account.item", item);
    }

    public void trackActionIndirectTraffic(String source, String campaign, String medium, String fromNotification) {
        // fromNotification is a String, not a boolean, and is sent unchanged under
        // "utm.notification".
        action("Indirect Traffic", "utm.source", source, "utm.campaign", campaign, "utm.medium", medium,
                "utm.notification", fromNotification);
    }

    public void trackActionErrorState(String error) {
        // The error text goes as given under "error.message".
        action("Error", "error.message", error);
    }
}
