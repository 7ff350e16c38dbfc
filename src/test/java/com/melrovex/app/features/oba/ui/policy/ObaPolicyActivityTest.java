package com.melrovex.app.features.oba.ui.policy;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

        await(() -> shadowOf(webView).getLastLoadedUrl() != null);

        assertEquals(shop.baseUrl() + "/pages/oba-policy", shadowOf(webView).getLastLoadedUrl());
    }
}
