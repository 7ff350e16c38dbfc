package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.checkout.listeners.PaymentSuccessInteractions;
import com.melrovex.app.features.purchase.payment.model.OrderSuccessSummary;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Order summary row after payment. It collapses to a header with item count, or expands and hides
 * the total line.
 */
public class OrderSuccessDetailsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.order_details_header)
    ProximaNovaTextViewRegular orderDetailsHeader;
    @BindView(R.id.view_details)
    ProximaNovaTextViewRegular viewDetails;
    @BindView(R.id.border_stroked)
    View border;
    @BindView(R.id.number_of_items)
    ProximaNovaTextViewRegular numberOfItems;
    @BindView(R.id.total)
    ProximaNovaTextViewRegular total;
    @BindView(R.id.total_value)
    ProximaNovaTextViewRegular totalValue;
    @BindView(R.id.paymentOption)
    LinearLayout paymentOption;
    OrderSuccessSummary data;

    public OrderSuccessDetailsViewHolder(View itemView, final PaymentSuccessInteractions listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This passes the currently bound summary, so expanding or collapsing always acts
                // on the latest bind.
                listener.onExpandedCollapseItemClicked(data);
            }
        });
    }

    public void setData(OrderSuccessSummary data) {
        this.data = data;
        initViews();
    }

    private void initViews() {
        // The total is turned into text by string concatenation, so whatever data.total's string
        // form gives is shown inside the formatted string.
        totalValue.setText(totalValue.getContext().getString(R.string.checkout_order_success_payment_mode_total_price, "" + data.total));
        viewDetails.setText(data.isExpanded ? R.string.checkout_order_success_hide_details : R.string.checkout_order_success_view_details);
        // When expanded, the border, the total label and the total value are hidden together.
        border.setVisibility(data.isExpanded ? View.GONE : View.VISIBLE);
        total.setVisibility(data.isExpanded ? View.GONE : View.VISIBLE);
        totalValue.setVisibility(data.isExpanded ? View.GONE : View.VISIBLE);
        // The plural suffix is added only when orderCount is above 1: 1 item gets none, 3 items
        // get the suffix, and 0 also gets none.
        numberOfItems.setText(numberOfItems.getContext().getString(R.string.checkout_order_success_order_items, data.orderCount, data.orderCount > 1 ? numberOfItems.getContext().getString(R.string.suffix_multiple_s) : ""));
    }
}
