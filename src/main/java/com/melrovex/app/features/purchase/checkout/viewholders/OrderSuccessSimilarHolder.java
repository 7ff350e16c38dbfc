package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.discovery.productDetail.adapter.SimilarProductAdapter;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;

import java.util.List;

/**
 * Row holding a horizontal list of similar products on the payment-success screen.
 */
public class OrderSuccessSimilarHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.similarList)
    RecyclerView similarList;
    List<ProductCore> data;
    SimilarProductListener listener;

    public OrderSuccessSimilarHolder(View itemView, SimilarProductListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        // Horizontal and not reversed, so items run left to right.
        similarList.setLayoutManager(new LinearLayoutManager(similarList.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Each call builds a new adapter for the given list instead of updating the existing one.
     */
    public void setData(List<ProductCore> data) {
        this.data = data;
        initViews();
    }

    private void initViews() {
        SimilarProductAdapter similarProductAdapter = new SimilarProductAdapter(similarList.getContext(), data, listener, "Customer Also Bought", "PaymentSuccess");
        // Border drawing is switched on before the adapter is attached to the list.
        similarProductAdapter.setShouldDrawBorder(true);
        similarList.setAdapter(similarProductAdapter);

    }
}
