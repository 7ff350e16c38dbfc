/*
 * Binds the reason row each time setData runs. It rebuilds the spinner's adapter from the shipment
 * held in the row's data, replaces the selection listener and shows or hides the photo. Each
 * selection becomes an event for the CancellationListener passed to the constructor.
 */
package com.melrovex.app.features.account.myaccount.viewholders;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.CancellationAdapter;
import com.melrovex.app.features.account.myaccount.models.CancellationReason;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;

import java.util.ArrayList;

/**
 * The reason row of a cancellation: a spinner of the shipment's reasons, and the photo the
 * customer attached, if any. A picked reason goes to the listener as a reason-row event holding
 * the CancellationReason.
 */
public class TitleAndSpinnerViewHolder extends RecyclerView.ViewHolder {

    private final Spinner spinner;
    private final ImageView uploadedImage;
    /**
     * May be null; selections are then ignored.
     */
    private final CancellationListener cancellationListener;

    public TitleAndSpinnerViewHolder(View itemView, CancellationListener cancellationListener) {
        super(itemView);
        this.cancellationListener = cancellationListener;
        spinner = itemView.findViewById(R.id.spinner);
        uploadedImage = itemView.findViewById(R.id.uploaded_image);
    }

    public void setData(GenericWrapperCartAdapterModel<String, String> data, String imageUploaded, Bitmap bitmap) {
        // The row's data is the shipment whose reasons are offered.
        Object shipment = ((GenericWrapperCartAdapterModel) data).getData();
        // Data that is not a Shipment, or a shipment without reasons, falls back to an empty list,
        // so the spinner still gets an adapter.
        ArrayList<CancellationReason> reasons = shipment instanceof Shipment && ((Shipment) shipment).getCancellationReasons() != null
                ? ((Shipment) shipment).getCancellationReasons() : new ArrayList<>();
        // A new adapter and listener are set on every bind, so a recycled row does not offer
        // another shipment's reasons.
        CancellationAdapter adapter = new CancellationAdapter(itemView.getContext(), R.layout.row_title, reasons);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "select a reason" prompt until the customer picks one.
                if (position == 0 || cancellationListener == null) {
                    return;
                }
                GenericWrapperCartAdapterModel event = new GenericWrapperCartAdapterModel(OrderAdapterModel.SPINNER);
                // Spinner positions run one ahead of the reasons list because of the prompt:
                // position 3 sends reasons.get(2).
                event.setData(reasons.get(position - 1));
                cancellationListener.handleEvent(event);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The photo view shows only when a bitmap is given. A null bitmap hides it and leaves any
        // old image in place.
        uploadedImage.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
        if (bitmap != null) {
            uploadedImage.setImageBitmap(bitmap);
        }
    }
}
