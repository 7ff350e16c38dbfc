/*
 * Feeds a RecyclerView from two lists: each Priority gets a text cell at the top, and whenever
 * transactionModes is non-null, one Spinner row follows that lists every mode. Tapping a cell
 * finds the priority currently marked selected and hands both to NetBankingAndWalletInteractions.
 * The spinner reports its picks through that same object as its item-selected listener.
 * setCurrentModeCode chooses which spinner entry shows on the next bind.
 */
package com.melrovex.app.features.purchase.payment.netbanking.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.features.purchase.payment.model.Priority;
import com.melrovex.app.features.purchase.payment.model.TransactionMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The net banking grid: one cell per bank shown first (view type 1), and, when there are other
 * banks, a spinner row of all of them. A tapped cell is reported with the one selected before.
 */
public class NetBankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int PRIORITY = 1;
    private static final int ALL_MODES = 2;

    private final Context context;
    private final List<Priority> priorities;
    private final List<TransactionMode> transactionModes;
    private final NetBankingAndWalletInteractions interactions;
    private String currentModeCode;

    public NetBankingAdapter(Context context, List<Priority> priorities, List<TransactionMode> transactionModes, NetBankingAndWalletInteractions interactions) {
        this.context = context;
        // A null priorities list becomes empty, so the adapter then shows only the spinner row;
        // transactionModes is kept as given and may be null.
        this.priorities = priorities == null ? new ArrayList<>() : priorities;
        this.transactionModes = transactionModes;
        this.interactions = interactions;
    }

    public void setCurrentModeCode(String currentModeCode) {
        this.currentModeCode = currentModeCode;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below priorities.size() are cells and the rest is the spinner: with three
        // priorities, positions 0 to 2 are cells and position 3 is the spinner.
        return position < priorities.size() ? PRIORITY : ALL_MODES;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The spinner row is a plain Spinner built in code, while cells use the platform
        // simple_list_item_1 layout, whose root is cast to TextView when binding.
        View view = viewType == PRIORITY
                ? LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
                : new Spinner(context);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == PRIORITY) {
            Priority priority = priorities.get(position);
            TextView cell = (TextView) holder.itemView;
            cell.setText(priority.displayName != null ? priority.displayName : priority.name);
            cell.setTypeface(null, priority.isSelected ? Typeface.BOLD : Typeface.NORMAL);
            // The scan keeps the last priority with isSelected set, or null if none is set; the
            // adapter itself never changes any isSelected flag.
            cell.setOnClickListener(v -> {
                Priority previous = null;
                for (Priority p : priorities) {
                    if (p.isSelected) {
                        previous = p;
                    }
                }
                interactions.onPayOptionSelected(previous, priority);
            });
        } else {
            Spinner spinner = (Spinner) holder.itemView;
            List<String> names = new ArrayList<>();
            // Index 0 is shown when no mode's code equals currentModeCode, including when
            // currentModeCode is null or was never set.
            int selected = 0;
            for (int i = 0; i < transactionModes.size(); i++) {
                TransactionMode mode = transactionModes.get(i);
                names.add(mode.displayName != null ? mode.displayName : mode.name);
                if (mode.code != null && mode.code.equals(currentModeCode)) {
                    selected = i;
                }
            }
            spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names));
            spinner.setSelection(selected, false);
            spinner.setOnItemSelectedListener(interactions);
        }
    }

    @Override
    public int getItemCount() {
        // The spinner row counts whenever transactionModes is non-null, even if it is empty: two
        // priorities and an empty mode list give three items.
        return priorities.size() + (transactionModes != null ? 1 : 0);
    }
}
