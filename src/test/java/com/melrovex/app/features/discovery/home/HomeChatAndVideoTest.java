/*
 * Checks the home screen's video widget and chat entry, and the info screen that the home toolbar
 * opens, against a local shop server that each test seeds itself. Each test seeds the shop's data
 * first. It then builds the splash, waits for the splash to start its next activity, and opens
 * HomeActivity from that intent. Taps go through ShopTestSupport.tap, and toasts are read back
 * through ShadowToast. findPlayer searches the view tree for the player view, and the scroll loop
 * in the first test relies on it returning null until the widget has been drawn.
 */
package com.melrovex.app.features.discovery.home;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.oba.ui.obaInfo.ObaInfoActivity;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HomeChatAndVideoTest {

    /**
     * A new server is started for each test and stopped after it, so data seeded in one test does
     * not reach the next.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        // The server is started before sign-in, because every test reads its seeded data through
        // the app.
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        // @After also runs when a test fails, so the server is stopped after every test.
        shop.stop();
    }

    /** With the chat bot on in the shop's config, home shows its video widget and the chat entry, which says chat is not available. */
    @Test
    public void homeShowsTheVideoWidgetAndTheChatEntry() throws Exception {
        // This is seeded before any activity is built, so the app's first requests already see the
        // flag.
        ShopSeed.data(shop).with("config").put("chatBotEnable", true);
        // A one-column, one-row section with one widget of type _youtube, whose single element
        // carries the video id in targetUrl.
        ShopSeed.array(shop, "homeSections").add(new ObjectMapper().readTree("{\"dimension\": {\"cols\": 1, \"rows\": 1},"
                + " \"blockSettings\": {\"backgroundColour\": \"#FFFFFF\", \"textColour\": \"#212121\"},"
                + " \"widgets\": [{\"type\": \"_youtube\", \"elements\": [{\"targetUrl\": \"dQw4w9WgXcQ\"}]}]}"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts its next activity later, so the test polls the shadow. peek leaves the
        // intent queued, and getNextStartedActivity on the next line takes it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Home is built from the splash's own intent, so whatever the splash put on that intent
        // reaches home as it does in the app.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();

        RecyclerView feed = home.findViewById(R.id.homeRecyclerView);
        // The feed is scrolled as a finger does until its video widget comes onto the screen.
        await(() -> {
            // Moving the main looper 16 ms, about one frame, lets the feed bind and lay out the
            // rows scrolled in by the previous step before they are searched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (findPlayer(feed) != null) {
                return true;
            }
            // A RecyclerView creates views only for rows on screen, so the player view exists only
            // once its row has been scrolled into view, 200 pixels a step.
            feed.scrollBy(0, 200);
            return false;
        });
        // isShown needs the view and all its ancestors to be visible and attached, so it confirms
        // that the widget is really on screen.
        assertTrue(findPlayer(feed).isShown());

        View chat = home.findViewById(R.id.chat);
        assertEquals(View.VISIBLE, chat.getVisibility());
        tap(chat);
        // The expected text is the app's own string resource, so the check holds in any locale.
        assertEquals(home.getString(R.string.chat_unavailable), ShadowToast.getTextOfLatestToast());
        // Draining the looper runs whatever the tap posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The storefront's video, from the shop's config, on the screen the home toolbar opens: the player stand-in cannot play it and says so. */
    @Test
    public void theConfiguredVideoIsListedAndItsPlayerReportsWhyItCannotPlay() throws Exception {
        // The home toolbar offers the storefront's info screen.
        ShopSeed.data(shop).with("config").put("youtubeApiKey", "stand-in-key").set("youtube", new ObjectMapper().readTree(
                "[{\"title\": \"How to resell\", \"description\": \"Share and earn\", \"link\": \"dQw4w9WgXcQ\"}]"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        // Tapping the toolbar's share button starts the info screen. The intent's class is checked
        // before the screen is built from it.
        tap(home.findViewById(R.id.mHomeToolbarShare));
        Intent oba = shadowOf(home).getNextStartedActivity();
        assertEquals(ObaInfoActivity.class.getName(), oba.getComponent().getClassName());
        ObaInfoActivity info = Robolectric.buildActivity(ObaInfoActivity.class, oba).setup().get();
        assertTrue(ShopTestSupport.showsText(info.findViewById(R.id.image_gallery), "How to resell"));

        // The thumbnail tap posts its work to the main looper. idle runs it, and the toast then
        // holds error_player formatted with SERVICE_MISSING.
        tap(info.findViewById(R.id.layThumbnail));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(info.getString(R.string.error_player, "SERVICE_MISSING"), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search: it checks the view itself, then each child in index order, and returns
     * the first player found. Null means none is attached yet, which tells the scroll loop to keep
     * scrolling.
     */
    private static YouTubePlayerView findPlayer(View view) {
        if (view instanceof YouTubePlayerView) {
            return (YouTubePlayerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                YouTubePlayerView found = findPlayer(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
