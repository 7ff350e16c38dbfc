package com.melrovex.app.features.discovery.home.adapter.factory;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base RecyclerView holder; build does nothing unless a subclass overrides it.
 */
public class WidgetHolder extends RecyclerView.ViewHolder implements IWidgetHolder {

    public WidgetHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void build() {
    }
}
