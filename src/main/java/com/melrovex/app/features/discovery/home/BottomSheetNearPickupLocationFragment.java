/*
 * Builds a bottom sheet entirely in code. It reads the serialized hub list from its "data"
 * argument and adds one padded text row per hub, showing the hub's name and pickup address, to a
 * scrolling column. A tap on a row posts that hub on the default EventBus and dismisses the sheet.
 * Without arguments or a list, the sheet is empty.
 */
package com.melrovex.app.features.discovery.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melrovex.app.features.purchase.payment.model.pickup.PickupHubListDataMdodel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Lists the pickup hubs near the customer (argument "data"); the hub tapped is posted to the
 * checkout, which switches the quote to pickup there.
 */
public class BottomSheetNearPickupLocationFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // The cast to ArrayList fails if "data" holds another type; the element types are not
        // checked until a hub is read.
        ArrayList<PickupHubListDataMdodel> hubs = getArguments() != null
                ? (ArrayList<PickupHubListDataMdodel>) getArguments().getSerializable("data") : null;
        if (hubs != null) {
            // This is 16dp in pixels: a density of 2.0 gives 32 px on every side.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            for (PickupHubListDataMdodel hub : hubs) {
                TextView row = new TextView(inflater.getContext());
                row.setPadding(padding, padding, padding, padding);
                row.setText(hub.name + "\n" + hub.pickupAddress);
                row.setOnClickListener(v -> {
                    EventBus.getDefault().post(hub);
                    dismiss();
                });
                list.addView(row);
            }
        }
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(list);
        return scrollView;
    }
}
