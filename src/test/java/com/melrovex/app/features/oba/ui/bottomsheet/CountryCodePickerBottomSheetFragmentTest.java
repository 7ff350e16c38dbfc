/*
 * Tests the country-code picker sheet against a shop server that is started before each test and
 * stopped after it. Each test shows the sheet in a bare AppCompatActivity and waits for the list
 * to fill. It then taps a row and checks two things: what the sheet stores in preferences, and
 * what it posts on the default EventBus. This class subscribes to that bus, so the posted event
 * lands in a field. The last test stops the server first to reach the failure path.
 */
package com.melrovex.app.features.oba.ui.bottomsheet;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.startShop;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.helper.base.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CountryCodePickerBottomSheetFragmentTest {

    private ShopServer shop;
    /**
     * Holds the last EventSelectCountryCode received. It stays null until a pick is posted, and
     * JUnit builds a new instance for each test.
     */
    private EventSelectCountryCode selected;

    @Subscribe
    public void onEvent(EventSelectCountryCode event) {
        selected = event;
    }

    @Before
    public void setUp() throws Exception {
        shop = startShop();
        // The default bus is shared by all tests, so the matching unregister in tearDown stops a
        // finished test from receiving later events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        shop.stop();
    }

    private CountryCodePickerBottomSheetFragment showPicker() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CountryCodePickerBottomSheetFragment picker = new CountryCodePickerBottomSheetFragment();
        picker.show(host.getSupportFragmentManager(), "picker");
        // Commits the show() at once, so getView() is non-null when the caller looks up views.
        host.getSupportFragmentManager().executePendingTransactions();
        return picker;
    }

    @Test
    public void listsTheServersCountriesAndAPickIsStoredAndAnnounced() throws Exception {
        CountryCodePickerBottomSheetFragment picker = showPicker();
        RecyclerView list = picker.getView().findViewById(R.id.recycler_list_code);
        // The countries load asynchronously, so this polls until the adapter holds the three rows
        // the server returns.
        await(() -> list.getAdapter().getItemCount() == 3);

        // Each row names its country.
        assertEquals("United Arab Emirates", ((TextView) ListOnScreen.row(list, 1).findViewById(R.id.txt_country_name)).getText().toString());
        // Row 1 is the second row, the one whose name was just checked.
        tap(ListOnScreen.row(list, 1));
        // Idling the main looper runs the work the click posted: storing the code, posting the
        // event and dismissing the sheet.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("+971", PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).selectedCountryCode());
        assertNotNull(selected);
        assertFalse(picker.isAdded());
    }

    @Test
    public void theStoredCountryShowsItsOwnCodeAndAnotherPickAnnouncesItsCode() throws Exception {
        // With +971 already stored, that country's row shows the code before its name, as the next
        // assertion expects.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setSelectedCountryCode("+971");
        CountryCodePickerBottomSheetFragment picker = showPicker();
        RecyclerView list = picker.getView().findViewById(R.id.recycler_list_code);
        await(() -> list.getAdapter().getItemCount() == 3);

        assertEquals("+971(United Arab Emirates)", ((TextView) ListOnScreen.row(list, 1).findViewById(R.id.txt_country_name)).getText().toString());
        // Row 2 is a different country from the stored one, so the event carries a new code.
        tap(ListOnScreen.row(list, 2));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("+44", selected.selectCode);
    }

    @Test
    public void aFailedLoadHidesTheSpinnerAndSaysSo() throws Exception {
        // Stopping the server before the sheet opens makes the country request fail.
        shop.stop();
        CountryCodePickerBottomSheetFragment picker = showPicker();
        View progress = picker.getView().findViewById(R.id.loadingProgressBar);
        // The spinner going GONE marks the end of the failed load. After that a toast must exist
        // and the list must stay empty.
        await(() -> progress.getVisibility() == View.GONE);

        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(0, ((RecyclerView) picker.getView().findViewById(R.id.recycler_list_code)).getAdapter().getItemCount());
    }
}
