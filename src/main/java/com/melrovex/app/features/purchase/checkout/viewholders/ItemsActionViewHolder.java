package com.melrovex.app.features.purchase.checkout.viewholders;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.checkout.listeners.CheckoutInteractions;
import com.melrovex.app.features.purchase.payment.model.ItemsAction;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Row showing a title plus an optional action link from an ItemsAction.
 */
public class ItemsActionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_title)
    ProximaNovaTextViewRegular itemTitle;
    @BindView(R.id.item_action)
    ProximaNovaTextViewRegular itemAction;
    private ItemsAction data;
    CheckoutInteractions checkoutInteractions;

    public ItemsActionViewHolder(View itemView, CheckoutInteractions checkoutInteractions) {
        super(itemView);
        this.checkoutInteractions = checkoutInteractions;
        ButterKnife.bind(this, itemView);
        itemAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This passes whatever setData last stored, or null if a click comes before the
                // first bind.
                checkoutInteractions.itemsActionCalled(data);
            }
        });
    }

    public void setData(ItemsAction data) {
        this.data = data;
        initViews();
    }

    private void initViews() {
        itemTitle.setText(Html.fromHtml(data.title));
        // textColor and actionTextColor go to setTextColor(int), so they must be ARGB color ints,
        // not resource ids.
        itemTitle.setTextColor(data.textColor);
        itemAction.setTextColor(data.actionTextColor);
        // GONE also removes the action's space from the layout, not just its drawing.
        itemAction.setVisibility(data.shouldShowAction ? View.VISIBLE : View.GONE);
        itemAction.setText(data.actionTitle);

    }
}
