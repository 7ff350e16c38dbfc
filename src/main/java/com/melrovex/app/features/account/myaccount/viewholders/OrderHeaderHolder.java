package com.melrovex.app.features.account.myaccount.viewholders;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.listeners.OrdersListListener;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

public class OrderHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.order_id)ProximaNovaTextViewBold orderId;
    @BindView(R.id.view_details)ProximaNovaTextViewRegular viewDetails;

    private Order data;

    public OrderHeaderHolder(View itemView, boolean hideViewDetails, final OrdersListListener ordersListListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // When hidden, no listener is attached, so ordersListListener is only used when details
        // are shown.
        if (hideViewDetails) {
            viewDetails.setVisibility(View.GONE);
        } else {
            viewDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the order from the latest setData, read at tap time.
                    ordersListListener.onViewDetailsClicked(data);
                }
            });
        }
    }


    public void setData(Order data) {
        this.data = data;
        initViews();
    }

    private void initViews() {
        final Context context = orderId.getContext();

        // Every bind overwrites the stored place id, so it holds the order id of the header bound
        // last, not necessarily one on screen.
        PreferenceManager.getInstance(orderId.getContext()).setPlaceID(data.getOrderId());
        Log.d("initViews==>", PreferenceManager.getInstance(orderId.getContext()).getPlaceID());

        orderId.setText(context.getString(R.string.myaccount_shipment_order_id, data.getOrderId()));
    }
}
