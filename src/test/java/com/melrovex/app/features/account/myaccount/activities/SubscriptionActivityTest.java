/*
 * Robolectric tests for the subscription screen and its chain of bottom sheets: action, plan,
 * custom plan, address list and pause. setUp runs the splash screen so the storefront
 * configuration is loaded, opens the subscription screen, waits for the single seeded row, and
 * taps its action icon, so every test starts with the action sheet open. Sheets are looked up by
 * fragment tag through sheet(), and each change is checked against the server by posting to its
 * subscription endpoints through post(). Every opened screen is kept in screens, so tearDown can
 * stop all of them.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.melrovex.app.helper.base.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    private ShopServer shop;
    /**
     * The screen under test, replaced by open() and turn().
     */
    private SubscriptionActivity activity;
    /**
     * The first screen's list. Tests that recreate the screen or open another one look up their
     * own list.
     */
    private RecyclerView list;
    /**
     * Controllers of every screen opened, in order. turn() recreates the first one.
     */
    private final List<ActivityController<SubscriptionActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
        // The app's start loads the storefront's configuration, with its subscription plans.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash has finished once it starts its next screen. That Intent is only peeked at
        // and never launched.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        activity = open();
        list = activity.findViewById(R.id.recycler_subscription);
        // Exactly one subscription row shows for the signed-in customer.
        await(() -> list.getChildCount() == 1);
        tap(ListOnScreen.row(list, 0).findViewById(R.id.img_action));
        // Lets the action sheet's fragment transaction commit before tests look the sheet up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Stopped as the app leaves them, so the next test's screen alone hears the update events.
        screens.forEach(screen -> screen.pause().stop());
        shop.stop();
    }

    private SubscriptionActivity open() {
        // Kept so tearDown can pause and stop this screen.
        screens.add(Robolectric.buildActivity(SubscriptionActivity.class).setup());
        return screens.get(screens.size() - 1).get();
    }

    @Test
    public void changesThePlanToDailyAtTheChosenAddress() throws Exception {
        tap(sheet("SubscriptionEditPlanFragmentBottomSheet").findViewById(R.id.txt_level_subcription));
        pick(sheet("SubscriptionPlanFragmentBottomSheet").findViewById(R.id.recycler_days), "Daily");
        pickAddress();

        await(() -> showsText(list, "Daily"));
        // subscriptions() asks the server, so this proves the change was saved and not only shown.
        assertEquals("Daily", subscriptions().getJSONObject(0).getString("frequency"));
    }

    @Test
    public void subscribesTheProductOnACustomScheduleOfWeekdays() throws Exception {
        tap(sheet("SubscriptionEditPlanFragmentBottomSheet").findViewById(R.id.txt_level_subcription));
        pick(sheet("SubscriptionPlanFragmentBottomSheet").findViewById(R.id.recycler_days), "Custom");
        Dialog custom = sheet("SubscriptionCustomPlanFragmentBottomSheet");
        // Turns on the days-of-week choice, picks Monday, then confirms the custom plan.
        tap(custom.findViewById(R.id.chk_daysofweek));
        tap(custom.findViewById(R.id.txt_mon));
        tap(custom.findViewById(R.id.btn_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        pickAddress();

        // The custom schedule adds a second subscription for product 502 instead of changing the
        // first.
        await(() -> subscriptions().length() == 2);
        JSONObject added = subscriptions().getJSONObject(1);
        assertEquals("502", added.getString("productId"));
        // The days come back as a string that holds a JSON array.
        assertEquals("[\"Monday\"]", added.getJSONObject("customSchedule").getString("days"));
    }

    @Test
    public void aChangeRefusedForAnEndedSessionTellsTheServersReason() throws Exception {
        tap(sheet("SubscriptionEditPlanFragmentBottomSheet").findViewById(R.id.txt_level_subcription));
        pick(sheet("SubscriptionPlanFragmentBottomSheet").findViewById(R.id.recycler_days), "Daily");
        RecyclerView addresses = sheet("SubcriptionFragmentAddressListBottomSheet").findViewById(R.id.recycler_address);
        await(() -> addresses.getAdapter() != null);
        // The session has ended on the server since the addresses were listed.
        PreferenceManager.getInstance(activity).setToken("token-old");
        // Tapping the address is what sends the change, and it goes out with the refused token.
        tap(ListOnScreen.row(addresses, 0));

        await(() -> "Please log in again".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deletesThePlan() throws Exception {
        tap(sheet("SubscriptionEditPlanFragmentBottomSheet").findViewById(R.id.txt_delete));
        // The server drops the plan first, then the list empties.
        await(() -> subscriptions().length() == 0);
        await(() -> list.getChildCount() == 0);
    }

    @Test
    public void resumesAPausedPlan() throws Exception {
        // Pauses entity 41 directly on the server with status 0 and an end time, then opens a
        // fresh screen that shows the plan as paused.
        post("/api/v1/subscription/updateStatus", "{\"customerId\":\"1001\",\"entityId\":41,\"status\":0,"
                + "\"startTime\":\"2030-01-10\",\"endTime\":\"2030-01-20\"}");
        // The new screen joins screens; the first one stays tracked and is also stopped in
        // tearDown.
        activity = open();
        RecyclerView paused = activity.findViewById(R.id.recycler_subscription);
        await(() -> paused.getChildCount() == 1);
        tap(ListOnScreen.row(paused, 0).findViewById(R.id.img_action));

        // For a paused plan, the pause entry resumes it, which sets its status back to "1".
        tap(sheet("SubscriptionEditPlanFragmentBottomSheet").findViewById(R.id.txt_pause_plan));
        await(() -> "1".equals(subscriptions().optJSONObject(0).optString("status")));
    }

    /** A turned screen shows its list again; the action and pause sheets, which have lost their presenter, close. */
    @Test
    public void theScreenTurnsWhileTheActionSheetIsShown() throws Exception {
        sheet("SubscriptionEditPlanFragmentBottomSheet");
        turn();
        RecyclerView turned = activity.findViewById(R.id.recycler_subscription);
        await(() -> turned.getChildCount() == 1);
        // After recreation, the action sheet is no longer in the fragment manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SubscriptionEditPlanFragmentBottomSheet"));

        tap(ListOnScreen.row(turned, 0).findViewById(R.id.img_action));
        tap(sheet("SubscriptionEditPlanFragmentBottomSheet").findViewById(R.id.txt_pause_plan));
        sheet("SubscriptionPausePlanFragmentBottomSheet");
        turn();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SubscriptionPausePlanFragmentBottomSheet"));
    }

    @Test
    public void theScreenTurnsWhileThePlansAreShownAndThePlanStillChanges() throws Exception {
        tap(sheet("SubscriptionEditPlanFragmentBottomSheet").findViewById(R.id.txt_level_subcription));
        sheet("SubscriptionPlanFragmentBottomSheet");
        // The plans sheet survives the turn, and a pick made in it still reaches the server.
        turn();
        pick(sheet("SubscriptionPlanFragmentBottomSheet").findViewById(R.id.recycler_days), "Daily");
        pickAddress();

        await(() -> "Daily".equals(subscriptions().optJSONObject(0).optString("frequency")));
    }

    private void turn() {
        // Recreates the first screen opened, which is the one every caller of turn() has open.
        activity = screens.get(0).recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending fragment transactions commit. If no fragment has the tag, getDialog()
     * is called on null and throws NullPointerException.
     */
    private Dialog sheet(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Scrolls each position into view and taps the day-choice view in the first row that shows the
     * text. Fails when no row does.
     */
    private static void pick(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            View row = ListOnScreen.row(rows, i);
            if (showsText(row, text)) {
                tap(row.findViewById(R.id.txt_alternative_days));
                return;
            }
        }
        throw new AssertionError("no plan " + text);
    }

    /**
     * The adapter is set once the addresses load. Tapping the first one submits the change.
     */
    private void pickAddress() throws Exception {
        RecyclerView addresses = sheet("SubcriptionFragmentAddressListBottomSheet").findViewById(R.id.recycler_address);
        await(() -> addresses.getAdapter() != null);
        tap(ListOnScreen.row(addresses, 0));
    }

    /** The customer's subscriptions as the server now holds them. */
    private JSONArray subscriptions() {
        // Returns null if the response has no subscriptionList.
        return post("/api/v1/subscription/list", "{\"customerId\":\"1001\"}").optJSONArray("subscriptionList");
    }

    /**
     * Posts the JSON body to the server with the customer's token and returns the response's "d"
     * object. Any failure, including an error status that makes getInputStream throw, becomes an
     * AssertionError, so the test fails even when post() runs inside an await lambda.
     */
    private JSONObject post(String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Authorization", "token-1001");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("d");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
