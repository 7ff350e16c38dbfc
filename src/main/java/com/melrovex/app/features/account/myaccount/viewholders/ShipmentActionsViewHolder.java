package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.listeners.OrdersListListener;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.ShipmentWrapper;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Row for a shipment's actions; its bottom gap depends on the wrapper's isInlined flag.
 */
public class ShipmentActionsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.track)TextView track;
    @BindView(R.id.cancel) TextView cancel;
    @BindView(R.id.recieved_package) ProximaNovaTextViewRegular recievedPackage;
    @BindView(R.id.initiate_return) ProximaNovaTextViewBold initiateReturn;
    @BindView(R.id.shipment_recieved_part) LinearLayout shipmentRecievedPart;
    @BindView(R.id.content) LinearLayout content;
    @BindView(R.id.cancellation_subtext) ProximaNovaTextViewRegular cancellationSubtext;
    @BindView(R.id.action_button_container) View actionButtonContainer;

    View.OnClickListener trackListener;
    View.OnClickListener editListener;
    View.OnClickListener cancellationListener;
    Shipment data;
    View container;
    Order order;

    public ShipmentActionsViewHolder(View itemView, final OrdersListListener ordersListListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        container = itemView;
    }

    public void setData(ShipmentWrapper shipmentWrapper) {
        // The wrapper must be non-null; shipment and order are taken from it as given.
        this.data = shipmentWrapper.shipment;
        this.order = shipmentWrapper.order;
        // Inlined gives 0, otherwise 12dp converted to pixels; assigning in both cases clears a
        // gap left by a recycled row.
        int bottomMargin = shipmentWrapper.isInlined? 0 : (int) container.getContext().getResources().getDimension(R.dimen.dimen_12dp);
        ((RecyclerView.LayoutParams)container.getLayoutParams()).bottomMargin = bottomMargin;
        initViews();
    }

    private void initViews() {
        // Hidden whatever the shipment holds; no path in this class makes content visible.
        content.setVisibility(View.GONE);
    }
}
