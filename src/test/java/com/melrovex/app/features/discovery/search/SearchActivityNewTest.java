package com.melrovex.app.features.discovery.search;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityNewTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void typedQueryListsMatchesAndTheSortRowShownIsTheOneApplied() throws Exception {
        // Opened as HomeActivity opens it, with no extras.
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        query.setText("e");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> firstShows(products, "Steel Water Bottle") && products.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.mLinearLayoutSort).performClick();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        // The whole first page is on screen, so the list has already asked for page 2.
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("Price: High to Low", ((TextView) first.findViewById(R.id.mRadioSortBy)).getText().toString());
        rows.performItemClick(first, 0, 0);
        await(() -> firstShows(products, "Handwoven Saree"));
    }

    @Test
    public void aQueryWithNoMatchShowsTheNoResultPage() throws Exception {
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        query.setText("zzz");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View noResult = activity.findViewById(R.id.layout_no_search_found);
        await(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals("for \"zzz\"", ((TextView) activity.findViewById(R.id.noResultsQuery)).getText().toString());
    }

    @Test
    public void theFilterDialogNarrowsTheResults() throws Exception {
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        query.setText("e");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.mLinearLayoutFilter).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        View dialog = ((DynamicFilterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getView();
        // The groups are those of what "e" finds: Brand, then Colour with Silver and Red.
        ((ListView) dialog.findViewById(R.id.mListViewFilterParent)).performItemClick(null, 1, 1);
        RecyclerView values = dialog.findViewById(R.id.mchildRecyclerView);
        values.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        values.layout(0, 0, 1000, 1000);
        View red = values.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Red", ((TextView) red.findViewById(R.id.mTextViewFilterChild)).getText().toString());
        red.performClick();
        dialog.findViewById(R.id.mButtonApplyFilter).performClick();
        await(() -> products.getAdapter().getItemCount() == 1 && firstShows(products, "Handwoven Saree"));
    }

    private static boolean firstShows(RecyclerView list, String name) {
        if (list.getAdapter() == null) {
            return false;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        return first != null && showsText(first.itemView, name);
    }
}
