package com.melrovex.app.features.oba.ui.wallet;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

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

    private static int rows(WalletActivity activity, ViewPager pager) {
        RecyclerView list = pager.getChildAt(pager.getCurrentItem()) == null ? null
                : pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.list);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void showsTheTotalsAndTheTransactionsOfEachTab() throws Exception {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        TextView total = activity.findViewById(R.id.total_wallet_amount);

        await(() -> rows(activity, pager) == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("849", total.getText().toString().replaceAll("[^0-9]", ""));
        pager.setCurrentItem(1);
        await(() -> rows(activity, pager) == 1);
    }
}
