/*
 * Holds a single title TextView. The background is chosen once per holder, at construction, and
 * setData only changes the text.
 */
package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;

/**
 * A section title row, on the background the list gives its titles.
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {

    private final TextView title;

    public TitleViewHolder(View itemView, int backgroundResource) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        // A value of 0 keeps the layout's own background.
        if (backgroundResource != 0) {
            itemView.setBackgroundResource(backgroundResource);
        }
    }

    public void setData(String text) {
        title.setText(text);
    }
}
