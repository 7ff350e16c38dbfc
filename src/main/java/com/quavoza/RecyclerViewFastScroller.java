/*
 * Links an alphabet index and a draggable handle to a RecyclerView, given through setRecyclerView
 * and setUpAlphabet. Three paths move it. List scrolls place the handle by scroll offset and mark
 * the letter of the top item. A drag in the handle's column places the handle, scrolls the list to
 * the matching item and shows the bubble. A tap on a letter scrolls the list to that letter's
 * first item. The dragging flag keeps list scrolls from moving the handle under the finger, and
 * the isActive flags of the caller's AlphabetItem objects record the marked letter.
 */
package com.quavoza;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavoza.models.AlphabetItem;

import java.util.List;

/**
 * A fast scroller beside a RecyclerView: an alphabet index whose letters jump to the first item
 * of that letter, and a handle that can be dragged to scroll, with a bubble showing the letter
 * reached. The letter the list is at is marked in the index.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    /**
     * The bubble stays this long after the finger lifts or after a letter tap.
     */
    private static final long BUBBLE_HIDE_DELAY_MS = 1000;

    private final TextView bubble;
    private final ImageView handle;
    private final RecyclerView alphabetView;
    private final Runnable hideBubble;
    private RecyclerView recyclerView;
    private List<AlphabetItem> alphabet;
    /**
     * True from an ACTION_DOWN in the handle's column until ACTION_UP or ACTION_CANCEL.
     */
    private boolean dragging;

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        LayoutInflater.from(context).inflate(R.layout.fast_scroller, this, true);
        bubble = findViewById(R.id.fastscroller_bubble);
        handle = findViewById(R.id.fastscroller_handle);
        alphabetView = findViewById(R.id.alphabet);
        alphabetView.setLayoutManager(new LinearLayoutManager(context));
        // A single Runnable instance, so removeCallbacks can cancel a pending hide.
        hideBubble = () -> bubble.setVisibility(INVISIBLE);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dragging) {
                    return;
                }
                // This is the scrollable distance. Content of 5000 px with 1000 px visible gives
                // 4000, so an offset of 1000 puts the handle at 0.25 of its travel; content that
                // fits gives 0, and the handle stays at the top.
                int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                setHandlePosition(range > 0 ? (float) rv.computeVerticalScrollOffset() / range : 0f);
                View first = rv.getChildCount() > 0 ? rv.getChildAt(0) : null;
                if (first != null) {
                    // getChildAdapterPosition can return -1 for a child being removed; letterAt
                    // then usually finds nothing, and markActive ignores null.
                    markActive(letterAt(rv.getChildAdapterPosition(first)));
                }
            }
        });
    }

    public void setUpAlphabet(List<AlphabetItem> alphabet) {
        this.alphabet = alphabet;
        alphabetView.setAdapter(new AlphabetAdapter());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch in the handle's column starts a drag.
                if (event.getX() < handle.getX() || event.getX() > handle.getX() + handle.getWidth()) {
                    // Returning false on ACTION_DOWN means this view receives none of the
                    // gesture's later events.
                    return false;
                }
                dragging = true;
                handle.setSelected(true);
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    scrollTo(event.getY());
                }
                // Moves are consumed only while a drag is running.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                handle.setSelected(false);
                // Hiding is scheduled here because showBubble does not schedule it while dragging.
                postDelayed(hideBubble, BUBBLE_HIDE_DELAY_MS);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Puts the handle at the touch and scrolls the list to the same share of its items.
     */
    private void scrollTo(float y) {
        // Without a list or adapter, the handle does not move either.
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int travel = getHeight() - handle.getHeight();
        // Centres the handle on the finger and clamps to [0, 1]: a height of 1000 with a 100 px
        // handle gives travel 900, and y = 500 gives (500 - 50) / 900 = 0.5.
        float proportion = travel > 0 ? Math.max(0f, Math.min(1f, (y - handle.getHeight() / 2f) / travel)) : 0f;
        setHandlePosition(proportion);
        int itemCount = recyclerView.getAdapter().getItemCount();
        // An empty list still moves the handle but scrolls nothing and shows no bubble.
        if (itemCount == 0) {
            return;
        }
        // Maps the share onto item indices: 0.5 of 200 items gives round(99.5) = 100.
        int target = Math.round(proportion * (itemCount - 1));
        scrollListTo(target);
        AlphabetItem letter = letterAt(target);
        markActive(letter);
        showBubble(letter);
    }

    private void setHandlePosition(float proportion) {
        float y = proportion * (getHeight() - handle.getHeight());
        handle.setY(y);
        // Centres the bubble on the handle without letting it rise above the top: a 40 px handle
        // at 0 with a 60 px bubble would give -10, which is clamped to 0.
        bubble.setY(Math.max(0f, y + (handle.getHeight() - bubble.getHeight()) / 2f));
    }

    private void scrollListTo(int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // scrollToPositionWithOffset puts the item at the top; other layout managers only make it
        // visible.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * @return the last letter whose first item is at or before the position, or null
     */
    private AlphabetItem letterAt(int position) {
        // The last match in list order wins, so the result is the letter containing the position
        // only when positions ascend.
        AlphabetItem found = null;
        if (alphabet != null) {
            for (AlphabetItem item : alphabet) {
                if (item.position <= position) {
                    found = item;
                }
            }
        }
        return found;
    }

    private void markActive(AlphabetItem active) {
        // An already active letter causes no rebinding, so most scroll events cost nothing here.
        if (alphabet == null || active == null || active.isActive) {
            return;
        }
        for (AlphabetItem item : alphabet) {
            // Leaves exactly one active letter, matched by identity.
            item.isActive = item == active;
        }
        if (alphabetView.getAdapter() != null) {
            alphabetView.getAdapter().notifyDataSetChanged();
        }
    }

    private void showBubble(AlphabetItem letter) {
        if (letter == null) {
            return;
        }
        // Cancels any earlier hide so it cannot hide the new letter too soon.
        removeCallbacks(hideBubble);
        bubble.setText(letter.word);
        bubble.setVisibility(VISIBLE);
        if (!dragging) {
            postDelayed(hideBubble, BUBBLE_HIDE_DELAY_MS);
        }
    }

    /**
     * Reads the outer alphabet field at bind time; setUpAlphabet installs a fresh adapter for each
     * new list.
     */
    private class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView word;

            Holder(View itemView) {
                super(itemView);
                word = itemView.findViewById(R.id.tv_word);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alphabet_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AlphabetItem item = alphabet.get(position);
            holder.word.setText(item.word);
            holder.word.setTextColor(ContextCompat.getColor(getContext(), item.isActive ? R.color.primary_color : R.color.dark_color));
            holder.word.setTypeface(null, item.isActive ? Typeface.BOLD : Typeface.NORMAL);
            holder.itemView.setOnClickListener(v -> {
                // The list's scroll listener then moves the handle.
                if (recyclerView != null) {
                    scrollListTo(item.position);
                }
                // Marking and the bubble happen even when no list is attached.
                markActive(item);
                showBubble(item);
            });
        }

        @Override
        public int getItemCount() {
            // With no alphabet set, the index is empty.
            return alphabet == null ? 0 : alphabet.size();
        }
    }
}
