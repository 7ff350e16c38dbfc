package com.melrovex.app.features.account.myaccount.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.listeners.OrdersListListener;
import com.melrovex.app.features.account.myaccount.models.Order;

/**
 * Single-button row. The button with id track opens address editing for the bound order.
 */
public class SingleActionsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.track)
    TextView track;

    View.OnClickListener trackListener;

    View container;

    Order order;

    public SingleActionsViewHolder(View container, OrdersListListener ordersListListener) {
        super(container);
        ButterKnife.bind(this, container);
        this.container = container;
        // The order is read at click time and is null until setData runs.
        trackListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordersListListener.onAddressEdit(order);
            }
        };
        track.setOnClickListener(trackListener);
    }

    public void setData(Order order) {
        this.order = order;
        initViews();
    }

    private void initViews() {
        final Context context = track.getContext();
        track.setVisibility(View.VISIBLE);
        // Reassigned on every bind, so the button keeps this handler across recycling.
        track.setOnClickListener(trackListener);

    }


}
