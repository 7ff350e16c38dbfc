package com.melrovex.app.features.purchase.checkout.viewholders;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.checkout.listeners.OffersClickListener;
import com.melrovex.app.features.purchase.payment.model.Offer;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;

import java.util.List;

/**
 * Shows one or two offers side by side. Both views share one listener, which finds its offer
 * through the view tag.
 */
public class OffersViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.offer_text1)
    ProximaNovaTextViewBold offerText1;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.offer_text2)
    ProximaNovaTextViewBold offerText2;
    @BindView(R.id.container)
    LinearLayout container;
    private List<Offer> data;
    OffersClickListener listener;

    public OffersViewHolder(View itemView, OffersClickListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.listener = listener;

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOfferClicked((Offer) view.getTag());
            }
        };
        offerText1.setOnClickListener(onClickListener);
        offerText2.setOnClickListener(onClickListener);

    }

    /**
     * The list must hold at least one offer, or get(0) throws. Entries after the second are
     * ignored, so three offers show only the first two.
     */
    private void initViews() {
        offerText1.setText(Html.fromHtml(data.get(0).html));
        offerText1.setTag(data.get(0));
        // The container takes its background from the first offer alone.
        container.setBackgroundColor(data.get(0).backgroundColor);
        if (data.size() > 1) {
            offerText2.setText(Html.fromHtml(data.get(1).html));
            offerText2.setTag(data.get(1));
            divider.setVisibility(View.VISIBLE);
            offerText2.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            // With one offer, the second view keeps any earlier tag but is GONE, so it cannot be
            // clicked.
            offerText2.setVisibility(View.GONE);
        }

    }

    public void setData(List<Offer> data) {
        this.data = data;
        initViews();
    }
}
