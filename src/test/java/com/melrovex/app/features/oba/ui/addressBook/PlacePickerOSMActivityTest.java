/*
 * Robolectric tests of the place search screen, run against a place search server whose base URL
 * is written to shared preferences under osm_search_base_url before each test. The test instance
 * registers on the default EventBus, so its subscriber captures the SelectedAddressEvent the
 * screen posts when a row is picked. Typing goes through a helper that sets the text, sleeps in
 * real time and then advances the looper clock, giving the screen's delayed search time to run.
 */
package com.melrovex.app.features.oba.ui.addressBook;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.osm.SelectedAddressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.PlaceSearch;

@RunWith(RobolectricTestRunner.class)
public class PlacePickerOSMActivityTest {

    private PlaceSearch placeSearch;
    /**
     * Set by onEvent; stays null until the screen posts a pick.
     */
    private SelectedAddressEvent picked;

    @Subscribe
    public void onEvent(SelectedAddressEvent event) {
        picked = event;
    }

    @Before
    public void setUp() throws Exception {
        placeSearch = PlaceSearch.start();
        // Called first so the static getSharedPreferencesInstance accessor is used on the next
        // line only after getInstance has run.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        PreferenceManager.getSharedPreferencesInstance().edit().putString("osm_search_base_url", placeSearch.baseUrl()).apply();
        // Registered after the URL is stored and unregistered in tearDown, so an old test instance
        // does not keep receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        placeSearch.stop();
    }

    /** Types the text and lets the screen's pause-after-typing check run. */
    private static void type(PlacePickerOSMActivity activity, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edt_osm_picker)).setText(text);
        // A real sleep followed by one second of looper time covers a delay measured either on the
        // wall clock or on the main looper.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aTypedPlaceIsSearchedListedAndPickedForTheOpener() throws Exception {
        PlacePickerOSMActivity activity = Robolectric.buildActivity(PlacePickerOSMActivity.class).setup().get();
        RecyclerView results = activity.findViewById(R.id.recycler_place);

        type(activity, "bengaluru");
        // This query yields one result, whose postcode is asserted after the tap.
        await(() -> results.getAdapter().getItemCount() == 1);
        tap(ListOnScreen.row(results, 0));

        assertEquals("560034", picked.placePickerOSMs.address.postcode);
        // Picking a row both posts the event and closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearingTheTextEmptiesTheListAndShowsTheMessage() throws Exception {
        PlacePickerOSMActivity activity = Robolectric.buildActivity(PlacePickerOSMActivity.class).setup().get();
        RecyclerView results = activity.findViewById(R.id.recycler_place);
        type(activity, "india");
        // Three results for this query, so the list is not empty before the text is cleared.
        await(() -> results.getAdapter().getItemCount() == 3);

        type(activity, "");

        // Checked without await: clearing the text empties the list within the helper's wait, with
        // no server reply involved.
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_message).getVisibility());
    }
}
