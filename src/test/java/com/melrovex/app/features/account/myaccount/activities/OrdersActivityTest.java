package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
public class OrdersActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setCustomerId("1001");
        preferences.setToken("token-1001");
        preferences.setObaMobile("9876543210");
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void listsTheCustomersOrdersAndTheOfflineTab() throws Exception {
        // As the account screen's "My orders" row opens it.
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        RecyclerView online = activity.findViewById(R.id.list);
        await(() -> laidOut(online) && showsText(online, "Order ID: 7001"));
        online.findViewById(R.id.view_details).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("7001", details.getStringExtra("orderId"));

        activity.findViewById(R.id.txtOffline).performClick();
        RecyclerView offline = activity.findViewById(R.id.listOffline);
        await(() -> laidOut(offline) && showsText(offline, "Corner Textiles"));
    }

    private static boolean laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return true;
    }
}
