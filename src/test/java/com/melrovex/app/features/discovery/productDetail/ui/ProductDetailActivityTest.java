/*
 * Opens the product page through open, which passes the product id in a "bundle" extra and waits
 * for the please-wait view to hide. The tests then check prices and offer text, stock state,
 * quantity changes, the add-on sheet, variants, sharing, the wishlist heart and offline queuing.
 * Cart results are read back from CartManager through inCart, and the placed order is read from
 * the shop's own data. Several tests change the seed first (carts, catalogDetails, products) and
 * must do it before open, since the page reads it on load. The add-on tests use addOns and addOn,
 * which pick rows by section index and position.
 */
package com.melrovex.app.features.discovery.productDetail.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.purchase.cart.interactor.CartInterActor;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.features.purchase.payment.ui.NewPaymentActivity;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customization.CustomizationGroupBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    /**
     * A new server for each test. Seed changes made in one test end with it.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
        // The cart manager's copy of the cart outlives a test.
        CartManager.getInstance().setCartProducts(new ArrayList<>());
        // Emptying the unsynced queue as well keeps the offline test's hasUnsyncedItems check from
        // seeing items left by other tests.
        CartManager.getInstance().clearUnsyncedQueue();
        // Picasso.get() needs its provider, which Robolectric creates on first use.
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void showsTheProductAndOpensASimilarOne() throws Exception {
        ProductDetailActivity activity = open("501");
        TextView name = activity.findViewById(R.id.txt_product_name);
        await(() -> "Cotton Kurta".contentEquals(name.getText()));

        // The kurta sells at 799.0 with 999.0 as the second price, and the offer reads 20 percent,
        // matching (999 − 799) / 999 ≈ 20.0%.
        assertTrue(((TextView) activity.findViewById(R.id.txt_product_price)).getText().toString().endsWith("799.0"));
        assertEquals(View.VISIBLE, activity.priceSubText.getVisibility());
        assertTrue(activity.priceSubText.getText().toString().endsWith("999.0"));
        assertTrue(showsText(activity.txt_offer_lay, activity.getString(R.string.percentageoff, "20")));
        assertTrue(activity.btn_add_cart.isEnabled());
        // The read-more row may lie below the fold, so it is scrolled into view before the tap
        // that shows the full description.
        tap(scrolledTo(activity.readMoreLay));
        assertTrue(showsText(activity.getWindow().getDecorView(), "Straight cotton kurta with a mandarin collar."));

        RecyclerView similar = activity.findViewById(R.id.mRecyclerViewSimilarProducts);
        // The similar list fills after its own reply, hence the null check and the wait for its
        // single item.
        await(() -> similar.getAdapter() != null && similar.getAdapter().getItemCount() == 1);
        scrolledTo(similar);
        assertTrue(showsText(ListOnScreen.row(similar, 0), "Handwoven Saree"));
        // The tap goes to the row's inner layout, which holds the click handler, not to the row
        // itself.
        tap(ListOnScreen.row(similar, 0).findViewById(R.id.mRelativeLayoutItemSimilarProduct));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("503", next.getBundleExtra("bundle").getString("product_id"));
    }

    @Test
    public void anOutOfStockProductCannotBeAdded() throws Exception {
        // Product 503 is seeded out of stock, so the button is disabled and its label changes.
        ProductDetailActivity activity = open("503");
        await(() -> "Handwoven Saree".contentEquals(((TextView) activity.findViewById(R.id.txt_product_name)).getText()));

        assertFalse(activity.btn_add_cart.isEnabled());
        assertEquals(activity.getString(R.string.out_of_stock), activity.btn_add_cart.getText().toString());
    }

    @Test
    public void addsTheProductToTheCartAndChangesItsQuantity() throws Exception {
        ProductDetailActivity activity = open("502");

        tap(activity.btn_add_cart);
        // The first add swaps the button for the quantity controls, starting at 1.
        await(() -> activity.mRelativeLayoutQty.getVisibility() == View.VISIBLE);
        assertEquals("1", activity.mTextViewQtyValue.getText().toString());
        tap(activity.mImageViewPlus);
        await(() -> "2".contentEquals(activity.mTextViewQtyValue.getText()));
        // CartManager's own copy must reach 2 as well, not only the label.
        assertEquals(Integer.valueOf(2), inCart("502"));
    }

    @Test
    public void aProductWithAddOnsIsAddedWithTheChosenOneAndOrdered() throws Exception {
        // An empty cart; the app's start stores the shop's mode, in which add-ons can be ordered.
        ShopSeed.data(shop).with("carts").putObject("1001");
        // Taken now but used only after the add-on has been added, to set the address.
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The splash's intent is taken off the queue and dropped. Only the splash's start-up work
        // matters here.
        shadowOf(splash).getNextStartedActivity();
        ProductDetailActivity activity = open("501");

        CustomizationGroupBottomSheet sheet = addOns(activity);
        // Section 0, position 1 is the "Festive wrap" row, as the check on the cart line below
        // shows.
        tap(addOn(sheet, 0, 1));
        tap(sheet.getView().findViewById(R.id.mButtonAddToCart));
        await(() -> activity.mRelativeLayoutQty.getVisibility() == View.VISIBLE);
        assertEquals(Integer.valueOf(1), inCart("501"));
        assertEquals("Festive wrap", CartManager.getInstance().getCartProducts().get(0).getAddons().get(0).product_name);

        // Ordered from the cart, cash on delivery: the order carries the add-on and its price.
        preferences.setAddressCount(1);
        // The address count and id are set before the cart screen is built, so it starts with
        // them.
        preferences.setAddressId("1");
        CheckoutActivity cart = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        await(() -> showsText(cart.findViewById(R.id.mCartRecyclerView), "Cotton Kurta"));
        tap(cart.findViewById(R.id.mProceedToCheckoutButtonDown));
        // The payment screen is built from the intent the proceed button started, so it receives
        // the cart's extras.
        NewPaymentActivity payment = Robolectric.buildActivity(NewPaymentActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        await(() -> payment.findViewById(R.id.buttonPlaceCodOrder).isShown());
        tap(payment.findViewById(R.id.buttonPlaceCodOrder));
        // Placing the order starts the next screen, which shows the order request has finished.
        await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        // path(1) reads the second order in the array under "1001".
        JsonNode order = ShopSeed.data(shop).with("orders").withArray("1001").path(1);
        assertEquals("Festive wrap", order.path("shipments").path(0).path("products").path(0).path("addons").path(0).path("product_name").asText());
        // 799 is the kurta's price on the page and 50 the wrap's price seen in the sheet's total.
        // The expected total is 889.
        assertEquals(799 + 50 + 40, order.path("orderSummary").path("total").asInt());
    }

    /** Changing the wrap counts the last one alone: one add-on, priced once. */
    @Test
    public void changingTheAddOnCountsOnlyTheLastOne() throws Exception {
        // An empty cart, so the page offers its add button.
        ShopSeed.data(shop).with("carts").putObject("1001");
        CustomizationGroupBottomSheet sheet = addOns(open("501"));
        // The first wrap is chosen, then the second. The group allows one, so only the second
        // should count.
        tap(addOn(sheet, 0, 0));
        tap(addOn(sheet, 0, 1));
        TextView chosen = sheet.getView().findViewById(R.id.mButtonCustomItem);
        // One item at 999 + 50.0 = 1049.0. The 50.0 makes the sum a double, so it prints as
        // "1049.0" after the rupee symbol.
        assertEquals("1 | " + sheet.getString(R.string.symbol_rupee) + (999 + 50.0), chosen.getText().toString());
    }

    /** Each wrap offers a ribbon; taking the other wrap drops the ribbon taken with the first, so only that wrap is sent. */
    @Test
    public void anotherWrapDropsTheRibbonTakenWithTheFirst() throws Exception {
        // An empty cart again, so the add button opens the sheet rather than the quantity
        // controls.
        ShopSeed.data(shop).with("carts").putObject("1001");
        // Jackson's with() returns the existing object at each key or creates it, so this reaches
        // group_data for product 501.
        ObjectNode groups = ShopSeed.data(shop).with("catalogDetails").with("501").with("attachGroups").with("group_data");
        // Adds group 13, Ribbon, with a max of one and a single add-on, id 603, priced 10.
        groups.set("13", new ObjectMapper().readTree("{\"name\": \"Ribbon\", \"ondc_group_id\": \"G2\", \"custom_group_id\": 13, \"config\": {\"max\": \"1\"},"
                + " \"addons\": [{\"id\": \"603\", \"product_name\": \"Red ribbon\", \"price\": \"10\", \"child\": []}]}"));
        // Each add-on of group 12 gets child [13], so choosing any wrap brings up the ribbon
        // group.
        for (JsonNode wrap : groups.path("12").path("addons")) {
            ((ObjectNode) wrap).putArray("child").add(13);
        }
        CustomizationGroupBottomSheet sheet = addOns(open("501"));
        tap(addOn(sheet, 0, 0));
        // Section 1 is the ribbon group shown for the first wrap.
        tap(addOn(sheet, 1, 0));
        tap(addOn(sheet, 0, 1));
        // addons_array is static on the sheet. After the swap it holds a single entry, the wrap,
        // with the ribbon gone.
        assertEquals(1, CustomizationGroupBottomSheet.addons_array.length());
        assertEquals("Festive wrap", CustomizationGroupBottomSheet.addons_array.getJSONObject(0).getString("product_name"));
    }

    @Test
    public void choosingAVariantShowsThatVariant() throws Exception {
        // Product 502 is found in the seeded array and given the two sizes in place.
        for (JsonNode product : ShopSeed.array(shop, "products")) {
            if (product.path("productId").asText().equals("502")) {
                variants((ObjectNode) product);
            }
        }
        // Adds product 504 at 300, in stock, with the same size list, so both products point at
        // each other.
        variants(ShopSeed.array(shop, "products").addObject().put("productId", "504").put("productName", "Steel Water Bottle, half litre")
                .put("regularPrice", 300).put("discountedPrice", 300).put("isInStock", 1));
        ProductDetailActivity activity = open("502");
        RecyclerView sizes = activity.findViewById(R.id.mRecyclerViewVariant);
        // The variant list sits below the fold, so the page is scrolled to it first.
        scrolledTo(sizes);
        assertTrue(showsText(ListOnScreen.row(sizes, 0), "1 L"));

        // The chips of the first variant row. Every chip labelled "500 ml" is tapped.
        ViewGroup chips = ListOnScreen.row(sizes, 0).findViewById(R.id.recycer_view);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if ("500 ml".contentEquals(((TextView) chips.getChildAt(i)).getText())) {
                tap(chips.getChildAt(i));
            }
        }
        // Choosing 500 ml loads product 504, so the page's name and price change to it.
        await(() -> "Steel Water Bottle, half litre".contentEquals(((TextView) activity.findViewById(R.id.txt_product_name)).getText()));
        assertTrue(((TextView) activity.findViewById(R.id.txt_product_price)).getText().toString().endsWith("300.0"));
    }

    /** Makes the product one size of the bottle that comes in "1 L" (502) and "500 ml" (504). */
    private static void variants(ObjectNode product) {
        // variants_list names the sizes offered. variantProducts maps each product id to its size,
        // 502 to "1 L" and 504 to "500 ml".
        product.putObject("variants_list").putArray("size").add("1 L").add("500 ml");
        ArrayNode products = product.putArray("variantProducts");
        products.addObject().put("productId", "502").putObject("variants").putArray("size").add("1 L");
        products.addObject().put("productId", "504").putObject("variants").putArray("size").add("500 ml");
    }

    @Test
    public void shareSendsTheProductsLinkFromTheServer() throws Exception {
        ProductDetailActivity activity = open("502");

        // The started intent carries the actual send intent inside EXTRA_INTENT, and that inner
        // intent is the one checked.
        tap(activity.whtsapp);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the product id and a via=whatsapp parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("502?via=whatsapp"));
    }

    @Test
    public void theHeartAddsAndRemovesTheProductAndAGuestsWishlistStaysOnTheDevice() throws Exception {
        ProductDetailActivity activity = open("502");
        tap(activity.mButtonBuyWishList);
        // Each tap flips the heart, and the wait covers the server's reply before the next tap.
        await(() -> activity.likeButton.isLiked());
        tap(activity.mButtonBuyWishList);
        await(() -> !activity.likeButton.isLiked());

        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setCustomerId("");
        ProductDetailActivity guest = open("502");
        tap(guest.mButtonBuyWishList);
        await(() -> guest.likeButton.isLiked());
        // A fresh page for the same product shows the heart already liked.
        ProductDetailActivity again = open("502");
        assertTrue(again.likeButton.isLiked());
    }

    @Test
    public void addedOfflineItIsQueuedAndSentWhenTheAppComesBackToTheForeground() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", "502");
        ActivityController<ProductDetailActivity> page = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("bundle", bundle)).setup();
        // Waits for the page to finish loading before the network is taken away.
        await(() -> page.get().txt_pleasewait.getVisibility() == View.GONE);
        // The cart fetch of the app's start has come back: the app skips a sync while one is in flight.
        await(() -> !ReflectionHelpers.<CartInterActor>getField(MelrovexApplication.getInstance(), "cartInterActor").isCartRequestInProgress());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be put back after the offline add.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the add cannot reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        tap(page.get().btn_add_cart);
        // The offline add is queued under its product id.
        assertTrue(CartManager.getInstance().getUnsyncedItems().contains("502"));
        // Pausing and stopping the page, then starting it again, brings it back to the foreground
        // after the network returns.
        page.pause().stop();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        page.start();

        // Equality is checked from Integer.valueOf(1), because inCart returns null while the line
        // is absent.
        await(() -> Integer.valueOf(1).equals(inCart("502")));
        assertFalse(CartManager.getInstance().hasUnsyncedItems());
    }

    /** Taps add to cart on a product with add-ons and returns the sheet of add-ons that opens. */
    private static CustomizationGroupBottomSheet addOns(ProductDetailActivity activity) {
        // For a product with add-ons the add button opens the sheet, not the quantity controls.
        tap(activity.btn_add_cart);
        // Runs the fragment transaction, so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (CustomizationGroupBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("CustomizationGroupBottomSheet");
    }

    /** The row at that position in the sheet's group section at that index. */
    private static View addOn(CustomizationGroupBottomSheet sheet, int section, int position) {
        // The section-th group inside toppingLayout holds its own rows in recyclerView_child.
        RecyclerView rows = ((ViewGroup) sheet.getView().findViewById(R.id.toppingLayout)).getChildAt(section).findViewById(R.id.recyclerView_child);
        // Binds and lays out the rows, so the view holder at that position exists when it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the quantity of the first cart line with that id, or null when the product is not in
     * the cart. The Integer return keeps "absent" apart from any count.
     */
    private static Integer inCart(String productId) {
        for (Product line : CartManager.getInstance().getCartProducts()) {
            if (productId.equals(line.productId)) {
                return line.qty;
            }
        }
        return null;
    }

    /** Scrolls the page as a finger does until the view is on the screen. */
    private static <T extends View> T scrolledTo(T view) {
        // One frame of layout first, so the view has a width and height to ask for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // Passing true asks the scrolling ancestors to bring the whole view on screen at once,
        // without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view;
    }

    /** Opens the product's page as the app does and waits until the product is shown. */
    private static ProductDetailActivity open(String productId) throws InterruptedException {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("bundle", bundle);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The please-wait view hides once the product's reply has been shown, so callers can read
        // the page straight away.
        await(() -> activity.txt_pleasewait.getVisibility() == View.GONE);
        return activity;
    }
}
