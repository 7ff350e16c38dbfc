package com.melrovex.app.features.oba.ui.obaInfo;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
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

    /** A customer signed in by mobile, not yet an OBA, converts from the OBA screen and is one from then on. */
    @Test
    public void convertsTheSignedInCustomerToAnOba() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setAccountType("mobile");
        preferences.setIsOba("0");
        ObaInfoActivity activity = Robolectric.buildActivity(ObaInfoActivity.class).setup().get();
        View become = activity.findViewById(R.id.mButtonLoginMain);
        assertEquals(View.VISIBLE, become.getVisibility());

        become.performClick();

        await(() -> become.getVisibility() == View.GONE);
        assertEquals("1", preferences.getIsOba());
    }
}
