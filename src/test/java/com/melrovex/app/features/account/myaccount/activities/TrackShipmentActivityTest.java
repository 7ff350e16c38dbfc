package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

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
    public void showsTheStatusHistoryWithItsDatesAndFollowsTheCourier() throws Exception {
        OrderDetailActivity detail = ShipmentCancellationActivityTest.openOrder("1001", "7001");
        tap(ShipmentCancellationActivityTest.inRow(detail.findViewById(R.id.list), "Cotton Kurta", R.id.track));
        ActivityController<TrackShipmentActivity> controller = Robolectric.buildActivity(TrackShipmentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        TrackShipmentActivity activity = controller.get();
        RecyclerView history = activity.findViewById(R.id.tracking_main_list);
        await(() -> showsText(history, "Seller is packing the order") && showsText(history, "2024-01-10 11:20:00"));
        assertTrue(showsText(history, "Processing"));

        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        // The courier's polled position centres the map.
        await(() -> map.get() != null && map.get().getCameraPosition().target.latitude == 19.05);
        assertEquals(72.84, map.get().getCameraPosition().target.longitude, 1e-9);
        controller.pause().stop().destroy();
    }
}
