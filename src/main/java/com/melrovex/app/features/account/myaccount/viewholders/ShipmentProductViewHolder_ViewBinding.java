package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

public class ShipmentProductViewHolder_ViewBinding implements Unbinder {
    private ShipmentProductViewHolder target;

    @UiThread
    public ShipmentProductViewHolder_ViewBinding(ShipmentProductViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or of another type, so the layout must
        // contain every id below.
        target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", AppCompatImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.expectedDelivery = Utils.findRequiredViewAsType(source, R.id.expected_delivery, "field 'expectedDelivery'", TextView.class);
        target.priceAndQty = Utils.findRequiredViewAsType(source, R.id.price_and_qty, "field 'priceAndQty'", ProximaNovaTextViewRegular.class);
        target.track = Utils.findRequiredViewAsType(source, R.id.track, "field 'track'", TextView.class);
        target.dispute_section = Utils.findRequiredViewAsType(source, R.id.dispute_section, "field 'dispute_section'", LinearLayout.class);
        target.raise_dispute = Utils.findRequiredViewAsType(source, R.id.raise_dispute, "field 'raise_dispute'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.a_container = Utils.findRequiredViewAsType(source, R.id.a_container, "field 'a_container'", LinearLayout.class);
        target.recievedPackage = Utils.findRequiredViewAsType(source, R.id.recieved_package, "field 'recievedPackage'", ProximaNovaTextViewRegular.class);
        target.initiateReturn = Utils.findRequiredViewAsType(source, R.id.initiate_return, "field 'initiateReturn'", TextView.class);
        target.shipmentRecievedPart = Utils.findRequiredViewAsType(source, R.id.shipment_recieved_part, "field 'shipmentRecievedPart'", LinearLayout.class);
        // Bound as a plain View, so any view type works for this id.
        target.actionButtonContainer = Utils.findRequiredView(source, R.id.action_button_container, "field 'actionButtonContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ShipmentProductViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImage = null;
        target.productName = null;
        target.expectedDelivery = null;
        target.priceAndQty = null;
        target.track = null;
        target.dispute_section = null;
        target.raise_dispute = null;
        target.cancel = null;
        target.a_container = null;
        target.recievedPackage = null;
        target.initiateReturn = null;
        target.shipmentRecievedPart = null;
        target.actionButtonContainer = null;
    }
}
