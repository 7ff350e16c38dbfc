package com.melrovex.app.features.oba.ui.earning.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.oba.ui.earning.model.Earnings;

import java.util.ArrayList;

/**
 * Outer list with one row per Earnings entry. Each row holds a date and a nested list of that
 * entry's products.
 */
public class MyEarningAdapter extends RecyclerView.Adapter<MyEarningAdapter.MyViewHolder>  {

    private ArrayList<Earnings> dataSet;
    private MyEarningProductAdapter.OnItemClickListener mListener;

    public  MyEarningAdapter (ArrayList<Earnings> data, MyEarningProductAdapter.OnItemClickListener context) {
        // The list passed in is kept by reference, so rows the activity adds appear after
        // notifyDataSetChanged.
        dataSet = data;
        mListener = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_earning_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {
        TextView mtxtDate = holder.txtDate;

        RecyclerView mearningList = holder.earningList;


        try {

            // If an entry fails while binding, the exception is only printed, and the row keeps
            // whatever was set before the failure.
            mtxtDate.setText("" + dataSet.get(listPosition).getDate());

            ArrayList<Product> product=new ArrayList<>();
            product=dataSet.get(listPosition).getProducts();

            // A new product adapter is created on every bind, so a recycled row never shows the
            // previous entry's products.
            MyEarningProductAdapter adapter = new MyEarningProductAdapter(product,mListener);
            mearningList.setAdapter(adapter);

            // A span count of 1 lays the products out in a single column.
            GridLayoutManager mLayoutManager = new GridLayoutManager(mearningList.getContext(), 1);
            mearningList.setLayoutManager(mLayoutManager);

        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate;
        RecyclerView earningList;



        public MyViewHolder(View itemView) {
            super(itemView);

            txtDate = itemView.findViewById(R.id.txtDate);
            earningList=itemView.findViewById(R.id.earningList);
        }
    }


}
