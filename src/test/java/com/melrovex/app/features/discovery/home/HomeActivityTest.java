/*
 * Exercises the home screen. It covers the server-fed feed, the feed's add buttons and the cart
 * badge, the search, cart, scanner and bottom-bar targets, the recently viewed row, the start
 * extras that choose a tab, and the message for a feed that cannot load. A ShopServer is started
 * and the customer signed in before each test. Most tests build HomeActivity, wait in drawnFeed
 * until the feed holds its five seeded sections, find views anywhere in it by id with find, and
 * tap them. Launched screens are read from Robolectric's record of started intents, except where a
 * test builds the next screen itself.
 */
package com.melrovex.app.features.discovery.home;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.fragments.MyHomeAccountFragment;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.dynamicUrl.CommonWebViewActivity;
import com.melrovex.app.features.discovery.scanner.ScannerToolActivity;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.features.discovery.store.StoresFragment;
import com.melrovex.app.features.discovery.wishlist.WishListFragmentNew;
import com.melrovex.app.features.oba.ui.notification.NotificationDialogActivity;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // Signing in before any activity is built means each HomeActivity opens for customer 1001.
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void signedInUserSeesTheFeedFromTheServer() throws Exception {
        RecyclerView feed = drawnFeed(Robolectric.buildActivity(HomeActivity.class).setup().get());

        // The section titles and product names come straight from the seeded feed.
        assertTrue(showsText(feed, "Fresh picks for you"));
        assertTrue(showsText(feed, "Best sellers"));
        assertTrue(showsText(feed, "Cotton Kurta"));
        assertTrue(showsText(feed, "Handwoven Saree"));
    }

    @Test
    public void aFeedProductOpensItsPageAndItsAddButtonCountsInTheCartBadge() throws Exception {
        // Storing this flag before home is built lets the test reach the feed's add buttons
        // without running the splash screen first.
        PreferenceManager.getSharedPreferencesInstance().edit().putString("addtocart_homepage_grid", "1").apply();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = drawnFeed(activity);

        // The first product tile in the feed is the kurta, 501.
        tap(find(feed, R.id.mRelativeLayoutItemSimilarProduct).get(0));
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The product id travels inside the "bundle" extra.
        assertEquals("501", product.getBundleExtra("bundle").getString("product_id"));

        // The bottle (502) is not in the customer's cart yet.
        int before = CartManager.getInstance().getCartCount(activity);
        // Add button 1 belongs to the bottle; the count is read first from CartManager as the
        // baseline.
        tap(find(feed, R.id.li_add_to_button).get(1));
        TextView badge = activity.findViewById(R.id.mImageCartCount);
        // The badge is read straight after the tap, without await, so it must rise by exactly one
        // at once.
        assertEquals(String.valueOf(before + 1), badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void theShopsConfigurationShowsTheFeedsAddButtonWhichPutsTheProductInTheServersCart() throws Exception {
        // The app's start: the splash screen stores the shop's configuration, then opens home.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity looks without removing, so the intent is still there for
        // getNextStartedActivity on the next line.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Home is built from the intent the splash screen started, with whatever extras it
        // carries.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView feed = drawnFeed(activity);

        // The bottle (502) is not in customer 1001's cart yet.
        int before = CartManager.getInstance().getCartCount(activity);
        tap(find(feed, R.id.li_add_to_button).get(1));
        TextView badge = activity.findViewById(R.id.mImageCartCount);
        // Only a lower bound is checked, because the start's own cart load may still change the
        // count after the baseline was read.
        assertTrue(badge.getText().toString(), Integer.parseInt(badge.getText().toString()) >= before + 1);
        // The server itself must end up holding one bottle.
        await(() -> ShopTestSupport.serverQty(shop, "502") == 1);
    }

    @Test
    public void afterTheServerRefusesAFeedProductTheBadgeCountsTheServersCart() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView feed = drawnFeed(activity);
        TextView badge = activity.findViewById(R.id.mImageCartCount);
        // The start's cart: customer 1001's one line (two kurtas).
        await(() -> "1".contentEquals(badge.getText()));

        // The saree (503) is out of stock: the server refuses it.
        ListOnScreen.scrollToAndTap(feed, find(feed, R.id.li_add_to_button).get(2));
        // The wait ends only when CartManager has nothing left to send and the badge is back at 1,
        // so the refused saree is not counted.
        await(() -> !CartManager.getInstance().hasUnsyncedItems() && "1".contentEquals(badge.getText()));
        // The server still holds only the kurtas' line.
        assertEquals(1, ShopTestSupport.serverCart(shop).size());
    }

    @Test
    public void theSearchBarAndCartIconOpenTheirScreensAndTheBadgeCountsTheLoadedCart() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        click(activity, R.id.mSearchLayout);
        assertEquals(SearchActivityNew.class.getName(), nextStarted(activity));

        // The customer's cart on the server, loaded as signing in loads it.
        CartManager.getInstance().getCartDetailsResponse(activity, null, "cart");
        // The load is awaited so the cart has products before the cart icon is tapped and the
        // badge is checked.
        await(() -> !CartManager.getInstance().getCartProduct(activity).isEmpty());
        click(activity, R.id.mRelativeLayoutCart);
        assertEquals(CheckoutActivity.class.getName(), nextStarted(activity));
        // The pause and resume bring home back to the front before its badge is compared with
        // CartManager's own count.
        controller.pause().resume();
        TextView badge = activity.findViewById(R.id.mImageCartCount);
        assertEquals(String.valueOf(CartManager.getInstance().getCartCount(activity)), badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void aViewedProductComesBackInTheRecentlyViewedRowAndOpensFromIt() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // Tile 1 is the bottle, 502; tapping it records its page's intent.
        tap(find(drawnFeed(activity), R.id.mRelativeLayoutItemSimilarProduct).get(1));
        controller.pause().stop();
        // The product page is built from the recorded intent, as the launch would build it.
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> "Steel Water Bottle".contentEquals(((TextView) page.findViewById(R.id.txt_product_name)).getText()));
        // Going back from the page adds the bottle to the recently viewed products, which home
        // reads on its return.
        page.onBackPressed();
        controller.restart().resume();
        // The window lays the feed out again first.
        shadowOf(Looper.getMainLooper()).idle();

        // The seeded feed's fourth section is the recently viewed row.
        RecyclerView feed = drawnFeed(activity);
        // Scrolling to position 3 brings the fourth section among the laid-out rows, so the row
        // can be fetched.
        feed.scrollToPosition(3);
        View recent = ListOnScreen.row(feed, 3);
        assertTrue(showsText(recent, "Steel Water Bottle"));
        // The first tile of the recently viewed row is the bottle.
        ListOnScreen.scrollToAndTap(feed, find(recent, R.id.mRelativeLayoutItemSimilarProduct).get(0));
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), again.getComponent().getClassName());
        // The id shows the tile opens the same product that was viewed.
        assertEquals("502", again.getBundleExtra("bundle").getString("product_id"));
    }

    @Test
    public void aCategoryCardOnTheFeedOpensItsLinkRoutedThroughTheApp() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = drawnFeed(activity);
        // The third section holds the category cards.
        feed.scrollToPosition(2);
        assertTrue(showsText(ListOnScreen.row(feed, 2), "Ethnic wear"));

        // The parent of the first CategoryName label is the card that takes the tap, so the click
        // goes to the card, not the label.
        ListOnScreen.scrollToAndTap(feed, (View) find(feed, R.id.CategoryName).get(0).getParent());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The card's link is handed unchanged to the web view screen.
        assertEquals("https://shop.example/catalog/ethnic-wear/c/12", page.getStringExtra("webview"));
        assertEquals("1", page.getStringExtra("action"));
    }

    @Test
    public void aFeedTheServerCannotGiveLeavesTheListEmptyAndSaysSo() throws Exception {
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setCustomerId("");
        // The base URL now points at a path under which the feed request fails, as the awaited
        // toast shows.
        PreferenceManager.getSharedPreferencesInstance().edit().putString("base_url", shop.baseUrl() + "/down").apply();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        await(() -> ShadowToast.showedToast("Something went wrong"));
        // The adapter is attached but holds no items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.homeRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void bottomNavigationOpensEachTarget() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        click(activity, R.id.mBottomNavigationWishlistLayout);
        // The first three tabs swap a fragment into homeContainer.
        assertTrue(shown(activity) instanceof WishListFragmentNew);
        click(activity, R.id.mBottomNavigationStoreFrontLayout);
        assertTrue(shown(activity) instanceof StoresFragment);
        click(activity, R.id.mBottomNavigationProfileLayout);
        assertTrue(shown(activity) instanceof MyHomeAccountFragment);
        click(activity, R.id.mBottomNavigationHomeLayout);
        // The home tab leaves no fragment in homeContainer; the feed underneath is home itself.
        assertNull(shown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.homeRecyclerView).getVisibility());

        // The last three tabs start separate screens instead of swapping a fragment.
        click(activity, R.id.mBottomNavigationCategoriesLayout);
        assertEquals(SearchActivityNew.class.getName(), nextStarted(activity));
        click(activity, R.id.mBottomNavigationNotifLayout);
        assertEquals(NotificationDialogActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.mBottomNavigationScanLayout);
        assertEquals(ScannerToolActivity.class.getName(), nextStarted(activity));
    }

    /** At 360 dp each tab of the bottom bar shows its whole word on one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void eachBottomTabsWordKeepsOneLine() {
        // NATIVE graphics gives real text measuring and line breaking, which the width check
        // depends on; the qualifiers fix a 360 by 640 dp screen at xhdpi.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The bar is the parent of the home tab, so its children are all the tabs.
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.mBottomNavigationHomeLayout).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) bar.getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++) {
                // Only text that is shown counts; hidden labels take no room and cannot wrap.
                if (tab.getChildAt(j) instanceof TextView && tab.getChildAt(j).isShown()) {
                    TextView word = (TextView) tab.getChildAt(j);
                    // room is the width left for text inside the padding. For example, a 200 px
                    // view with 16 px on each side leaves 168 px.
                    float room = word.getWidth() - word.getTotalPaddingLeft() - word.getTotalPaddingRight();
                    assertEquals(word.getText().toString(), 1, word.getLineCount());
                    // A line count of 1 alone misses a word cut short on one line, so the word's
                    // measured width must also fit in room.
                    assertTrue(word.getText().toString(), word.getPaint().measureText(word.getText().toString()) <= room);
                }
            }
        }
    }

    @Test
    public void extrasPickTheFirstTab() {
        // homeScreen 5 must land on the profile tab.
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("homeScreen", 5);
        assertTrue(shown(Robolectric.buildActivity(HomeActivity.class, profile).setup().get()) instanceof MyHomeAccountFragment);

        // A true flag under this key must land on the wishlist tab.
        Intent wishlist = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("wishlis", true);
        assertTrue(shown(Robolectric.buildActivity(HomeActivity.class, wishlist).setup().get()) instanceof WishListFragmentNew);
    }

    @Test
    public void aScannedCodeOpensItsProductOrSaysThereIsNone() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        click(activity, R.id.mBottomNavigationScanLayout);
        Intent scanner = shadowOf(activity).getNextStartedActivity();
        // receiveResult delivers the scanner's reply with the code under "ean", as a finished scan
        // would.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("ean", "8901234500026"));
        // The product lookup goes to the server, so the launch is awaited.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("502", product.getBundleExtra("bundle").getString("product_id"));

        // A code the server has no product for must end in the toast and start nothing.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("ean", "0000000000000"));
        await(() -> "No product".equals(ShadowToast.getTextOfLatestToast()));
        // Null means no screen was started after the failed lookup.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static RecyclerView drawnFeed(HomeActivity activity) throws InterruptedException {
        RecyclerView feed = activity.findViewById(R.id.homeRecyclerView);
        // The seeded feed has five sections; waiting for all five means the reply has been bound.
        await(() -> feed.getAdapter().getItemCount() == 5);
        // The feed takes the height left between the toolbar and the tabs.
        ListOnScreen.row(feed, 0);
        return feed;
    }

    /** The views with the id, in drawing order. */
    private static List<View> find(View view, int id) {
        List<View> found = new ArrayList<>();
        // A view is added before its children, so the list follows depth-first drawing order.
        if (view.getId() == id) {
            found.add(view);
        }
        // The search descends into every ViewGroup; a plain View ends that branch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    private static void click(HomeActivity activity, int id) {
        tap(activity.findViewById(id));
        // Idling runs the fragment transactions and posted work that the click starts, so the
        // caller sees their outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(HomeActivity activity) {
        // Returns null when no fragment sits in homeContainer, as on the home tab.
        return activity.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }

    private static String nextStarted(HomeActivity activity) {
        // This removes the recorded intent it reads, so two calls in a row see two separate
        // launches.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
