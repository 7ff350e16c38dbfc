/*
 * Covers where SplashActivity sends the user once the shop's configuration is loaded from a
 * per-test server. A new user goes to onboarding, while a user with a stored token and customer id
 * goes home. In both tests the next intent appears asynchronously, so the test waits on
 * peekNextStartedActivity before taking it with getNextStartedActivity. The signed-in test then
 * builds HomeActivity from that same intent and waits for its feed to be filled from the server.
 */
package com.melrovex.app.features.splash.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** A tapped notification opens the launcher; a new user goes on to onboarding with its extras. */
    @Test
    public void aNewUserLandsOnOnboardingWithTheNotificationsExtras() throws Exception {
        // The title and desc extras mimic what a tapped notification carries; the test checks that
        // the title is passed through to onboarding.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("title", "Fresh mangoes")
                .putExtra("desc", "In stock today");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        await(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Fresh mangoes", next.getStringExtra("title"));
        // The splash finishes itself once it has handed off to the next screen.
        assertTrue(splash.isFinishing());
    }

    /** A signed-in customer goes on to the home screen, which draws its feed from the server. */
    @Test
    public void aSignedInUserLandsOnHomeWithItsFeedDrawn() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // The stored token and customer id are what make this a signed-in user, so they are
        // written before the splash is created.
        preferences.setToken("token-1001");
        preferences.setCustomerId("1001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Building home from the splash's own intent keeps any extras the splash added.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RecyclerView feed = home.findViewById(R.id.homeRecyclerView);
        // The feed is filled by a network call, so the test waits for its first child before
        // looking for the heading text.
        await(() -> feed.getChildCount() > 0);
        assertTrue(showsText(feed, "Fresh picks for you"));
    }
}
