/*
 * Checks that URLConstants builds each API address from base URLs kept in shared preferences.
 * Ordinary endpoints are joined to the "base_url" setting and Dorvanex endpoints to
 * "dorvanex_base_url". A later change to a setting shows up on the next call.
 */
package com.melrovex.app.utils.networking;

import static org.junit.Assert.assertEquals;

import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class URLConstantsTest {

    @Test
    public void eachApiResolvesAgainstItsOwnBaseFromTheSettings() {
        // Called only for its side effect, so that the shared preferences instance used on the
        // next line exists.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        PreferenceManager.getSharedPreferencesInstance().edit()
                .putString("base_url", "http://127.0.0.1:8001/shop")
                .putString("dorvanex_base_url", "http://127.0.0.1:8002")
                .apply();

        assertEquals("http://127.0.0.1:8001/shop" + URLConstants.GET_ADDRESS, URLConstants.getResolvedUrl(URLConstants.GET_ADDRESS));
        assertEquals("http://127.0.0.1:8002" + URLConstants.ADD_CART_ITEM, URLConstants.getDorvanexResolvedUrl(URLConstants.ADD_CART_ITEM));
        // The builder form gives the same base and path, and a query can then be added to it,
        // giving "...?customerId=1001".
        assertEquals("http://127.0.0.1:8002" + URLConstants.GET_WISHLIST + "?customerId=1001",
                URLConstants.getDorvanexResolvedUriBuilder(URLConstants.GET_WISHLIST).appendQueryParameter("customerId", "1001").toString());

        // Changing the setting after a first resolution shows that the base is read again on each
        // call and not kept from the first call.
        PreferenceManager.getSharedPreferencesInstance().edit().putString("dorvanex_base_url", "http://127.0.0.1:8003").apply();

        assertEquals("http://127.0.0.1:8003" + URLConstants.ADD_CART_ITEM, URLConstants.getDorvanexResolvedUrl(URLConstants.ADD_CART_ITEM));
    }
}
