/*
 * Walks the saved-address list through listing, editing and deleting a single address, against a
 * fresh shop server with a signed-in customer. Rows are read through ListOnScreen. Editing goes
 * through the NewAddressBottomSheet that the row's edit link shows under the tag
 * AddNewAddressDialog, and deleting goes through the confirmation dialog. The test waits in turn
 * on the list, a toast and the empty placeholder, because each step's result comes back from the
 * server.
 */
package com.melrovex.app.features.account.myaccount.fragments;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.oba.ui.addressBook.NewAddressBottomSheet;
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

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class NewManageAddressListActivityTest {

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
    public void savedAddressesAreListedEditedAndDeleted() throws Exception {
        // The account screens open it with no extras.
        NewManageAddressListActivity activity = Robolectric.buildActivity(NewManageAddressListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_address);
        // Waits until the adapter exists and holds exactly one address.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(true, showsText(ListOnScreen.row(list, 0), "Flat 3A, Bandra, 12 Lake View, Hill Road, Mumbai\nMaharashtra,India - 400050"));

        tap(ListOnScreen.row(list, 0).findViewById(R.id.txtEdit));
        // Idles so the bottom sheet's show transaction has run and the fragment can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        NewAddressBottomSheet form = (NewAddressBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("AddNewAddressDialog");
        TextView building = form.getDialog().findViewById(R.id.edt_building);
        // The form opens already filled from the saved address, so the street field holds its
        // value before anything is typed.
        assertEquals("12 Lake View, Hill Road", ((TextView) form.getDialog().findViewById(R.id.edt_address)).getText().toString());
        building.setText("Sea Breeze");
        ((TextView) form.getDialog().findViewById(R.id.edt_locality)).setText("Bandra West");
        ((TextView) form.getDialog().findViewById(R.id.edt_email)).setText("asha@example.com");
        tap(form.getDialog().findViewById(R.id.btn_address));
        // The update is confirmed by its toast before the list is checked.
        await(() -> "Updated successfully".equals(ShadowToast.getTextOfLatestToast()));

        // The refreshed row puts the new building and locality first, joined with commas, ahead of
        // the unchanged rest of the address.
        await(() -> showsText(ListOnScreen.row(list, 0), "Sea Breeze, Bandra West, 12 Lake View, Hill Road, Mumbai\nMaharashtra,India - 400050"));
        tap(ListOnScreen.row(list, 0).findViewById(R.id.txtRemove));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The delete button of the latest dialog confirms the removal.
        tap(confirm.findViewById(R.id.btn_delete));
        View empty = activity.findViewById(R.id.rl_dummy_image);
        await(() -> empty.getVisibility() == View.VISIBLE);
        // With no address left, the stored address id is expected to be an empty string.
        assertEquals("", PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getAddressId());
    }
}
