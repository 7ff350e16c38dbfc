/*
 * Tests the pause flow of SubscriptionPausePlanFragmentBottomSheet for a signed-in customer,
 * against a per-test shop server. setUp shows the sheet on a bare activity, with arguments for one
 * subscription and a MySubscriptionPresentrator whose view records only a pause/resume/delete
 * success. pick opens a date row's DatePickerDialog, sets a date and confirms it. subscription
 * then asks the server directly over HTTP, so the assertions check what the server stored rather
 * than what the sheet shows. A valid range must set the plan's status to "0" with the chosen
 * dates; a reversed range shows the date error and leaves the status at "1".
 */
package com.melrovex.app.helper.subcription;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.models.PauseResumeDeleteResponseBody;
import com.melrovex.app.features.account.myaccount.models.subscription.SubscriptionListResponseBody;
import com.melrovex.app.features.account.myaccount.presenters.MySubscriptionPresentrator;
import com.melrovex.app.features.account.myaccount.views.MySubscriptionView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionPausePlanFragmentBottomSheetTest {

    private ShopServer shop;
    private SubscriptionPausePlanFragmentBottomSheet sheet;
    /**
     * Set only by the success callback and null until the server confirms, which is what the
     * valid-range test waits on.
     */
    private PauseResumeDeleteResponseBody paused;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();

        // The subscriptions screen hands the sheet its presenter, as the edit sheet does.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        sheet = new SubscriptionPausePlanFragmentBottomSheet();
        Bundle args = new Bundle();
        args.putString("entityId", "41");
        args.putString("product_name", "Steel Water Bottle");
        // Status "1" is the state the reversed-range test expects to survive; a successful pause
        // turns it into "0" on the server.
        args.putString("status", "1");
        sheet.setArguments(args);
        sheet.setPresentrator(new MySubscriptionPresentrator(activity, new MySubscriptionView() {
            @Override
            public void onSuccessSubscription(SubscriptionListResponseBody response) {
            }

            @Override
            public void onFailuresSubscription(int code, String message) {
            }

            @Override
            public void onSuccessPlanPauseResumeDelete(PauseResumeDeleteResponseBody response) {
                paused = response;
            }

            @Override
            public void onFailuresPlanPauseResumeDelete(int code, String message) {
            }
        }));
        sheet.show(activity.getSupportFragmentManager(), "pause");
        // Idling runs the show transaction, so getDialog() and its views exist before any test
        // taps them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void pausesThePlanBetweenThePickedDates() throws Exception {
        // Months are zero-based, as in DatePickerDialog.updateDate, so 0 is January; this is why
        // the stored dates must begin with 2030-01-10 and 2030-01-20.
        pick(R.id.rel_pasue_from, 2030, 0, 10);
        pick(R.id.rel_pasue_till, 2030, 0, 20);
        tap(sheet.getDialog().findViewById(R.id.btn_save));

        await(() -> paused != null);
        JSONObject plan = subscription();
        assertEquals("0", plan.getString("status"));
        // The first argument is the failure message, so a wrong date prints itself; startsWith
        // allows any time part after the date.
        assertTrue(plan.getString("pauseFrom"), plan.getString("pauseFrom").startsWith("2030-01-10"));
        assertTrue(plan.getString("pauseTill"), plan.getString("pauseTill").startsWith("2030-01-20"));
    }

    @Test
    public void anEndBeforeTheStartIsNotSent() throws Exception {
        pick(R.id.rel_pasue_from, 2030, 0, 20);
        pick(R.id.rel_pasue_till, 2030, 0, 10);
        View dialog = sheet.getDialog().getWindow().getDecorView();
        // Confirming an end date before the start date shows txt_date_error straight away, before
        // save is pressed.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txt_date_error).getVisibility());

        tap(dialog.findViewById(R.id.btn_save));
        shadowOf(Looper.getMainLooper()).idle();
        // After the save tap and an idle, the server still reports status "1", so no pause was
        // stored.
        assertEquals("1", subscription().getString("status"));
    }

    private void pick(int row, int year, int month, int day) {
        tap(sheet.getDialog().findViewById(row));
        // The row tap shows the picker, so the latest shown dialog is taken as that
        // DatePickerDialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Pressing the positive button is what hands the chosen date to the sheet; updateDate
        // alone only moves the picker.
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The customer's subscription as the server now holds it. */
    private JSONObject subscription() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + "/api/v1/subscription/list").openConnection();
        connection.setRequestMethod("POST");
        // Posts the customer id as JSON with the customer's token as Authorization, the same pair
        // the signed-in setup uses.
        connection.setRequestProperty("Authorization", "token-1001");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"customerId\":\"1001\"}".getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Reads the first entry of d.subscriptionList from the reply envelope; the assertions
        // treat that entry as the subscription this sheet edits.
        return new JSONObject(reply).getJSONObject("d").getJSONArray("subscriptionList").getJSONObject(0);
    }
}
