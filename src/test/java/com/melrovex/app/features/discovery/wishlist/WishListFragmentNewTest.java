package com.melrovex.app.features.discovery.wishlist;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WishListFragmentNewTest {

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
    public void homeWishlistTabMovesAnItemToTheCart() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("wishlis", true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        WishListFragmentNew tab = (WishListFragmentNew) activity.getSupportFragmentManager().findFragmentByTag("WishListFragmentNew");
        RecyclerView list = tab.getView().findViewById(R.id.WishListRecycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        ShopTestSupport.tap(ListOnScreen.row(list, 0).findViewById(R.id.btn_wishlist_move_to_cart));
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Handwoven Saree", tab.mWishListArray.get(0).productName);
    }
}
