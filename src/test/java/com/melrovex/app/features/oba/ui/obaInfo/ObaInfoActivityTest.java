/*
 * Opens the OBA info screen by the path a user takes. SplashActivity loads the configuration,
 * HomeActivity is built from the Intent the splash starts, and its toolbar icon starts
 * ObaInfoActivity. One test reads the video entry on the pager's first page. The other marks the
 * signed-in customer as a mobile account, taps the become button, and checks that the server gave
 * the customer an OBA code. A shop server runs for each test, with a customer signed in first.
 */
package com.melrovex.app.features.oba.ui.obaInfo;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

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

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ObaInfoActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** From the app's start (which loads the configuration), the home screen's toolbar icon opens the OBA screen. */
    private ObaInfoActivity fromTheHomeToolbar() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the home screen only after its asynchronous load, so the test waits
        // for that Intent.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        tap(home.findViewById(R.id.mHomeToolbarShare));
        // Idling the main looper lets posted work, such as filling the pager, finish before the
        // screen is returned.
        ObaInfoActivity screen = Robolectric.buildActivity(ObaInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Its page shows the shop's video entry: the title and text of the configuration's YouTube list. */
    @Test
    public void thePageShowsTheVideoEntryOfTheShopsConfiguration() throws Exception {
        ViewPager pages = fromTheHomeToolbar().findViewById(R.id.image_gallery);

        // Page 0 is the first child the pager created.
        View page = pages.getChildAt(0);
        assertTrue(showsText(page, "How an OBA earns"));
        assertTrue(showsText(page, "Share products with your contacts; each order they place through your link earns you a commission."));
        // A non-zero height shows that the thumbnail area took space in the layout.
        assertTrue(page.findViewById(R.id.layThumbnail).getHeight() > 0);
    }

    /** A customer signed in by mobile, not yet an OBA (as the start's configuration says), converts on the server. */
    @Test
    public void convertsTheSignedInCustomerToAnOba() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // The account type is set before the screen opens, because the button text is checked
        // straight after creation.
        preferences.setAccountType("mobile");
        TextView become = fromTheHomeToolbar().findViewById(R.id.mButtonLoginMain);
        assertEquals("Become an OBA", become.getText().toString());

        tap(become);

        // The button going GONE marks the server's reply. After it, the first seeded customer
        // holds code OBA1001.
        await(() -> become.getVisibility() == View.GONE);
        assertEquals("OBA1001", ShopSeed.array(shop, "customers").get(0).path("obaCode").asText());
    }
}
