// Stand-in for the timeline view library (not served by any registry): a timeline row's view
// and the row type of a position in the list.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLY_ONE = 3;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** START for the first row, END for the last, ONLY_ONE for a single row, else NORMAL. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLY_ONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }
}
