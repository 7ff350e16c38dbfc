package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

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
public class TrackCourierActivityTest {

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
    public void followsTheCourierAndGoesBackFromItsButtonAfterAPause() throws Exception {
        // Nothing opens this screen; it reads the extras the tracking screens are opened with.
        Order order = CancelOrderActivityTest.seededOrder();
        Shipment shipment = order.getShipments().get(0);
        shipment.indlItemOrderId = "9001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackCourierActivity.class)
                .putExtra("orderId", order.getOrderID()).putExtra("order", order)
                .putExtra("shipment", shipment).putExtra("itemId", shipment.indlItemOrderId);
        ActivityController<TrackCourierActivity> controller = Robolectric.buildActivity(TrackCourierActivity.class, intent).setup();
        TrackCourierActivity activity = controller.get();

        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        // The courier's polled position centres the map.
        await(() -> map.get() != null && map.get().getCameraPosition().target.latitude == 19.05);
        assertEquals(72.84, map.get().getCameraPosition().target.longitude, 1e-9);

        controller.pause().resume();
        tap(activity.findViewById(R.id.mImageViewBackButton));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
