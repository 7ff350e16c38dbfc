package com.melrovex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import standin.ShopServer;

/** Points the app's server settings at a stand-in shop server and waits for its replies. */
public final class ShopTestSupport {

    private ShopTestSupport() {
    }

    public static ShopServer startShop() throws Exception {
        ShopServer shop = ShopServer.start();
        // Each test is a new start of the app: the cart manager's cache and queue are static.
        CartManager.getInstance().setCartProducts(new ArrayList<>());
        CartManager.getInstance().clearUnsyncedQueue();
        // A new start has no subscribers: screens of earlier tests stay registered on the old bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Nor local broadcast receivers: an earlier test's order screens would refetch on its
        // "order updated" broadcasts through their own, stale settings.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // ButterKnife's bound clicks are off until the main looper runs its re-enabling task; a
        // test that ended before that left them off.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // A new start has no requests in flight: replies meant for an earlier test's screens are
        // dropped rather than delivered to this test's main looper.
        Field queue = VolleyUtil.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        ((RequestQueue) queue.get(VolleyUtil.getInstance(RuntimeEnvironment.getApplication()))).cancelAll(request -> true);
        // Picasso takes its context from its provider, which a real start creates with the app.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.melrovex.app.com.squareup.picasso").close();
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        PreferenceManager.getSharedPreferencesInstance().edit()
                .putString("base_url", shop.baseUrl())
                .putString("dorvanex_base_url", shop.baseUrl())
                .apply();
        return shop;
    }

    /** Signs in the stand-in server's customer 1001 as the app stores a session. */
    public static void signIn() {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setCustomerId("1001");
        preferences.setToken("token-1001");
    }

    /** The device's GPS fix is at Koramangala, Bengaluru, with location permission granted. */
    public static void deviceAtKoramangala() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9352);
        fix.setLongitude(77.6245);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The quantity of the product in customer 1001's cart, as the server holds it. */
    public static int serverQty(ShopServer shop, String productId) {
        for (JsonNode line : serverCart(shop)) {
            if (productId.equals(line.path("productId").asText())) {
                return line.path("qty").asInt();
            }
        }
        return 0;
    }

    /** The lines of customer 1001's cart, as the server holds them. */
    public static JsonNode serverCart(ShopServer shop) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + "/api/v1/cart/details").openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Authorization", "token-1001");
            connection.setDoOutput(true);
            connection.getOutputStream().write("{\"customerId\":\"1001\"}".getBytes(StandardCharsets.UTF_8));
            return new ObjectMapper().readTree(connection.getInputStream()).path("d").path("products");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view as a finger does: only a view that is shown on the screen with a size. */
    public static void tap(View view) {
        // A frame on, the window has laid out what changed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        android.graphics.Rect onScreen = new android.graphics.Rect();
        assertTrue(view + " is not shown", view.isShown() && view.getGlobalVisibleRect(onScreen));
        assertTrue(view + " has no size on the screen", onScreen.width() > 0 && onScreen.height() > 0);
        view.performClick();
    }

    /** Whether the view, a frame on, is shown on the screen with a size, as a user reads it. */
    public static boolean onScreen(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        android.graphics.Rect rect = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0;
    }

    /** Runs the main looper, where Volley delivers replies, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting for the server's reply", condition.getAsBoolean());
    }

    /** Whether the list, a frame on, has a height on its screen and its first row shows this text. */
    public static boolean firstShows(RecyclerView list, String name) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        if (list.getAdapter() == null || !list.isShown() || list.getHeight() == 0) {
            return false;
        }
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        return first != null && showsText(first.itemView, name);
    }

    /** Whether the view, or one shown inside it, is a text view showing this text. */
    public static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
