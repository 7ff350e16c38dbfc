/*
 * Drives the voice assistant end to end under Robolectric against a shop server, with a customer
 * signed in before any screen is built. Each test opens a real screen and calls speak, which taps
 * the mic, checks that a speech-recognition intent was launched and hands back one recognized
 * phrase as its result. The tests then wait on the CartManager singleton, the latest dialog or the
 * next started activity to see what the screen did with the phrase. setUp must run before any
 * screen is built, and tearDown stops the server so the next test starts its own.
 */
package com.melrovex.app.features.common.managers.voice;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantManagerTest {

    /**
     * Server this test runs against; it is started in setUp and stopped in tearDown.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // Signing in before the screen is built means the screen opens with this customer's cart;
        // the remove test expects that cart to already hold two of product 501.
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** On the search results, "buy 1" said to the mic goes to the assistant, whose answer puts the first product in the cart. */
    @Test
    public void spokenBuyPutsTheListedProductInTheCart() throws Exception {
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        // The query "e" is submitted through the keyboard's search action, the same path the Enter
        // key takes; the list must show its two products before speaking, so that "1" has an item
        // to point at.
        query.setText("e");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // The count is awaited because the adapter is set and filled only after the search result
        // arrives.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);

        speak(activity, "buy 1");

        // The first listed: the search lists the Steel Water Bottle first.
        await(() -> Integer.valueOf(1).equals(inCart("502")));
        // Once the line appears, the cart must also report no unsynced items.
        assertFalse(CartManager.getInstance().hasUnsyncedItems());
    }

    /** "remove 1 from cart" is a checkout action: the search screen takes the cart's first line out, on the server too. */
    @Test
    public void spokenRemoveTakesTheLineOutOfTheCart() throws Exception {
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        // Waits for the existing line (two of 501) to reach the cart; speaking earlier would leave
        // no first line to remove.
        await(() -> Integer.valueOf(2).equals(inCart("501")));

        speak(activity, "remove 1 from cart");

        // An empty cart shows the whole line was dropped, not just its quantity lowered from 2 to
        // 1.
        await(() -> CartManager.getInstance().getCartProducts().isEmpty());
    }

    /** On a category, "search saree" shows the assistant's prompt, then the search screen runs the spoken search. */
    @Test
    public void spokenSearchOnACategoryOpensTheSearchForTheItem() throws Exception {
        // Grid view type is stored before the category screen is built, as in
        // CategoryListActivityFashionTest's setUp.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setCategoryListViewType(Constants.GRID);
        Bundle bundle = new Bundle();
        // Same bundle shape as category() in CategoryListActivityFashionTest: the category flag
        // plus a one-element id list, here category 12.
        bundle.putBoolean("is_category_active", true);
        bundle.putStringArrayList("categoryId", new ArrayList<>(Collections.singletonList("12")));
        CategoryListActivityFashion category = Robolectric.buildActivity(CategoryListActivityFashion.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryListActivityFashion.class).putExtra("bundle", bundle)).setup().get();
        RecyclerView listed = category.findViewById(R.id.mRecyclerViewCategory);
        await(() -> listed.getAdapter() != null && listed.getAdapter().getItemCount() == 2);

        speak(category, "search saree");
        // Both the type and isShowing are checked, because getLatestDialog returns the last
        // created dialog even after it has been dismissed.
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView item = ShadowDialog.getLatestDialog().findViewById(R.id.txt_description);
        // The sheet shows the spoken item capitalised: "saree" is said, "Saree" is shown.
        assertEquals("Saree", item.getText().toString());
        // Running the main looper through 1500 ms of scheduled time lets delayed posted work, such
        // as the search launch, run before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent search = shadowOf(category).getNextStartedActivity();
        assertEquals(SearchActivityNew.class.getName(), search.getComponent().getClassName());
        // The started intent is fed to a new SearchActivityNew, so whatever query the category
        // screen put in its extras drives this search; one product matches it.
        SearchActivityNew results = Robolectric.buildActivity(SearchActivityNew.class, search).setup().get();
        RecyclerView products = results.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
    }

    /** Taps the screen's mic and hands back what the recognizer heard. */
    private static void speak(Activity activity, String said) {
        ShopTestSupport.tap(activity.findViewById(R.id.fab_mic));
        // getNextStartedActivityForResult takes the launch recorded by the mic tap; the action
        // check proves the mic started speech recognition and not some other screen.
        ShadowActivity.IntentForResult listen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        // receiveResult delivers RESULT_OK with EXTRA_RESULTS holding the single phrase, as a
        // recognizer with one match would return it.
        shadowOf(activity).receiveResult(listen.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList(said))));
    }

    /**
     * Returns the quantity of the cart line with this product id, or null when no line has it;
     * callers compare with Integer.valueOf(n).equals so that a missing line simply reads as not
     * yet.
     */
    private static Integer inCart(String productId) {
        for (Product line : CartManager.getInstance().getCartProducts()) {
            if (productId.equals(line.productId)) {
                return line.qty;
            }
        }
        return null;
    }
}
