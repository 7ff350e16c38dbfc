/*
 * Tests the checkout address step end to end against a local shop server. The cart's login dialog
 * starts the address screen. A saved address is chosen, then a new one is added through the
 * bottom-sheet form. The address screen hands over to payment, and the server's cart is read back
 * to check that the new address is attached. checkoutCart makes a direct HTTP call, separate from
 * the app, to read the cart the server holds.
 */
package com.melrovex.app.features.purchase.address.existingaddress;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.oba.ui.addressBook.NewAddressBottomSheet;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.features.purchase.payment.ui.NewPaymentActivity;
import com.melrovex.app.features.splash.ui.LogInViewDialogFragment;
import com.melrovex.app.helper.base.PreferenceManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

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

    /**
     * The form's fields live in the bottom sheet's dialog, not in the activity's view tree, so
     * they are found through getDialog.
     */
    private static void type(NewAddressBottomSheet form, int id, String text) {
        ((TextView) form.getDialog().findViewById(id)).setText(text);
    }

    @Test
    public void theCheckoutLoginOpensTheAddressStepWhereAnAddedAddressGoesOnToPaymentAttachedToTheCart() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the stored address id first means the "1" checked after the tap can only come
        // from that tap.
        preferences.setAddressId("");
        // The cart's login (screen 6) opens the address step from switchToScreen; its sign-in
        // paths hand back to the cart instead, so the test calls it once signed in.
        CheckoutActivity cart = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        LogInViewDialogFragment login = LogInViewDialogFragment.newInstance(6, "asha@example.com", true, 6);
        login.show(cart.getSupportFragmentManager(), "CheckoutActivity");
        shadowOf(Looper.getMainLooper()).idle();
        login.switchToScreen();
        // getNextStartedActivity consumes the recorded intent; passing it on builds the address
        // screen with the same extras the login sent.
        Intent opened = shadowOf(cart).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), opened.getComponent().getClassName());

        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, opened).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_address);
        // The server holds one saved address for this customer, so the list is ready once it has
        // exactly one row.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Choosing a saved address makes it the delivery address; it does not go on by itself.
        tap(ListOnScreen.row(list, 0));
        assertEquals("1", preferences.getAddressId());
        // peekNextStartedActivity does not consume the intent, so null here shows that choosing
        // the row started nothing.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        tap(activity.findViewById(R.id.rl_addRess));
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by the tag the address screen shows it under; a different tag
        // would give null and fail at the first type call.
        NewAddressBottomSheet form = (NewAddressBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("BottomSheetLocationFragment");
        type(form, R.id.edt_name, "Meera Iyer");
        type(form, R.id.edt_mobile_no, "9988776655");
        type(form, R.id.edt_email, "meera@example.com");
        type(form, R.id.edit_pincode, "400050");
        type(form, R.id.edt_country, "India");
        type(form, R.id.edt_building, "2 Palm Court");
        type(form, R.id.edt_locality, "Bandra West");
        type(form, R.id.edt_district, "Mumbai");
        type(form, R.id.edt_state, "Maharashtra");
        type(form, R.id.edt_address, "Hill Road");
        View save = form.getDialog().findViewById(R.id.btn_address);
        // With immediate set to true, the parents scroll without animation so the save button at
        // the bottom of the form is within view before it is tapped.
        save.requestRectangleOnScreen(new Rect(0, 0, save.getWidth(), save.getHeight()), true);
        tap(save);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("Added successfully", ShadowToast.getTextOfLatestToast());
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // Going on to payment finishes the address screen, so Back from payment does not return to
        // it.
        assertTrue(activity.isFinishing());
        // The payment screen is built from the intent the address screen sent. The wait on the
        // quote id then shows that the screen has set up its order before the server's cart is
        // read.
        Robolectric.buildActivity(NewPaymentActivity.class, payment).setup();
        await(() -> !preferences.getQutoId().isEmpty());
        assertEquals("2 Palm Court", checkoutCart().path("shippingAddress").path("building").asText());
    }

    private JsonNode checkoutCart() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + "/api/v1/checkout/cart?customerId=1001").openConnection();
        // The raw token is sent as the Authorization header value, with no scheme prefix.
        connection.setRequestProperty("Authorization", "token-1001");
        try (InputStream in = connection.getInputStream()) {
            // Jackson's path returns a missing node instead of null, so if "d" or a nested field
            // is absent, asText gives an empty string and the assertion fails instead of throwing.
            return new ObjectMapper().readTree(in).path("d");
        }
    }
}
