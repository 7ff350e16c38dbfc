package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Connects each annotated field of ShipmentHeaderViewHolder to its view in the row layout, and
 * clears those fields again on unbind.
 */
public class ShipmentHeaderViewHolder_ViewBinding implements Unbinder {
  private ShipmentHeaderViewHolder target;

  /**
   * Each lookup is required, so a layout missing any of these ids or holding a view of another
   * type fails here rather than leaving a null field.
   */
  @UiThread
  public ShipmentHeaderViewHolder_ViewBinding(ShipmentHeaderViewHolder target, View source) {
    this.target = target;

    target.addCourierButton = Utils.findRequiredViewAsType(source, R.id.add_courier_detail, "field 'addCourierButton'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", ProximaNovaTextViewBold.class);
    target.nextSteps = Utils.findRequiredViewAsType(source, R.id.next_steps, "field 'nextSteps'", ProximaNovaTextViewRegular.class);
    target.shipmentSummary = Utils.findRequiredViewAsType(source, R.id.shipment_summary, "field 'shipmentSummary'", TextView.class);
    target.latestUpdateSummary = Utils.findRequiredViewAsType(source, R.id.latest_update_summary, "field 'latestUpdateSummary'", ProximaNovaTextViewRegular.class);
    target.statusIcon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'statusIcon1'", ImageView.class);
    target.statusIcon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'statusIcon2'", ImageView.class);
    target.statusIcon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'statusIcon3'", ImageView.class);
    target.information_back = Utils.findRequiredViewAsType(source, R.id.information_back, "field 'information_back'", LinearLayout.class);
    target.information_text = Utils.findRequiredViewAsType(source, R.id.information_text, "field 'information_text'", TextView.class);
    target.statusText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'statusText1'", ProximaNovaTextViewRegular.class);
    target.statusText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'statusText2'", ProximaNovaTextViewRegular.class);
    target.statusText3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'statusText3'", ProximaNovaTextViewRegular.class);
    target.orderStatePending = Utils.findRequiredViewAsType(source, R.id.order_state_pending, "field 'orderStatePending'", TextView.class);
    // Connectors, the header container and the separator are only treated as plain View, so any
    // view type works for them.
    target.connector1 = Utils.findRequiredView(source, R.id.tristate_connector1, "field 'connector1'");
    target.connector2 = Utils.findRequiredView(source, R.id.tristate_connector2, "field 'connector2'");
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.tristate_container, "field 'statusContainer'", LinearLayout.class);
    target.shipmentheadContainer = Utils.findRequiredView(source, R.id.shipmentHeaderContainer, "field 'shipmentheadContainer'");
    target.shipmentHeadSeparator = Utils.findRequiredView(source, R.id.shipmentHeadSeparator, "field 'shipmentHeadSeparator'");
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.arrowRight, "field 'arrowRight'", ImageView.class);
    target.arrowBack = Utils.findRequiredViewAsType(source, R.id.arrowBack, "field 'arrowBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentHeaderViewHolder target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a failure part-way through still counts as unbound. Clearing
    // each field releases the views held by the holder.
    this.target = null;

    target.addCourierButton = null;
    target.orderState = null;
    target.nextSteps = null;
    target.shipmentSummary = null;
    target.latestUpdateSummary = null;
    target.statusIcon1 = null;
    target.statusIcon2 = null;
    target.statusIcon3 = null;
    target.information_back = null;
    target.information_text = null;
    target.statusText1 = null;
    target.statusText2 = null;
    target.statusText3 = null;
    target.orderStatePending = null;
    target.connector1 = null;
    target.connector2 = null;
    target.statusContainer = null;
    target.shipmentheadContainer = null;
    target.shipmentHeadSeparator = null;
    target.arrowRight = null;
    target.arrowBack = null;
  }
}
