/*
 * Opens the OBA policy screen with a shop server running and checks that its WebView loads the
 * policy page link the server supplies, built from the server's base URL. After two seconds of
 * main-looper time, the loading texts must be hidden. The toolbar title must read Policies and sit
 * above the page's container, and the back button must finish the screen.
 */
package com.melrovex.app.features.oba.ui.policy;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.onScreen;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ObaPolicyActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void showsThePolicyPageThatTheServerLinks() throws Exception {
        ObaPolicyActivity activity = Robolectric.buildActivity(ObaPolicyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.faqWebView);

        // The URL comes from a request, so the test polls until the WebView has recorded one.
        await(() -> shadowOf(webView).getLastLoadedUrl() != null);

        assertEquals(shop.baseUrl() + "/pages/oba-policy", shadowOf(webView).getLastLoadedUrl());
        // Two seconds on, the waiting texts go with their panel, and the page lies under its title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.findViewById(R.id.loading_text_one).isShown());
        TextView title = activity.findViewById(R.id.mTextViewToolbarTitle);
        assertEquals("Policies", title.getText().toString());
        assertTrue(onScreen(title));
        // Index 1 holds each view's top. The title's top must be smaller than the top of the
        // WebView's parent, the panel that holds the page.
        int[] titleAt = new int[2], pageAt = new int[2];
        title.getLocationOnScreen(titleAt);
        ((View) webView.getParent()).getLocationOnScreen(pageAt);
        assertTrue(titleAt[1] < pageAt[1]);
        tap(activity.findViewById(R.id.mImageViewBackButton));
        assertTrue(activity.isFinishing());
    }
}
