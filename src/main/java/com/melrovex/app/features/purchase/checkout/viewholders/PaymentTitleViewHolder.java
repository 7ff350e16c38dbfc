package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;

public class PaymentTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)TextView title;

    String data;

    public PaymentTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * allCaps is set on every bind, so a recycled holder never keeps the previous title's casing.
     */
    public void setData(String data,boolean allCaps) {
        this.data = data;
        title.setText(data);
        title.setAllCaps(allCaps);
    }
}
