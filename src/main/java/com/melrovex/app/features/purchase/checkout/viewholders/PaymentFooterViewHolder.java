package com.melrovex.app.features.purchase.checkout.viewholders;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.networking.ImageLoaderHelper;

/**
 * Footer row of the payment screen.
 */
public class PaymentFooterViewHolder extends RecyclerView.ViewHolder {

    private ImageLoaderHelper imageLoaderHelper;

    @BindView(R.id.textviewOver50OrdersPlaced)
    ProximaNovaTextViewRegular textviewOver50OrdersPlaced;

    public PaymentFooterViewHolder(View itemView, ImageLoaderHelper imageLoaderHelper) {
        super(itemView);
        this.imageLoaderHelper = imageLoaderHelper;
        // Binding comes before initView, which styles the bound text view.
        ButterKnife.bind(this, itemView);
        initView();
    }
    private void initView(){
        // A null typeface with ITALIC makes the platform use its default family in italic.
        textviewOver50OrdersPlaced.setTypeface(null, Typeface.ITALIC);
    }
}
