/*
 * Fills a row from a TitleAndIcon model. setData writes the text, visibility, tint and background
 * of every view on each call, so a recycled row keeps nothing visible from its previous item.
 */
package com.melrovex.app.features.account.myaccount.viewholders;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.TitleAndIcon;

/**
 * A row with an icon beside a title and a message, on a coloured background.
 */
public class TitleAndIconHolder extends RecyclerView.ViewHolder {

    private final ImageView icon;
    private final TextView title;
    private final TextView message;

    public TitleAndIconHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.icon);
        title = itemView.findViewById(R.id.title);
        message = itemView.findViewById(R.id.message);
    }

    public void setData(TitleAndIcon data) {
        title.setText(data.title);
        title.setVisibility(data.shouldShowTitle ? View.VISIBLE : View.GONE);
        message.setText(data.message);
        message.setVisibility(data.shouldShowMessage ? View.VISIBLE : View.GONE);
        // An icon of 0 means none: the old image is left in place, but the view is hidden below.
        if (data.icon != 0) {
            icon.setImageResource(data.icon);
        }
        icon.setVisibility(data.icon != 0 ? View.VISIBLE : View.GONE);
        // A tint of 0 clears any tint left by an earlier item rather than tinting with
        // transparent.
        ImageViewCompat.setImageTintList(icon, data.tintColor != 0 ? ColorStateList.valueOf(data.tintColor) : null);
        // The colour is applied as given, so a background of 0 gives a transparent row.
        itemView.setBackgroundColor(data.background);
    }
}
