/*
 * Checks APIRequest, built through its Builder, on three points: its headers, how a server refusal
 * reaches the error listener through VolleyUtil's queue, and how an empty 204 reply is parsed.
 * cartCall builds each request as a POST for CartParentResponsePojo against a resolved URL. Its
 * success and error listeners both write into the same AtomicReference, so a test can wait for
 * either outcome and tell them apart by type.
 */
package com.melrovex.app.utils.networking;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.exceptions.NoContentError;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.helper.base.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class APIRequestTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private APIRequest.Builder<CartParentResponsePojo> cartCall(String path, AtomicReference<Object> outcome) {
        // Both listeners are outcome::set, so whichever callback runs fills the reference; the
        // refusal test casts the value to VolleyError.
        return new APIRequest.Builder<>(RuntimeEnvironment.getApplication(), Request.Method.POST,
                CartParentResponsePojo.class, URLConstants.getDorvanexResolvedUrl(path), outcome::set, outcome::set);
    }

    @Test
    public void headersCarryTheStoredTokenAndWhatCallersAdd() throws Exception {
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setToken("token-1001");
        APIRequest<CartParentResponsePojo> request = cartCall(URLConstants.GET_CART_DETAILS, new AtomicReference<>()).build();

        // A header put into the map that getHeaders returns must show up on the next getHeaders
        // call, next to the Authorization header taken from the stored token.
        request.getHeaders().put("Accept", "application/vnd.melrovex.api+json;version=1");

        assertEquals("token-1001", request.getHeaders().get("Authorization"));
        assertEquals("application/vnd.melrovex.api+json;version=1", request.getHeaders().get("Accept"));
    }

    @Test
    public void aRefusalReachesTheErrorListenerWithTheEnvelopesMessage() throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        APIRequest.Builder<CartParentResponsePojo> builder = cartCall(URLConstants.ADD_CART_ITEM, outcome);
        // A guest's add-to-cart for a product the server holds as out of stock, so the server
        // answers with a refusal rather than a cart.
        builder.setRequestBody(new JSONObject().put("customerId", "guest-7")
                .put("products", new JSONArray().put(new JSONObject().put("productId", "503").put("qty", "1"))));

        VolleyUtil.getInstance(RuntimeEnvironment.getApplication()).addToRequestQueue(builder.build());

        await(() -> outcome.get() != null);
        VolleyError error = (VolleyError) outcome.get();
        assertEquals(400, error.networkResponse.statusCode);
        // The error body is the server's JSON envelope, and its "m" field carries the message
        // meant for the user.
        assertEquals("Handwoven Saree is out of stock", new JSONObject(new String(error.networkResponse.data)).getString("m"));
    }

    @Test
    public void anEmptyReplyIsNoContentError() {
        APIRequest<CartParentResponsePojo> request = cartCall(URLConstants.GET_CART_DETAILS, new AtomicReference<>()).build();

        Response<CartParentResponsePojo> response = request.parseNetworkResponse(
                new NetworkResponse(204, new byte[0], false, 0, Collections.emptyList()));

        assertNull(response.result);
        assertTrue(response.error instanceof NoContentError);
    }
}
