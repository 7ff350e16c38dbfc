package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

public class ShipmentActionsViewHolder_ViewBinding implements Unbinder {
  private ShipmentActionsViewHolder target;

  @UiThread
  public ShipmentActionsViewHolder_ViewBinding(ShipmentActionsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, so the layout must supply all
    // eight views with these classes.
    target.track = Utils.findRequiredViewAsType(source, R.id.track, "field 'track'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    // The ids keep the layout's spelling; renaming a field only changes the message string, not
    // which view is found.
    target.recievedPackage = Utils.findRequiredViewAsType(source, R.id.recieved_package, "field 'recievedPackage'", ProximaNovaTextViewRegular.class);
    target.initiateReturn = Utils.findRequiredViewAsType(source, R.id.initiate_return, "field 'initiateReturn'", ProximaNovaTextViewBold.class);
    // shipmentRecievedPart and content must be LinearLayouts; actionButtonContainer may be any
    // View.
    target.shipmentRecievedPart = Utils.findRequiredViewAsType(source, R.id.shipment_recieved_part, "field 'shipmentRecievedPart'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.cancellationSubtext = Utils.findRequiredViewAsType(source, R.id.cancellation_subtext, "field 'cancellationSubtext'", ProximaNovaTextViewRegular.class);
    target.actionButtonContainer = Utils.findRequiredView(source, R.id.action_button_container, "field 'actionButtonContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentActionsViewHolder target = this.target;
    // unbind runs once; a second call throws, and after the first all eight fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.track = null;
    target.cancel = null;
    target.recievedPackage = null;
    target.initiateReturn = null;
    target.shipmentRecievedPart = null;
    target.content = null;
    target.cancellationSubtext = null;
    target.actionButtonContainer = null;
  }
}
