/*
 * Hosts the account fragment built by newInstance() in a bare AppCompatActivity, against a fresh
 * shop server with a signed-in customer. The test waits for the profile name to appear. It then
 * taps the edit link and the order row, and reads the component of the intent each tap started.
 */
package com.melrovex.app.features.account.myaccount.fragments;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.activities.NewProfileActivity;
import com.melrovex.app.features.account.myaccount.activities.OrderHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MyAccountsFragmentTest {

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

    /** Nothing in the app shows this newer account screen (README); hosted as its newInstance() expects. */
    @Test
    public void showsTheSignedInProfileAndOpensItsEditorAndOrders() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment to the content frame synchronously, so its views can be
        // looked up on the very next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyAccountsFragment.newInstance()).commitNow();
        TextView name = host.findViewById(R.id.txt_user_name);
        // contentEquals compares against whatever CharSequence the TextView holds, so the check
        // also passes when that text is not a String.
        await(() -> "Asha Rao".contentEquals(name.getText()));

        tap(host.findViewById(R.id.txt_edit));
        // getNextStartedActivity removes the intent it returns, so the check after the next tap
        // sees only the intent that tap started.
        assertEquals(NewProfileActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tap(host.findViewById(R.id.rl_order_info));
        assertEquals(OrderHistoryActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
