package com.melrovex.app.features.discovery.home;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AddressListBottomSheetFragmentTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void theLocationRowListsTheSavedAddressesAndTheChosenOneSetsThePincode() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setAddressId("1");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView location = activity.findViewById(R.id.txt_location);
        await(() -> "12 Lake View, Hill Road".contentEquals(location.getText()));

        activity.findViewById(R.id.rl_locations).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddressListBottomSheetFragment sheet = (AddressListBottomSheetFragment)
                activity.getSupportFragmentManager().findFragmentByTag("BottomSheetLocationFragment");
        RecyclerView list = sheet.getDialog().findViewById(R.id.recycler_address);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Flat 3A, Bandra, 12 Lake View, Hill Road, Mumbai\nMaharashtra,India - 400050",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adddres_full_textview)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals("400050", location.getText().toString());
        assertEquals("400050", preferences.getSearchSelectedLocation());
        await(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing());
    }
}
