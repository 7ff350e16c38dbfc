package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Binds the views of an order-success details row onto the holder's fields and clears them again
 * on unbind.
 */
public class OrderSuccessDetailsViewHolder_ViewBinding implements Unbinder {
  private OrderSuccessDetailsViewHolder target;

  @UiThread
  public OrderSuccessDetailsViewHolder_ViewBinding(OrderSuccessDetailsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type; the quoted field name appears in that error.
    target.orderDetailsHeader = Utils.findRequiredViewAsType(source, R.id.order_details_header, "field 'orderDetailsHeader'", ProximaNovaTextViewRegular.class);
    target.numberOfItems = Utils.findRequiredViewAsType(source, R.id.number_of_items, "field 'numberOfItems'", ProximaNovaTextViewRegular.class);
    target.viewDetails = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'viewDetails'", ProximaNovaTextViewRegular.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", ProximaNovaTextViewRegular.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'totalValue'", ProximaNovaTextViewRegular.class);
    target.paymentOption = Utils.findRequiredViewAsType(source, R.id.paymentOption, "field 'paymentOption'", LinearLayout.class);
    // The border is bound as a plain View, so no type check applies to it.
    target.border = Utils.findRequiredView(source, R.id.border_stroked, "field 'border'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessDetailsViewHolder target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDetailsHeader = null;
    target.numberOfItems = null;
    target.viewDetails = null;
    target.total = null;
    target.totalValue = null;
    target.paymentOption = null;
    target.border = null;
  }
}
