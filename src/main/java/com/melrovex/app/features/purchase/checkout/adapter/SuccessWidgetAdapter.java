package com.melrovex.app.features.purchase.checkout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.purchase.cart.model.CartWidgetViewHolder;
import com.melrovex.app.features.purchase.cart.model.CommonWidgets;

import java.util.List;

/**
 * Shows one widget row per CommonWidgets entry, and all rows use the same layout.
 */
public class SuccessWidgetAdapter extends RecyclerView.Adapter<CartWidgetViewHolder> {
    private Context mContext;
    SimilarProductListener similarProductListener;
    private List<CommonWidgets> list;

    public SuccessWidgetAdapter(Context context, List<CommonWidgets> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Set this before any rows are created. The listener is handed to each holder only when the
     * holder is created, so holders that already exist keep the earlier value.
     */
    public void setSimilarProductListener(SimilarProductListener similarProductListener) {
        this.similarProductListener = similarProductListener;
    }

    @NonNull
    @Override
    public CartWidgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_view_layout, parent, false);
        return new CartWidgetViewHolder(view, similarProductListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CartWidgetViewHolder holder, int position) {
        CommonWidgets widget = list.get(position);
        // The holder receives only the widget's getD() payload.
        holder.setData(widget.getD());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
