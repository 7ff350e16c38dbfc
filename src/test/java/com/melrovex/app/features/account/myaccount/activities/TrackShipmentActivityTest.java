/*
 * Drives the shipment tracking screen the way a customer reaches it: open the order's details, tap
 * the Track button in a product's row, and build the activity from the intent that tap started.
 * Each test starts a fresh shop server, signs in and grants both location permissions. followedMap
 * waits until the courier's polled position has centred the map. The tests then read the status
 * history, move the courier in the shop's data and watch the camera animate, or check the error
 * text shown for a shipment that has no courier.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.onScreen;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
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
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TrackShipmentActivityTest {

    /**
     * A server for each test, so order data edited through ShopSeed.data belongs to that test
     * alone.
     */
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

    /** Opens tracking from the Track button of the product's row in the order's details. */
    private static ActivityController<TrackShipmentActivity> track(String customerId, String orderId, String product) throws Exception {
        // Reuses the order-detail helpers of the cancellation tests, so rows are looked up by
        // product name the same way in both.
        OrderDetailActivity detail = ShipmentCancellationActivityTest.openOrder(customerId, orderId);
        tap(ShipmentCancellationActivityTest.inRow(detail.findViewById(R.id.list), product, R.id.track));
        // getNextStartedActivity takes the intent the Track tap started, so the tracking screen
        // receives exactly the extras the details screen put in it.
        return Robolectric.buildActivity(TrackShipmentActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
    }

    /** The map, once the courier's polled position centres it. */
    private static GoogleMap followedMap(TrackShipmentActivity activity) throws Exception {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        // An exact latitude match, so the wait ends only once the camera has moved to 19.05.
        await(() -> map.get() != null && map.get().getCameraPosition().target.latitude == 19.05);
        assertEquals(72.84, map.get().getCameraPosition().target.longitude, 1e-9);
        return map.get();
    }

    @Test
    public void showsTheStatusHistoryWithItsDatesAndFollowsTheCourier() throws Exception {
        ActivityController<TrackShipmentActivity> controller = track("1001", "7001", "Cotton Kurta");
        TrackShipmentActivity activity = controller.get();
        RecyclerView history = activity.findViewById(R.id.tracking_main_list);
        // Waits until both the status text and the timestamp are on the list; the Processing title
        // is then checked once, without waiting.
        await(() -> showsText(history, "Seller is packing the order") && showsText(history, "2024-01-10 11:20:00"));
        assertTrue(showsText(history, "Processing"));

        followedMap(activity);
        controller.pause().stop().destroy();
    }

    @Test
    public void drivesTheCabFromWhereItWasToTheCouriersNewPositionWhenTheScreenComesBack() throws Exception {
        ActivityController<TrackShipmentActivity> controller = track("1001", "7001", "Cotton Kurta");
        GoogleMap map = followedMap(controller.get());

        // Moving the agent point to 19.0600, 72.8500 gives the next poll a position 0.01 north and
        // 0.01 east of the camera's.
        ObjectNode order = (ObjectNode) ShopSeed.data(shop).with("orders").withArray("1001").get(0);
        order.with("logistics").with("agent_point").put("latitude", "19.0600").put("longitude", "72.8500");
        // The cab's frames are drawn as the clock moves on, and the camera follows the cab, which
        // sets off from the courier's last position.
        ShadowChoreographer.setPaused(true);
        // This screen comes back through a full stop, restart, start and resume, where the courier
        // screen test uses only a pause and resume.
        controller.pause().stop().restart().start().resume();
        // Advances the paused clock by 100 ms per check until the camera leaves 19.05.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return map.getCameraPosition().target.latitude != 19.05;
        });
        // The first moved latitude must differ from 19.06 by more than 1e-4, which shows the cab
        // is animated from the old point.
        assertNotEquals(19.06, map.getCameraPosition().target.latitude, 1e-4);
        // After three more seconds of clock, the camera must have settled exactly on 19.06, 72.85.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(19.06, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(72.85, map.getCameraPosition().target.longitude, 1e-9);
        controller.pause().stop().destroy();
    }

    @Test
    public void saysTrackingIsNotYetAvailableWithNoMapForAShipmentWithNoCourier() throws Exception {
        // Customer 1002's order 7002 is the one whose shipment this test expects to have no
        // courier.
        TrackShipmentActivity activity = track("1002", "7002", "Silk Saree").get();

        TextView error = activity.findViewById(R.id.errorText);
        // The error view must be on screen and also hold text before its message is compared.
        await(() -> onScreen(error) && error.getText().length() > 0);
        assertEquals("Tracking info is not available, Please wait for few moments.", error.getText().toString());
        // Read right after the message appears, without waiting, so the map view must already be
        // GONE by then.
        assertEquals(View.GONE, ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getView().getVisibility());
    }
}
