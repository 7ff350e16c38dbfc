/*
 * Binds each address in the given list to one chip row and hands taps back to the caller's
 * listener, which receives the tapped view and the row's current position.
 */
package com.melrovex.app.features.account.myaccount.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;

import java.util.ArrayList;

/**
 * The customer's saved addresses as chips; a tap reports the chip's position.
 */
public class AddressInChatAdapter extends RecyclerView.Adapter<AddressInChatAdapter.ChipHolder> {

    private final ArrayList<Address> addresses;
    private final RecyclerViewChipClickListen listener;

    public AddressInChatAdapter(ArrayList<Address> addresses, RecyclerViewChipClickListen listener) {
        this.addresses = addresses;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder casts the inflated root to TextView, so row_address_chip's root view must be
        // a TextView or creating a row fails with a ClassCastException.
        return new ChipHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_address_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChipHolder holder, int position) {
        Address address = addresses.get(position);
        // Joins first and last name, street and city; string concatenation shows a null field as
        // the word null.
        holder.chip.setText(address.firstname + " " + address.lastname + ", " + address.street + ", " + address.city);
        // The position is read at click time rather than taken from position, so it follows rows
        // that moved after binding.
        holder.chip.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    static class ChipHolder extends RecyclerView.ViewHolder {
        final TextView chip;

        ChipHolder(View itemView) {
            super(itemView);
            chip = (TextView) itemView;
        }
    }
}
