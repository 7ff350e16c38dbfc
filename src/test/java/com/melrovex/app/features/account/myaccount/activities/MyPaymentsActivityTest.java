/*
 * Checks the payouts screen against a local shop server with a signed-in customer. Once the reply
 * arrives, the screen shows the first page of payouts. A payments bottom sheet shown on the screen
 * also closes from its close icon. The sheet test drives the main looper by hand with idle(). That
 * lets the fragment transactions for showing and dismissing the sheet run before each check.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.bottomsheet.MyPaymentsBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MyPaymentsActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
        // Android creates the manifest's providers when the app starts; Robolectric on first use.
        // Picasso.get() needs its provider to exist already.
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void showsTheFirstPageOfPayouts() throws Exception {
        MyPaymentsActivity activity = Robolectric.buildActivity(MyPaymentsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mrecyclerOrderdeatils);
        // The rows arrive after setup, so the test waits for the first ones before checking exact
        // values.
        await(() -> list.getAdapter().getItemCount() > 0);

        // The first page holds exactly two rows; row 0 shows order 7001 dated 2024-01-10.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("7001", ((TextView) ListOnScreen.row(list, 0).findViewById(R.id.text_order_id)).getText().toString());
        assertEquals("2024-01-10", ((TextView) ListOnScreen.row(list, 0).findViewById(R.id.order_date)).getText().toString());
    }

    @Test
    public void thePaymentsSheetClosesFromItsCloseIcon() {
        MyPaymentsActivity activity = Robolectric.buildActivity(MyPaymentsActivity.class).setup().get();
        // The sheet is shown directly on the activity's fragment manager, not through a control on
        // the screen.
        MyPaymentsBottomSheet sheet = new MyPaymentsBottomSheet();
        sheet.show(activity.getSupportFragmentManager(), "payments");
        // show() only commits a transaction. Idling runs it, so getDialog() is set before the next
        // line uses it.
        shadowOf(Looper.getMainLooper()).idle();

        tap(sheet.getDialog().findViewById(R.id.img_close));
        // The dismissal is also a transaction and only takes effect once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }
}
