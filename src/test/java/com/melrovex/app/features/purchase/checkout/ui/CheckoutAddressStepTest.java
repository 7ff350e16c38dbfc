/*
 * Walks the cart's proceed step when one saved address exists. The first proceed opens the address
 * list sheet, picking the row stores address id "1" and closes the sheet, and the second proceed
 * starts payment. The payment screen is then built from that intent, and the test waits until it
 * has stored a quote id. drawn runs pending main-looper work before a list is used, so its rows
 * are laid out and bound.
 */
package com.melrovex.app.features.purchase.checkout.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.purchase.payment.ui.NewPaymentActivity;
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
public class CheckoutAddressStepTest {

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

    /** The list as its screen draws it. */
    private static RecyclerView drawn(RecyclerView list) {
        // Idling returns the same list object; its only effect is to let pending layout and
        // binding run first.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void theCartAsksForTheDeliveryAddressAttachesTheChosenOneAndGoesOnToPayment() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // An address count of 1 makes proceed open the address list sheet, not the new-location
        // sheet.
        preferences.setAddressCount(1);
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        RecyclerView cart = activity.findViewById(R.id.mCartRecyclerView);
        await(() -> showsText(drawn(cart), "Cotton Kurta"));

        tap(cart.findViewById(R.id.mProceedToCheckoutButtonDown));
        shadowOf(Looper.getMainLooper()).idle();
        AddressListBottomSheetFragment sheet = (AddressListBottomSheetFragment)
                activity.getSupportFragmentManager().findFragmentByTag("CheckoutActivity");
        // The sheet's list lives in its dialog, so it is found through getDialog.
        RecyclerView addresses = sheet.getDialog().findViewById(R.id.recycler_address);
        await(() -> addresses.getAdapter() != null && addresses.getAdapter().getItemCount() == 1);
        // findViewHolderForAdapterPosition returns null until the row has been laid out, which is
        // why drawn idles first.
        tap(drawn(addresses).findViewHolderForAdapterPosition(0).itemView);
        // Either state counts as closed: the sheet may have dropped its dialog or only hidden it.
        await(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing());
        assertEquals("1", preferences.getAddressId());

        tap(drawn(cart).findViewById(R.id.mProceedToCheckoutButtonDown));
        // getNextStartedActivity consumes the intent, which is then used to build the payment
        // screen with the cart's extras.
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPaymentActivity.class.getName(), payment.getComponent().getClassName());
        Robolectric.buildActivity(NewPaymentActivity.class, payment).setup();
        // The quote id is checked for null as well as empty before the test ends.
        await(() -> preferences.getQutoId() != null && !preferences.getQutoId().isEmpty());
    }
}
