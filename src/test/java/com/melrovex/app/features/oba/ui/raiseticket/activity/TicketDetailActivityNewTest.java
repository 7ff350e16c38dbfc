/*
 * Checks adding a comment on the ticket detail screen, using an intent shaped like the one the
 * ticket list sends. The ticket helper builds ticket 100001 with one existing comment, so the
 * thread starts with one item. A comment is posted by tapping addcomment, typing into enter_text
 * and tapping fab1. On success the thread grows and the box is cleared. With an expired token the
 * typed text stays and a failure toast appears.
 */
package com.melrovex.app.features.oba.ui.raiseticket.activity;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.oba.ui.raiseticket.model.Comments;
import com.melrovex.app.features.oba.ui.raiseticket.model.RaisedTicketListData;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TicketDetailActivityNewTest {

    /**
     * Started before each test and stopped after it.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // Signs in before each test, so a comment is posted as a known customer.
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The ticket as the ticket list hands it on: a one-element list under "value". */
    private Intent ticket(String status) {
        RaisedTicketListData ticket = new RaisedTicketListData();
        ticket.ticket_id = "100001";
        // Status text as the server gives it. "active ticket" is expected to show as "Open".
        ticket.status = status;
        ticket.comments = new ArrayList<>();
        Comments comment = new Comments();
        comment.commentUser = "Asha";
        comment.commentDescription = "Any update?";
        ticket.comments.add(comment);
        ArrayList<RaisedTicketListData> list = new ArrayList<>();
        list.add(ticket);
        // The list is passed as a Serializable ArrayList extra, which is how the screen reads
        // "value".
        return new Intent(RuntimeEnvironment.getApplication(), TicketDetailActivityNew.class).putExtra("value", list);
    }

    @Test
    public void aCommentIsPostedToTheTicketAndJoinsItsThread() throws Exception {
        TicketDetailActivityNew activity = Robolectric.buildActivity(TicketDetailActivityNew.class, ticket("active ticket")).setup().get();
        RecyclerView thread = activity.findViewById(R.id.recyclerViewChat);
        // Shows the status being turned into a label rather than shown as it came.
        assertEquals("Open", ((TextView) activity.findViewById(R.id.ticketStatus)).getText().toString());

        // addcomment is tapped before typing, and fab1 sends the text.
        tap(activity.findViewById(R.id.addcomment));
        ((EditText) activity.findViewById(R.id.enter_text)).setText("Still waiting");
        tap(activity.findViewById(R.id.fab1));
        await(() -> "Comment Added Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // Two items: the seeded comment plus the one just posted.
        assertEquals(2, thread.getAdapter().getItemCount());
        // The box is emptied only after the server accepts the comment.
        assertEquals("", ((EditText) activity.findViewById(R.id.enter_text)).getText().toString());
    }

    @Test
    public void aCommentTheServerRefusesStaysInTheBox() throws Exception {
        // Set before the screen is built, so every request it makes uses the expired token.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setToken("expired");
        TicketDetailActivityNew activity = Robolectric.buildActivity(TicketDetailActivityNew.class, ticket("active ticket")).setup().get();

        tap(activity.findViewById(R.id.addcomment));
        ((EditText) activity.findViewById(R.id.enter_text)).setText("Still waiting");
        tap(activity.findViewById(R.id.fab1));
        // Waits until the latest dialog has closed, which marks the end of the request whether it
        // worked or not.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals("Still waiting", ((EditText) activity.findViewById(R.id.enter_text)).getText().toString());
        // Read only after the request has finished, so this is the toast from the refusal.
        assertEquals("Comment could not be added", ShadowToast.getTextOfLatestToast());
    }
}
