package com.melrovex.app.features.account.myaccount.fragments;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.managers.login.LoginManager;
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
public class MyHomeAccountFragmentTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The account tab of the home screen, as a signed-in customer opens it, logs out. */
    @Test
    public void logOutClearsTheSessionAndShowsTheSignedOutState() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setToken("token-1001");
        preferences.setCustomerId("1001");
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("homeScreen", 5);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, profile).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = home.findViewById(R.id.mButtonLogInOrSignUp);
        await(() -> home.getString(R.string.log_out).contentEquals(button.getText()));

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!LoginManager.getInstance(home).isUserLoggedIn());
        assertEquals("", preferences.getToken());
        assertEquals(home.getString(R.string.login_or_signup), button.getText().toString());
    }
}
