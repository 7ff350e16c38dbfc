/*
 * Runs one pass through the filter dialog over category 12. The test opens the category list and
 * the filter dialog, picks Red under Colour, and watches the dialog's product count fall from two
 * to one. It then applies the filter and checks the list, the filter marker and that the dialog
 * has gone. setUp starts a ShopServer and stores the GRID view type before any screen opens;
 * tearDown stops the server. The count label is polled with await because it changes only when the
 * server's reply to each choice arrives.
 */
package com.melrovex.app.features.discovery.filter;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Collections;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class DynamicFilterDialogFragmentTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // As the list's grid switch stores it: with no stored view type, the first list reply
        // reaches the unset list-mode adapter.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setCategoryListViewType(Constants.GRID);
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void countsTheChosenColourAndHandsItToTheCategoryList() throws Exception {
        // Opened as SearchActivityNew.openCategoryScreen opens the category list.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_category_active", true);
        bundle.putStringArrayList("categoryId", new ArrayList<>(Collections.singletonList("12")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivityFashion.class).putExtra("bundle", bundle);
        CategoryListActivityFashion activity = Robolectric.buildActivity(CategoryListActivityFashion.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // Category 12 holds two products in the seed.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);

        // The list drops clicks within 500 ms of the last one, counted from boot.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity.findViewById(R.id.mLinearLayoutFilter));
        // Committing the pending transaction at once makes the dialog findable by tag on the next
        // line.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The dialog is registered under the empty tag.
        DynamicFilterDialogFragment dialog = (DynamicFilterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        View view = dialog.getView();
        TextView count = view.findViewById(R.id.filter_product_view);
        // The label is the number followed by one space, so the match is on "2 " exactly.
        await(() -> count.getText().toString().equals("2 "));

        ListView groups = view.findViewById(R.id.mListViewFilterParent);
        // Group 1 is Colour; tapping it fills the child list with the colour values.
        ListOnScreen.tapItem(groups, 1);
        RecyclerView values = view.findViewById(R.id.mchildRecyclerView);
        // Red is row 1 of the colour values.
        View red = ListOnScreen.row(values, 1);
        assertEquals("Red", ((TextView) red.findViewById(R.id.mTextViewFilterChild)).getText().toString());
        tap(red);
        await(() -> count.getText().toString().equals("1 "));
        // The reply rebuilds the groups; Colour still offers its own values, Red chosen.
        View chosen = ListOnScreen.row(values, 1);
        assertEquals("Red", ((TextView) chosen.findViewById(R.id.mTextViewFilterChild)).getText().toString());
        // The checkbox is still ticked after the rebuild, so the reply keeps the choice rather
        // than resetting it.
        assertTrue(((CompoundButton) chosen.findViewById(R.id.mCheckBoxFilterChild)).isChecked());

        tap(view.findViewById(R.id.mButtonApplyFilter));
        // One product left in the list shows that the Red choice passed from the dialog to the
        // category list.
        await(() -> products.getAdapter().getItemCount() == 1);
        // The marker view becomes visible, showing the list now runs under a filter.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mIsFilterAppliedView).getVisibility());
        // isAdded is false, so the dialog removed itself on apply.
        assertFalse(dialog.isAdded());
    }
}
