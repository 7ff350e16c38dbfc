package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Shipment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TrackShipmentActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void showsTheStatusHistoryAndFollowsTheCourier() throws Exception {
        // As the order details screen's track button opens it.
        Order order = CancelOrderActivityTest.seededOrder();
        Shipment shipment = order.getShipments().get(0);
        shipment.indlItemOrderId = "9001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackShipmentActivity.class)
                .putExtra("orderId", order.getOrderID()).putExtra("order", order).putExtra("src", "orderDetail")
                .putExtra("shipment", shipment).putExtra("itemId", shipment.indlItemOrderId);
        ActivityController<TrackShipmentActivity> controller = Robolectric.buildActivity(TrackShipmentActivity.class, intent).setup();
        TrackShipmentActivity activity = controller.get();
        RecyclerView history = activity.findViewById(R.id.tracking_main_list);
        await(() -> laidOut(history) && showsText(history, "Processing"));

        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        // The courier's polled position centres the map.
        await(() -> map.get() != null && map.get().getCameraPosition().target.latitude == 19.05);
        assertEquals(72.84, map.get().getCameraPosition().target.longitude, 1e-9);
        controller.pause().stop().destroy();
    }

    private static boolean laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return true;
    }
}
