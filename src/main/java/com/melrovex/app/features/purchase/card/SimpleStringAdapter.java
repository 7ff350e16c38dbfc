package com.melrovex.app.features.purchase.card;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows a list of strings in a spinner, one row layout for each.
 */
public class SimpleStringAdapter extends ArrayAdapter<String> {

    public SimpleStringAdapter(Context context, int layoutRes, List<String> items) {
        super(context, layoutRes, items);
    }
}
