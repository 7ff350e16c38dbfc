package com.melrovex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

/** A list as the screen's window lays it out at 360×640 dp, where a finger finds its rows. */
public final class ListOnScreen {

    private ListOnScreen() {
    }

    /** The list's row at the position: the list has a height on its screen and the row is shown in it. */
    public static View row(RecyclerView list, int position) {
        frame();
        assertTrue(list + " has no height on its screen", list.isShown() && list.getHeight() > 0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is not shown", holder != null && shown(holder.itemView));
        return holder.itemView;
    }

    /** Scrolls the list as a finger does until the view in it comes to the top of the list, then taps it. */
    public static void scrollToAndTap(RecyclerView list, View view) {
        frame();
        Rect inList = new Rect();
        view.getDrawingRect(inList);
        list.offsetDescendantRectToMyCoords(view, inList);
        list.scrollBy(0, inList.top);
        frame();
        ShopTestSupport.tap(view);
    }

    /** Taps the list's row at the position, which must be shown on the screen with a size. */
    public static void tapItem(ListView list, int position) {
        frame();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position + " is not shown", row != null && shown(row));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Runs the main looper a frame on, so the window lays out what changed (also when frames are paused). */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private static boolean shown(View view) {
        Rect onScreen = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(onScreen) && onScreen.width() > 0 && onScreen.height() > 0;
    }
}
