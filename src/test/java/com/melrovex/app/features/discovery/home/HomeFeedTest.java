/*
 * Seeds one home section of eight widget types ahead of the seeded home sections, opens
 * HomeActivity directly, and waits until the feed's adapter holds six rows before tapping
 * anything. Each tap is checked through the intent it starts: the target class and the webview URL
 * or bundled product_id. ShadowChoreographer is paused, so rows are bound and drawn only when
 * frameUntil or ListOnScreen moves the main looper's clock. find collects every view with an id in
 * tree order, and tests pick matches by index. The view-more test tears home down itself before
 * opening the product list, and tearDown skips a home already torn down.
 */
package com.melrovex.app.features.discovery.home;

import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;
import com.melrovex.app.features.discovery.category.MoreProductListActivity;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.dynamicUrl.CommonWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ShopSeed;
import standin.ShopServer;

/** The home feed's widgets as the server sends them: each is drawn, and a tap opens its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /** A section of banners, carousels and cards, the round carousel after six other widgets. */
    private static final String WIDGETS = "{\"dimension\":{\"cols\":1,\"rows\":1},"
            + "\"blockSettings\":{\"backgroundColour\":\"#FFF3E0\",\"textColour\":\"#4E342E\"},\"widgets\":["
            + "{\"type\":\"_image\",\"elements\":[{\"imageUrl\":\"/banners/festive.png\",\"targetUrl\":\"https://shop.example/offers/festive\"}]},"
            + "{\"type\":\"_carousel\",\"elements\":[{\"imageUrl\":\"/banners/kurta.png\",\"targetUrl\":\"https://shop.example/apparel/kurta/p/501\"}]},"
            + "{\"type\":\"_round_image\",\"elements\":[{\"imageUrl\":\"/banners/sale.png\",\"label\":\"Sale\",\"targetUrl\":\"https://shop.example/offers/sale\"}]},"
            + "{\"type\":\"_rectangle_image_carousel\",\"elements\":[{\"imageUrl\":\"/banners/bottle.png\",\"targetUrl\":\"https://shop.example/kitchen/bottle/p/502\"}]},"
            + "{\"type\":\"_text\",\"elements\":[{\"data\":\"Free delivery over 499\",\"targetUrl\":\"https://shop.example/offers/free-delivery\"}]},"
            + "{\"type\":\"_space_card\",\"elements\":[{\"data\":\"24px\"}]},"
            + "{\"type\":\"_round_image_carousel\",\"elements\":[{\"imageUrl\":\"/banners/saree.png\",\"labelText\":\"Sarees\",\"targetUrl\":\"https://shop.example/catalog/sarees/c/12\"}]},"
            + "{\"type\":\"_product_carousel\",\"title\":{\"text\":\"Trending now\"},\"elements\":[{\"widget_type\":\"products\",\"title\":\"Trending_now\","
            + "\"products\":[\"503\",\"502\"]}]}]}";

    /**
     * A new server for each test. Its homeSections array gets the extra section before home is
     * built.
     */
    private ShopServer shop;
    /**
     * Kept so teardown can drive the lifecycle. It is null once tearDownHome has run.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
        // Inserting at index 0 puts this section ahead of any sections already in the seed.
        ShopSeed.array(shop, "homeSections").insert(0, new ObjectMapper().readTree(WIDGETS));
        // The slider's story bars animate without end: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        // Built only after seeding and pausing frames, so the screen's first request sees the
        // section and no frame runs on its own.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @After
    public void tearDown() {
        if (home != null) {
            tearDownHome();
        }
        shop.stop();
    }

    /** Closing the home screen detaches the slider, which stops its bars. */
    private void tearDownHome() {
        // The lifecycle must go pause, stop, destroy in that order. Robolectric's controller runs
        // each step on the activity.
        home.pause().stop().destroy();
        // Setting this to null marks home as closed, so tearDown does not destroy it a second
        // time.
        home = null;
    }

    @Test
    public void theWidgetsAreDrawnAndEachTapOpensItsPage() throws Exception {
        HomeActivity activity = home.get();
        RecyclerView feed = drawnFeed(activity);

        // These three texts come from the _text, _round_image_carousel and _round_image widgets in
        // WIDGETS.
        assertTrue(showsText(feed, "Free delivery over 499"));
        assertTrue(showsText(feed, "Sarees"));
        assertTrue(showsText(feed, "Sale"));

        // The banner links to a web page, the slide and the card to products, the round image to a category.
        ListOnScreen.scrollToAndTap(feed, find(feed, R.id.mImageItemFixedSingalHome).get(0));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The banner's targetUrl reaches the web page unchanged in the "webview" extra.
        assertEquals("https://shop.example/offers/festive", page.getStringExtra("webview"));
        ListOnScreen.scrollToAndTap(feed, find(feed, R.id.mImageItemCorousalHome).get(0));
        assertEquals("501", shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle").getString("product_id"));
        // The rectangle carousel is itself a list, so its first child, the tile, is what gets
        // tapped.
        ListOnScreen.scrollToAndTap(feed, ((ViewGroup) find(feed, R.id.mRecyclerViewReactangleImageCarousel).get(0)).getChildAt(0));
        assertEquals("502", shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle").getString("product_id"));
        // The label sits inside the round card, so its parent is tapped. That card's target ends
        // in /c/12 and opens the category list.
        ListOnScreen.scrollToAndTap(feed, (View) find(feed, R.id.labelRoundCard).get(0).getParent());
        assertEquals(CategoryListActivityFashion.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The product carousel's first tile is the server's first product of the widget.
        RecyclerView carousel = (RecyclerView) find(feed, R.id.recent_list).get(0);
        // The widget lists products "503" then "502", so the first tile is 503.
        ListOnScreen.scrollToAndTap(feed, find(carousel, R.id.mRelativeLayoutItemSimilarProduct).get(0));
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("503", product.getBundleExtra("bundle").getString("product_id"));
    }

    @Test
    public void aTextCardsTapOpensItsLink() throws Exception {
        HomeActivity activity = home.get();
        RecyclerView feed = drawnFeed(activity);

        // The first txt_title in the feed belongs to the text card, which the next line confirms
        // by its text.
        TextView card = (TextView) find(feed, R.id.txt_title).get(0);
        assertEquals("Free delivery over 499", card.getText().toString());
        // The card's parent is the tapped view. The TextView alone is not what opens the link.
        ListOnScreen.scrollToAndTap(feed, (View) card.getParent());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop.example/offers/free-delivery", page.getStringExtra("webview"));
    }

    @Test
    public void theSeededGiftIdeasRowsViewMoreListsItsWidgetsProducts() throws Exception {
        HomeActivity activity = home.get();
        RecyclerView feed = drawnFeed(activity);

        // The seed's last section, its products the bottle and the saree of widget 9.
        feed.scrollToPosition(5);
        // Row 5 is the sixth and last row, since drawnFeed waited for six. Its product names come
        // from the shop's seed, not from WIDGETS.
        View row = ListOnScreen.row(feed, 5);
        assertTrue(showsText(row, "Steel Water Bottle"));
        TextView more = (TextView) find(row, R.id.txt_view_more).get(0);
        assertEquals("View more", more.getText().toString());
        // Tapping "View more" starts the product list. Its intent is kept before home is torn
        // down.
        ListOnScreen.scrollToAndTap(feed, more);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreProductListActivity.class.getName(), opened.getComponent().getClassName());
        // Home is closed before the list is built, and the null field keeps tearDown from closing
        // it again.
        tearDownHome();
        // The list is built from the captured intent, so it gets the extras that home put on it.
        MoreProductListActivity list = Robolectric.buildActivity(MoreProductListActivity.class, opened).setup().get();
        RecyclerView products = list.findViewById(R.id.mRecyclerViewCategory);
        // getAdapter is null until the reply arrives, hence the null check before the count of
        // two.
        frameUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // The list takes the height left between the toolbar and the sort bar.
        assertTrue(showsText(ListOnScreen.row(products, 0), "Steel Water Bottle"));
        // The order is bottle then saree, as the seed gives them.
        assertTrue(showsText(ListOnScreen.row(products, 1), "Handwoven Saree"));
    }

    private static RecyclerView drawnFeed(HomeActivity activity) throws InterruptedException {
        RecyclerView feed = activity.findViewById(R.id.homeRecyclerView);
        // Six rows is what the seeded sections plus WIDGETS yield once bound.
        frameUntil(() -> feed.getAdapter().getItemCount() == 6);
        // The feed takes the height left between the toolbar and the tabs.
        ListOnScreen.row(feed, 0);
        return feed;
    }

    /** Like ShopTestSupport.await, moving the clock one frame a step: frames run only as it moves. */
    private static void frameUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 steps. Each step sleeps 20 ms of real time, so the server's reply can arrive,
        // then moves the looper 16 ms so posted work and frames run. That is about 10 s of waiting
        // at most. The condition is checked before each step, so a true one ends the loop at once.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // After the loop the condition is checked once more, so a timeout fails with this message.
        assertTrue("timed out waiting for the server's reply", condition.getAsBoolean());
    }

    /** The views with the id, in drawing order. */
    private static List<View> find(View view, int id) {
        // The view itself is added before its children's matches, so an ancestor always comes
        // before its descendants.
        List<View> found = new ArrayList<>();
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }
}
