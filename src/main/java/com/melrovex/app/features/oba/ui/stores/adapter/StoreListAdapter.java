/*
 * Binds one list_item_store row per Store in the list it is given. Each bind attaches fresh click
 * listeners that capture that row's Store, so taps report the store currently shown even after the
 * row is recycled. The address tap goes to parseLatLong, and a tap elsewhere on the card goes to
 * onStoreClick.
 */
package com.melrovex.app.features.oba.ui.stores.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.stores.Store;

import java.util.ArrayList;

/**
 * Store cards: name, address, days and hours. A tap on the address asks for directions, a tap on
 * the card opens the store.
 */
public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.MyViewHolder> {

    /**
     * The list is kept by reference, so changes the caller makes show after a notify call, and
     * getItemCount follows its size.
     */
    private final ArrayList<Store> dataSet;
    private final String from;
    private final onAddressClick mListener;

    public StoreListAdapter(ArrayList<Store> data, String from, onAddressClick listener) {
        dataSet = data;
        this.from = from;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_store, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int listPosition) {
        // The Store is read once per bind and captured by both listeners below.
        Store store = dataSet.get(listPosition);
        holder.txtName.setText(store.name);
        holder.txtAddress.setText(store.address);
        // Days and hours are joined by one space; a null field prints as "null".
        holder.txtTime.setText(store.opendays + " " + store.opentime);
        // The address view has its own listener, so its tap is consumed there and does not reach
        // the card's listener.
        holder.txtAddress.setOnClickListener(v -> mListener.parseLatLong(store));
        holder.itemView.setOnClickListener(v -> mListener.onStoreClick(store));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Both callbacks receive the Store of the tapped row.
     */
    public interface onAddressClick {
        void parseLatLong(Store store);

        void onStoreClick(Store store);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtAddress;
        TextView txtTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtAddress = itemView.findViewById(R.id.txtAddress);
            txtTime = itemView.findViewById(R.id.txtTime);
        }
    }
}
