package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.adapter.factory.WidgetHolder;

/** A label row of the home feed: a title the widget styles. */
public class ViewHolderLabel extends WidgetHolder {

    public TextView title;

    public ViewHolderLabel(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
    }
}
