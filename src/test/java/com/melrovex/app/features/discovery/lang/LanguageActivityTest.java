/*
 * Opens home on its account tab through the homeScreen extra, taps the language row, and checks
 * the three labels on LanguageActivity. It then chooses Hindi and checks that "hi" is saved and
 * that a restart into SplashActivity follows. The new splash, created from that restart intent, is
 * checked for Hindi in its resource configuration. tearDown puts the JVM-wide default locale back
 * to US, so a locale set during the test does not carry into later tests.
 */
package com.melrovex.app.features.discovery.lang;

import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        // No sign-in here. The test needs only the account screen and the language screen.
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        Locale.setDefault(Locale.US);
        shop.stop();
    }

    @Test
    public void choosingHindiFromTheAccountScreenSavesItAndRestartsTheAppInHindi() {
        // homeScreen 5 selects the tab on which the language row is found.
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("homeScreen", 5);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, profile).setup().get();
        tap(home.findViewById(R.id.layLanguage));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), opened.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, opened).setup().get();
        // choices and names are matched by index, so both arrays must stay the same length and
        // order.
        int[] choices = {R.id.hindi, R.id.english, R.id.canada};
        String[] names = {"हिन्दी (Hindi)", "English", "ಕನ್ನಡ (Kannada)"};
        for (int i = 0; i < choices.length; i++) {
            assertEquals(names[i], ((TextView) language.findViewById(choices[i])).getText().toString());
        }
        tap(language.findViewById(R.id.hindi));
        // The saved locale is checked right after the tap, before the clock moves.
        assertEquals("hi", PreferenceManager.getInstance(language).getSavedLocale());
        // Moving the clock 1500 ms runs any delayed work the tap posted, including the restart,
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(language.isFinishing());
        // create() alone is enough, because only the splash's resources are read, not its later
        // lifecycle.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).create().get();
        assertEquals("hi", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
