/*
 * Robolectric tests of how MelrovexApplication loads the cart when an activity starts. setUp
 * starts a ShopServer through ShopTestSupport, empties CartManager's cart and offline queue, and
 * stores customer 1001's session. Each test then sets up a plain Activity and waits with await,
 * which runs the main looper where the replies arrive, until CartManager holds the expected lines.
 * tearDown stops the server after each test.
 */
package com.melrovex.app;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MelrovexApplicationTest {

    private ShopServer shop;
    private MelrovexApplication app;

    @Before
    public void setUp() throws Exception {
        app = (MelrovexApplication) RuntimeEnvironment.getApplication();
        shop = ShopTestSupport.startShop();
        // The cart and queue live in a CartManager singleton that persists across tests, so both
        // are emptied before each test.
        CartManager.getInstance().setCartProducts(new ArrayList<>());
        CartManager.getInstance().clearUnsyncedQueue();
        PreferenceManager preferences = PreferenceManager.getInstance(app);
        // Token and id match the server's customer 1001, whose cart the tests expect.
        preferences.setToken("token-1001");
        preferences.setCustomerId("1001");
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void firstActivityStartLoadsTheStoredCustomersCart() throws Exception {
        assertSame(app, MelrovexApplication.getInstance());

        // Any activity start triggers the load, so a plain Activity is enough.
        Robolectric.buildActivity(Activity.class).setup();

        await(() -> !CartManager.getInstance().getCartProducts().isEmpty());
        Product line = CartManager.getInstance().getCartProducts().get(0);
        assertEquals("501", line.productId);
        // The server's cart for 1001 holds product 501 with quantity 2.
        assertEquals(2, line.qty);
        // The app-context accessor also reports exactly the one line loaded.
        assertEquals(1, CartManager.getInstance().getCartProduct(app).size());
    }

    @Test
    public void productsQueuedOfflineAreAddedToTheCartOnReturnToTheForeground() throws Exception {
        // Queues 502 and then 501 while no activity has started yet.
        CartManager.getInstance().addUnsyncedItem("502", app);
        CartManager.getInstance().addUnsyncedItem("501", app);

        Robolectric.buildActivity(Activity.class).setup();

        await(() -> CartManager.getInstance().getCartProducts().size() == 2);
        List<Product> lines = CartManager.getInstance().getCartProducts();
        assertEquals("501", lines.get(0).productId);
        // The queued 501 adds 1 to the server's 2, giving 3. Line order is 501 then 502 even
        // though 502 was queued first.
        assertEquals(3, lines.get(0).qty);
        assertEquals("502", lines.get(1).productId);
        // A sync that worked leaves the offline queue empty.
        assertFalse(CartManager.getInstance().hasUnsyncedItems());
    }
}
