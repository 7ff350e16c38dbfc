/*
 * Robolectric tests of the login presenter against a freshly started shop server. A recording
 * LogInViewInterface appends a short label to told for the callbacks the tests check; the other
 * callbacks do nothing. Each test calls the presenter, waits until told grows, then checks the
 * labels and what PreferenceManager holds afterwards.
 */
package com.melrovex.app.features.splash.presenter;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.splash.ui.LogInViewInterface;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LogInDialogPresenterTest {

    private ShopServer shop;
    /**
     * A bare Activity, built through its lifecycle, serves only as the context the presenter and
     * PreferenceManager need.
     */
    private Activity activity;
    /**
     * Labels are kept in callback order, and the tests read them by index.
     */
    private final List<String> told = new ArrayList<>();

    /** Records what the presenter tells the login dialog. */
    private final LogInViewInterface view = new LogInViewInterface() {
        public void onLoginSuccess() { told.add("success"); }
        public void onLoginFail() { told.add("fail"); }
        public void showEmailEmptyMsg(String msg) { told.add("email: " + msg); }
        public void showPassworEmptyMsg(String msg) { told.add("password: " + msg); }
        public void showSnackBarMessage(String message) { }
        public void getGuestUserResponse(boolean isGuestUser) { }
        public void cancelProgressDialog() { }
        public void switchToScreen() { }
        public void onError(String error) { }
        public void isCustomerExistSuccess(boolean isExist) { told.add("exists: " + isExist); }
        public void isCustomerExistFail(String error) { told.add("exists failed"); }
    };

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void theRightPasswordSignsTheCustomerIn() throws Exception {
        new LogInDialogPresenter(activity, view).getNormalLoginResponse(activity, "asha@example.com", "asha-2024");
        // Any callback ends the wait; the first one must then be success.
        await(() -> !told.isEmpty());

        assertEquals("success", told.get(0));
        // A successful login stores both the customer's token and the customer's id.
        assertEquals("token-1001", PreferenceManager.getInstance(activity).getToken());
        assertEquals("1001", PreferenceManager.getInstance(activity).getCustomerId());
    }

    @Test
    public void aWrongPasswordSignsNobodyIn() throws Exception {
        new LogInDialogPresenter(activity, view).getNormalLoginResponse(activity, "asha@example.com", "guess");
        await(() -> !told.isEmpty());

        assertEquals("fail", told.get(0));
        // A failed login leaves the stored token empty but not null, since isEmpty is called on
        // it.
        assertTrue(PreferenceManager.getInstance(activity).getToken().isEmpty());
    }

    @Test
    public void onlyAnEmailWithAnAccountIsACustomer() throws Exception {
        LogInDialogPresenter presenter = new LogInDialogPresenter(activity, view);
        presenter.getIsCustomer(activity, "asha@example.com");
        // The second lookup starts only after the first has answered, so told's order matches the
        // order of the calls.
        await(() -> told.size() == 1);
        presenter.getIsCustomer(activity, "new.shopper@example.com");
        await(() -> told.size() == 2);

        assertEquals("exists: true", told.get(0));
        assertEquals("exists: false", told.get(1));
    }
}
