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
import com.melrovex.app.features.account.myaccount.models.Shipment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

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

    @Test
    public void showsTheOrderAndOpensCancelAndTrackForItsShipment() throws Exception {
        // As the orders list's "view details" opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "7001");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.list);
        await(() -> laidOut(rows) && showsText(rows, "Cotton Kurta"));
        assertEquals(true, showsText(rows, "Order ID: 7001"));

        rows.findViewById(R.id.cancel).performClick();
        Intent cancel = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShipmentCancellationActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals("9001", cancel.getStringExtra("itemId"));

        rows.findViewById(R.id.track).performClick();
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackShipmentActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("8001", ((Shipment) track.getParcelableExtra("shipment")).getShipmentId());
    }

    private static boolean laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return true;
    }
}
