/*
 * Checks TicketListActivity for customer 1001: it lists the server's tickets, and tapping a row's
 * product_idN opens TicketDetailActivity with that ticket inside a one-element "value" list. With
 * an expired token, the content view is hidden and errorBack is shown instead of the list.
 */
package com.melrovex.app.features.oba.ui.raiseticket.activity;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.oba.ui.raiseticket.model.RaisedTicketListData;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TicketListActivityTest {

    private ShopServer shop;
    /**
     * Kept so a test can expire the token before the screen loads.
     */
    private PreferenceManager preferences;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // Customer 1001 with its own token. The single ticket listed below belongs to this
        // customer.
        preferences.setCustomerId("1001");
        preferences.setToken("token-1001");
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsTheCustomersTicketsAndOpensOne() throws Exception {
        TicketListActivity activity = Robolectric.buildActivity(TicketListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // One laid-out child means the one ticket has been bound and drawn.
        await(() -> list.getAdapter() != null && list.getChildCount() == 1);

        // errorBack is shown only when loading fails.
        assertEquals(View.GONE, activity.findViewById(R.id.errorBack).getVisibility());
        View row = ListOnScreen.row(list, 0);
        // The screen puts the "Ticket id #" and "Order id #" prefixes in front of the raw ids.
        assertEquals("Ticket id #100001", ((TextView) row.findViewById(R.id.ticketName)).getText().toString());
        assertEquals("Order id #5001", ((TextView) row.findViewById(R.id.product_order_id)).getText().toString());
        // The tap goes to product_idN inside the row, not to the row itself.
        tap(row.findViewById(R.id.product_idN));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The extra comes back as a Serializable and is cast, which is why this test suppresses
        // unchecked warnings.
        ArrayList<RaisedTicketListData> ticket = (ArrayList<RaisedTicketListData>) opened.getSerializableExtra("value");
        assertEquals("100001", ticket.get(0).ticket_id);
        // The comment the server holds for ticket 100001 is passed on to the detail screen.
        assertEquals(1, ticket.get(0).comments.size());
    }

    @Test
    public void aRefusedListShowsTheErrorInsteadOfTheList() throws Exception {
        preferences.setToken("expired");
        // The token is expired before setup, so the first and only load is refused.
        TicketListActivity activity = Robolectric.buildActivity(TicketListActivity.class).setup().get();
        View content = activity.findViewById(R.id.content);

        // Waits for content to be hidden, then errorBack must be showing.
        await(() -> content.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorBack).getVisibility());
    }
}
