/*
 * Checks PayloadActivity in its two states: with one API call recorded through
 * TrackApiTimeResponse it lists that call with its count, and with nothing recorded it shows a
 * toast and finishes straight away.
 */
package com.melrovex.app.features.debug.payload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.managers.config.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayloadActivityTest {

    @Test
    public void listsTheApiCallsThatWereTracked() {
        // Developer options are switched on before recording, as DebugActivityTest does.
        ConfigManager.getInstance().setDeveloperOptionsEnabled(true);
        new TrackApiTimeResponse(RuntimeEnvironment.getApplication())
                .insertApiDetailsToDbWithReceivedTime("/api/v1/cart/details", 250, "POST");

        PayloadActivity activity = Robolectric.buildActivity(PayloadActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.list);
        // One recorded call gives one row.
        assertEquals(1, list.getAdapter().getItemCount());
        // The list takes the height left under its back, share and clear buttons.
        assertTrue(ShopTestSupport.showsText(ListOnScreen.row(list, 0), "/api/v1/cart/details (1 calls)"));
    }

    @Test
    public void withNothingTrackedTheScreenSaysSoAndCloses() {
        PayloadActivity activity = Robolectric.buildActivity(PayloadActivity.class).setup().get();

        // The expected text ends in a space, and it is compared exactly.
        assertEquals("Sorry, nothing to track ", ShadowToast.getTextOfLatestToast());
        // isFinishing is already true after setup, because the screen finished itself while it was
        // being created.
        assertTrue(activity.isFinishing());
    }
}
