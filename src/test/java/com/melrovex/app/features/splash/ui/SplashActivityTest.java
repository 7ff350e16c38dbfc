package com.melrovex.app.features.splash.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrovex.app.ShopTestSupport;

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
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("title", "Fresh mangoes")
                .putExtra("desc", "In stock today");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        await(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Fresh mangoes", next.getStringExtra("title"));
        assertTrue(splash.isFinishing());
    }
}
