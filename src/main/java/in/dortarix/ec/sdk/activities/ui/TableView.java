package in.dortarix.ec.sdk.activities.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.util.Pair;

import in.dortarix.ec.sdk.R;

import java.util.Stack;

/**
 * TableView is an ugly wrapper around LinearLayout with high use of `ListView` like properties
 * to implement static views
 */
public class TableView extends LinearLayout {
    /**
     * Column counts. Rows built by renderView hold one to three cells.
     */
    public static final int SINGLE = 1, DOUBLE = 2, TRIPLE = 3;

    public @interface Columns {}


    public interface OnItemSelectedListener {
        void onItemSelected(View selection, ViewGroup row, TableView table, int rowIndex, int columnIndex);
    }

    /**
     * One listener is shared by every cell. It finds the clicked cell by scanning all rows and
     * reports that cell's row and column index.
     */
    private final View.OnClickListener genericClickDispatch = new OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < getChildCount(); i++) {
                // Assumes every child is a row LinearLayout of cell LinearLayouts, as renderView
                // builds them. Any other child would fail this cast.
                LinearLayout row = (LinearLayout) getChildAt(i);

                for (int j = 0; j < row.getChildCount(); j++) {
                    LinearLayout column = (LinearLayout) row.getChildAt(j);

                    if (v == column && itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(column, row, TableView.this, i, j);
                    }
                }
            }
        }
    };

    public OnItemSelectedListener itemSelectedListener;
    /**
     * Each of these params objects is shared by every view added with it. parent.getLayoutParams()
     * in renderView returns rowLayoutParams itself, so the margins set there apply to every row.
     */
    private final LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    private final LinearLayout.LayoutParams leftContentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    private final LinearLayout.LayoutParams rightContentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    public TableView(Context context) {
        super(context, null);
        // Equal weights share the row width among cells. The 2 px right margin on the first and
        // middle cells leaves a gap where the grey background shows.
        leftContentLayoutParams.weight = rightContentLayoutParams.weight = 1;
        leftContentLayoutParams.rightMargin = 2;
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftContentLayoutParams.weight = rightContentLayoutParams.weight = 1;
        leftContentLayoutParams.rightMargin = 2;
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        leftContentLayoutParams.weight = rightContentLayoutParams.weight = 1;
        leftContentLayoutParams.rightMargin = 2;
    }

    public void setOnItemSelectedListener(@NonNull OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void renderView(Stack<Pair<String, Integer>> contentStack) {
        // Grey background. The 2 px row margins and this bottom padding leave strips of it between
        // rows and cells.
        setBackgroundColor(Color.parseColor("#C3C3C3"));
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(30, 50, 30, 0);
        setLayoutParams(params);
        setPadding(0, 0, 0, 2);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        int backgroundColor = Color.parseColor("#C3C3C3");

        // Pops up to three entries per row, so the stack top becomes the leftmost cell. For
        // example, 5 entries give a row of 3 and then a row of 2. The stack is empty afterwards.
        while (contentStack.size() > 0) {
            LinearLayout parent = new LinearLayout(getContext());
            parent.setLayoutParams(rowLayoutParams);
            parent.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = (LayoutParams) parent.getLayoutParams();
            layoutParams.setMargins(2, 2, 2, 0);
            parent.setBackgroundColor(backgroundColor);

            Pair<String, Integer> pair = contentStack.pop();
            if (!contentStack.empty()) {
                Pair<String, Integer> secondPair = contentStack.pop();
                if (!contentStack.empty()) {
                    // A third element is available for this row
                    parent = populateElementsInRow(inflater, parent, pair, secondPair, contentStack.pop());
                } else {
                    parent = populateElementsInRow(inflater, parent, pair, secondPair);
                }
            } else {
                parent = populateElementsInRow(inflater, parent, pair);
            }

            addView(parent);
        }
    }

    /**
     * Pairs fill the row left to right, and only the last cell gets rightContentLayoutParams. Any
     * count other than 1 to 3 leaves the row empty.
     */
    private LinearLayout populateElementsInRow(LayoutInflater inflater, LinearLayout parent, @Size(min = 1) Pair<String, Integer>... pairs) {
        LinearLayout child;

        switch (pairs.length) {
            case SINGLE:
                child = getLinearLayout(inflater, pairs[0].first, pairs[0].second);
                child.setOnClickListener(genericClickDispatch);
                parent.addView(child, leftContentLayoutParams);
                break;
            case DOUBLE:
                child = getLinearLayout(inflater, pairs[0].first, pairs[0].second);
                child.setOnClickListener(genericClickDispatch);
                parent.addView(child, leftContentLayoutParams);

                child = getLinearLayout(inflater, pairs[1].first, pairs[1].second);
                child.setOnClickListener(genericClickDispatch);
                parent.addView(child, rightContentLayoutParams);
                break;
            case TRIPLE:
                child = getLinearLayout(inflater, pairs[0].first, pairs[0].second);
                child.setOnClickListener(genericClickDispatch);
                parent.addView(child, leftContentLayoutParams);

                child = getLinearLayout(inflater, pairs[1].first, pairs[1].second);
                child.setOnClickListener(genericClickDispatch);
                parent.addView(child, leftContentLayoutParams);

                child = getLinearLayout(inflater, pairs[2].first, pairs[2].second);
                child.setOnClickListener(genericClickDispatch);
                parent.addView(child, rightContentLayoutParams);
                break;
            default:
                break;
        }

        return parent;
    }

    /**
     * Each pair's Integer must be a non-null drawable id, because it is unboxed for
     * setImageResource.
     */
    private LinearLayout getLinearLayout(LayoutInflater inflater, String text, @DrawableRes Integer imageResId) {
        // The cell is inflated without a parent, so its root layout attributes are dropped. The
        // caller then supplies the layout params in addView.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.cell_layout, null, false);
        ((ImageView) layout.findViewById(R.id.cell_image)).setImageResource(imageResId);
        ((TextView) layout.findViewById(R.id.cell_text)).setText(text);
        return layout;
    }
}
