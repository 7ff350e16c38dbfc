package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.stores.Store;

/**
 * Store row shown as the pickup point. Views are found by id directly, so an id missing from the
 * layout leaves that field null.
 */
public class PickupViewholder extends RecyclerView.ViewHolder {

    ImageView image, imgAddress, bootom_line, bootom_line_full;
    RelativeLayout layItem, layAddress;
    TextView txtOpenWeek, name, txtOpentime, txtAddress, txtCall;
    FrameLayout navigate;
    CardView container;
    LinearLayout layCall;
    TextView txtPickupTitle;
    RelativeLayout pickup_back;

    public PickupViewholder(@NonNull View view) {
        super(view);
        image = view.findViewById(R.id.image);
        layItem = view.findViewById(R.id.layItem);
        txtOpenWeek = view.findViewById(R.id.txtOpenWeek);
        name = view.findViewById(R.id.name);
        txtOpentime = view.findViewById(R.id.txtOpentime);
        txtAddress = view.findViewById(R.id.txtAddress);
        txtCall = view.findViewById(R.id.txtCall);
        layAddress = view.findViewById(R.id.layAddress);
        imgAddress = view.findViewById(R.id.imgAddress);
        bootom_line = view.findViewById(R.id.bootom_line);
        bootom_line_full = view.findViewById(R.id.bootom_line_full);
        layCall = view.findViewById(R.id.layCall);
        container = view.findViewById(R.id.container);
        navigate = view.findViewById(R.id.navigate);
        txtPickupTitle = view.findViewById(R.id.txtPickupTitle);
        pickup_back = view.findViewById(R.id.pickup_back);
    }

    /**
     * Fixes the row's look for pickup. It hides navigation, the image and the short divider, shows
     * the full divider and the title, and uses the dotted background.
     */
    public void setData(Store store) {
        try {

            name.setText(store.name);
            txtAddress.setText(store.address);
            navigate.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            bootom_line.setVisibility(View.GONE);
            bootom_line_full.setVisibility(View.VISIBLE);
            txtPickupTitle.setVisibility(View.VISIBLE);
            txtAddress.setText(store.address);
            pickup_back.setBackground(ContextCompat.getDrawable(pickup_back.getContext(), R.drawable.dotted_blue_back));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
