/*
 * Robolectric tests of the in-app web page screen, run against a shop server started before and
 * stopped after each test. The first follows the route from the onboarding privacy policy link
 * through the account policies screen to the shipping and refund page. It builds each next
 * activity from the intent the previous one started, then checks the loaded URL and the toolbar
 * title. The second opens a page directly with the "action" extra and checks that a phone link
 * handed to the web client is taken over without the screen finishing.
 */
package com.melrovex.app.features.dynamicUrl;

import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.activities.MyAccountActivity;
import com.melrovex.app.features.splash.ui.OnboardingActivity;
import com.melrovex.app.utils.networking.URLConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The sign-in screen's policies link leads to a policy page of the shop, shown in the app. */
    @Test
    public void aPolicyLinkOpensItsPageInTheAppUnderItsTitle() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        tap(onboarding.findViewById(R.id.privacypolicy));
        // Robolectric records started intents instead of launching them, so the test builds the
        // next screen itself from that intent.
        MyAccountActivity policies = Robolectric.buildActivity(MyAccountActivity.class,
                shadowOf(onboarding).getNextStartedActivity()).setup().get();

        tap(policies.findViewById(R.id.mTextViewShippingAndRefundPolicy));
        Intent page = shadowOf(policies).getNextStartedActivity();
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        // Runs posted main-thread work so the page load and title are applied before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = activity.findViewById(R.id.mMyAccountWebView);
        // The shop's page URLs are read from the settings once, when the app first uses them.
        assertEquals(URLConstants.SHIPPING_AND_REFUND_POLICY, shadowOf(webView).getLastLoadedUrl());
        assertTrue(URLConstants.SHIPPING_AND_REFUND_POLICY.endsWith("/pages/shipping-and-refund-policy"));
        assertEquals("Shipping and Refund policy", ((TextView) activity.findViewById(R.id.mTextViewToolbarTitle)).getText().toString());
    }

    /** On a page whose links the app routes, a phone link the page follows leaves the screen working. */
    @Test
    public void aPhoneLinkOnARoutedPageDoesNotCrashTheScreen() {
        // The "action" extra set to "1" is what makes this a page whose links the screen routes.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("webview", "https://shop.example/pages/contact-us").putExtra("action", "1");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        WebView webView = activity.findViewById(R.id.mMyAccountWebView);

        // Returning true means the web view does not load the link itself; the started intent
        // checked next shows the link was passed to another activity.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:+919876543210"));
        assertTrue(shadowOf(activity).getNextStartedActivity() != null);
        // After handling the link the screen must still be open.
        assertTrue(!activity.isFinishing());
    }
}
