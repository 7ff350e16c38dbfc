package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Binds the seven header views onto the holder's fields and clears them on unbind.
 */
public class OrderSuccessHeaderViewHolder_ViewBinding implements Unbinder {
  private OrderSuccessHeaderViewHolder target;

  @UiThread
  public OrderSuccessHeaderViewHolder_ViewBinding(OrderSuccessHeaderViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws at bind time, with the field name in the message.
    target.orderStatusImage = Utils.findRequiredViewAsType(source, R.id.order_status_image, "field 'orderStatusImage'", ImageView.class);
    target.orderThankYou = Utils.findRequiredViewAsType(source, R.id.order_thank_you, "field 'orderThankYou'", ProximaNovaTextViewBold.class);
    target.orderNumberConfirmation = Utils.findRequiredViewAsType(source, R.id.order_number_confirmation, "field 'orderNumberConfirmation'", ProximaNovaTextViewRegular.class);
    target.expectedDate = Utils.findRequiredViewAsType(source, R.id.expected_date, "field 'expectedDate'", ProximaNovaTextViewBold.class);
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'paymentMode'", ProximaNovaTextViewBold.class);
    target.trackOrder = Utils.findRequiredViewAsType(source, R.id.track_order, "field 'trackOrder'", MelrovexButton.class);
    target.assistanceText = Utils.findRequiredViewAsType(source, R.id.assistance_text, "field 'assistanceText'", ProximaNovaTextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessHeaderViewHolder target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the holder no longer references the views after unbind.
    target.orderStatusImage = null;
    target.orderThankYou = null;
    target.orderNumberConfirmation = null;
    target.expectedDate = null;
    target.paymentMode = null;
    target.trackOrder = null;
    target.assistanceText = null;
  }
}
