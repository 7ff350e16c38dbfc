package com.melrovex.app.features.account.myaccount.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.ResellerPaymentDetailslList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists payout entries, one item_order_recyc_part row each. onCreateViewHolder only ever builds
 * OrderViewHolder.
 */
public class MyPaymentsAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<ResellerPaymentDetailslList> listData_order;

    /**
     * The list is kept by reference. addPaymentDetails appends into it, so the caller's list grows
     * as well.
     */
    public MyPaymentsAdapters(Context mContext, ArrayList<ResellerPaymentDetailslList> listData_orderPr) {
        this.mContext = mContext;
        this.listData_order = listData_orderPr;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_recyc_part, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.d("MyPaymentsAdapters===>", "OrderViewHolder");
        // Every holder comes from onCreateViewHolder as an OrderViewHolder, so this cast holds for
        // every row.
        final OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        ResellerPaymentDetailslList orderPagedData = listData_order.get(position);
        orderViewHolder.text_order_id.setText(orderPagedData.orderId);
        orderViewHolder.order_date.setText(orderPagedData.orderDate);
        orderViewHolder.orderItem_id.setText(orderPagedData.orderItemId);
        orderViewHolder.txt_productName.setText(orderPagedData.productName);
        orderViewHolder.txt_status.setText(orderPagedData.payoutStatus);
        orderViewHolder.txt_bankUTR.setText(orderPagedData.bankRef);
        orderViewHolder.txt_amountNo.setText(orderPagedData.amount);


        // Picasso loads in the background. Calling into() again on a recycled ImageView replaces
        // that view's earlier request, so a slow image does not land on the wrong row.
        Picasso.get().load(orderPagedData.image)
                .into(orderViewHolder.product_img);
    }

    @Override
    public int getItemCount() {
        return listData_order.size();
    }

    /**
     * Appends to the rows already shown and redraws the whole list.
     */
    public void addPaymentDetails(ArrayList<ResellerPaymentDetailslList> list){
        listData_order.addAll(list);
        notifyDataSetChanged();
    }

    // ViewHolder for a single payment entry
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView order_date;
        public AppCompatTextView text_order_id,orderItem_id,txt_productName,txt_status,txt_bankUTR,txt_amountNo;
        public ImageView product_img;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            order_date=(TextView)itemView.findViewById(R.id.order_date);
            orderItem_id=(AppCompatTextView) itemView.findViewById(R.id.orderItem_id);
            txt_productName=(AppCompatTextView) itemView.findViewById(R.id.txt_productName);
            txt_amountNo=(AppCompatTextView) itemView.findViewById(R.id.txt_amountNo);
            txt_status=(AppCompatTextView) itemView.findViewById(R.id.txt_status);
            txt_bankUTR=(AppCompatTextView) itemView.findViewById(R.id.txt_bankUTR);
            text_order_id = (AppCompatTextView)itemView.findViewById(R.id.text_order_id);

            product_img = (ImageView) itemView.findViewById(R.id.product_img);
        }
    }
}
