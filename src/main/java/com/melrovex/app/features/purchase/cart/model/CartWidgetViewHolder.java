/*
 * Shows one product widget row. The constructor finds the title and list views and gives the list
 * a horizontal layout manager. setData then writes the widget name and attaches a new
 * SimilarProductAdapter over the widget's products, passing on the listener received at
 * construction.
 */
package com.melrovex.app.features.purchase.cart.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.discovery.productDetail.adapter.SimilarProductAdapter;
import com.melrovex.app.features.purchase.payment.model.WidgetProductDataModel;

/**
 * A product widget row (widget_view_layout): the widget's name over a horizontal product list.
 */
public class CartWidgetViewHolder extends RecyclerView.ViewHolder {

    private final TextView widgetTitle;
    private final RecyclerView widgetList;
    private final SimilarProductListener listener;

    public CartWidgetViewHolder(View itemView, SimilarProductListener listener) {
        super(itemView);
        this.listener = listener;
        widgetTitle = itemView.findViewById(R.id.widgetTitle);
        widgetList = itemView.findViewById(R.id.widgetList);
        // Set once per holder; each later bind only swaps the adapter.
        widgetList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setData(WidgetProductDataModel data) {
        // A null model returns early and clears nothing, so the row keeps whatever it showed
        // before.
        if (data == null) {
            return;
        }
        widgetTitle.setText(data.widget_name);
        widgetList.setAdapter(new SimilarProductAdapter(itemView.getContext(), data.products, listener, data.widget_name, "Cart"));
    }
}
