/*
 * Drives the courier tracking screen against a shop server that is started fresh for each test,
 * with a signed-in customer and both location permissions granted. Every test builds the screen
 * through open(), which passes the first shipment of a seeded order in as intent extras.
 * followedMap then waits on the map fragment until the polled courier position has centred the
 * camera. The tests edit the shop's order data to move the courier or remove its agent, then check
 * the camera or whether the map view is shown. Tests that pause the activity finish by driving it
 * through stop and destroy themselves.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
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
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TrackCourierActivityTest {

    /**
     * Set in setUp and stopped in tearDown, so each test has its own server and the seed edits
     * made through ShopSeed.data stay within that test.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
        // Granted before any activity is built, so both location permissions are already held when
        // a screen starts; Robolectric's application shadow reports ungranted permissions as
        // denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so no server outlives its test.
        shop.stop();
    }

    /** Nothing opens this screen; it reads the extras the tracking screens are opened with. */
    private static ActivityController<TrackCourierActivity> open() throws Exception {
        // Reuses the order seeded for the cancellation tests; its first shipment is the one that
        // gets tracked.
        Order order = CancelOrderActivityTest.seededOrder();
        Shipment shipment = order.getShipments().get(0);
        // The item id is set on the shipment before the shipment goes into the intent, so the
        // shipment extra and the itemId extra carry the same value, 9001.
        shipment.indlItemOrderId = "9001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackCourierActivity.class)
                .putExtra("orderId", order.getOrderID()).putExtra("order", order)
                .putExtra("shipment", shipment).putExtra("itemId", shipment.indlItemOrderId);
        // setup() runs create, start, post-create, resume and visible, so the map fragment is laid
        // out by the time the controller is returned.
        return Robolectric.buildActivity(TrackCourierActivity.class, intent).setup();
    }

    /** The map, once the courier's polled position centres it. */
    private static GoogleMap followedMap(TrackCourierActivity activity) throws Exception {
        // getMapAsync hands over the map through a callback, so the reference holds it until the
        // await sees it.
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        // The latitude is compared exactly, and the condition stays false until the map has
        // arrived and its camera sits on 19.05.
        await(() -> map.get() != null && map.get().getCameraPosition().target.latitude == 19.05);
        // The longitude is checked only after the latitude matched, with a 1e-9 tolerance, so a
        // camera on 19.05 at any other longitude fails here.
        assertEquals(72.84, map.get().getCameraPosition().target.longitude, 1e-9);
        return map.get();
    }

    @Test
    public void followsTheCourierAndGoesBackFromItsButtonAfterAPause() throws Exception {
        ActivityController<TrackCourierActivity> controller = open();
        TrackCourierActivity activity = controller.get();
        followedMap(activity);

        // Pausing and resuming before the tap checks that the back button still works once the
        // screen has come back.
        controller.pause().resume();
        tap(activity.findViewById(R.id.mImageViewBackButton));
        // isFinishing() shows that the tap called finish() without the controller destroying the
        // activity.
        assertTrue(activity.isFinishing());
        // Robolectric does not destroy a finishing activity on its own, so the controller walks it
        // through the rest of its lifecycle.
        controller.pause().stop().destroy();
    }

    @Test
    public void drivesTheCabFromWhereItWasToTheCouriersNewPositionAfterAPause() throws Exception {
        ActivityController<TrackCourierActivity> controller = open();
        // The map is kept so the camera can still be read after the screen is paused and resumed.
        GoogleMap map = followedMap(controller.get());

        // Edits the shop's seeded order in place, so the courier moves to 19.0600, 72.8500 while
        // the camera still sits at 19.05, 72.84.
        ObjectNode order = (ObjectNode) ShopSeed.data(shop).with("orders").withArray("1001").get(0);
        order.with("logistics").with("agent_point").put("latitude", "19.0600").put("longitude", "72.8500");
        // The cab's frames are drawn as the clock moves on, and the camera follows the cab, which
        // sets off from the courier's last position.
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, the cab's animation advances only as the main looper is
        // idled below.
        controller.pause().resume();
        // Each pass advances the clock by 100 ms and checks whether the camera has left 19.05, the
        // first sign that the cab has set off.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return map.getCameraPosition().target.latitude != 19.05;
        });
        // The first moved position must miss 19.06 by more than 1e-4, which shows the camera
        // stepped away from the old point instead of jumping straight to the new one.
        assertNotEquals(19.06, map.getCameraPosition().target.latitude, 1e-4);
        // Three more seconds of clock let the animation run out, after which the camera must sit
        // exactly on the new position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(19.06, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(72.85, map.getCameraPosition().target.longitude, 1e-9);
        controller.pause().stop().destroy();
    }

    @Test
    public void showsNoMapWhileNoCourierIsAssigned() throws Exception {
        // Removes agentId from the first shipment's tracking in the shop data before the screen
        // opens, so its first fetch already finds no courier.
        ObjectNode order = (ObjectNode) ShopSeed.data(shop).with("orders").withArray("1001").get(0);
        ((ObjectNode) order.withArray("shipments").get(0).get("tracking")).remove("agentId");
        TrackCourierActivity activity = open().get();

        // The fragment's root view is the one expected to be hidden, and the await holds until its
        // visibility turns to GONE.
        View map = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getView();
        await(() -> map.getVisibility() == View.GONE);
    }
}
