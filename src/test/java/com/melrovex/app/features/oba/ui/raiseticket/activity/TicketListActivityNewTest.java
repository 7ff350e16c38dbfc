/*
 * Follows the account tab of HomeActivity to the policies screen and to the customer's ticket
 * list. The list loads one ticket from the server and offers a raise button that starts
 * RaiseTicket. Rows on the tab are brought into view with scrolledTo before they are tapped, as a
 * user would scroll.
 */
package com.melrovex.app.features.oba.ui.raiseticket.activity;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.oba.ui.policy.ObaPolicyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TicketListActivityNewTest {

    /**
     * Started before each test and stopped after it.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // Signs in, so the account tab shows the ticket row and the list loads this customer's
        // tickets.
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The account tab's rows open the policies and the customer's tickets, where a new one can be raised. */
    @Test
    public void theAccountTabOpensThePoliciesAndTheTicketsWithTheirRaiseButton() throws Exception {
        // This test opens HomeActivity on the account tab by passing homeScreen 5.
        Intent account = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("homeScreen", 5);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, account).setup().get();
        // Moves the main looper clock on two seconds, so work the tab posts with a delay has run
        // before rows are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(scrolledTo(home.findViewById(R.id.mTextViewPoliciesInformation)));
        // getNextStartedActivity removes the intent it returns, so the next call gives the
        // activity started by the following tap.
        assertEquals(ObaPolicyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // isShown requires the row and all its parents to be visible, not just the row itself.
        assertTrue(home.findViewById(R.id.layTicketRaiseMain).isShown());
        tap(scrolledTo(home.findViewById(R.id.layTicketRaiseMain)));
        TicketListActivityNew tickets = Robolectric.buildActivity(TicketListActivityNew.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = tickets.findViewById(R.id.recyclerView);
        // The adapter is null until the tickets arrive, so it is checked before its count.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(showsText(ListOnScreen.row(list, 0), "Refund not received"));

        tap(tickets.findViewById(R.id.raiseTicketBtn));
        // The raise button only starts RaiseTicket; the test checks the target class and goes no
        // further.
        assertEquals(RaiseTicket.class.getName(), shadowOf(tickets).getNextStartedActivity().getComponent().getClassName());
    }

    /** The account tab scrolls, as a finger does, until the row is on the screen. */
    private static View scrolledTo(View row) {
        // The rectangle is in the row's own coordinates, and immediate set to true makes the
        // parents scroll without animation.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        return row;
    }
}
