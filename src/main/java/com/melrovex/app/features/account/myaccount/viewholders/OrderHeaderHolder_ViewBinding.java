package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

public class OrderHeaderHolder_ViewBinding implements Unbinder {
  private OrderHeaderHolder target;

  @UiThread
  public OrderHeaderHolder_ViewBinding(OrderHeaderHolder target, View source) {
    this.target = target;

    // orderId must be a ProximaNovaTextViewBold and viewDetails a ProximaNovaTextViewRegular; a
    // missing id or other type throws while the holder is built.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", ProximaNovaTextViewBold.class);
    target.viewDetails = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'viewDetails'", ProximaNovaTextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHeaderHolder target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.viewDetails = null;
  }
}
