package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Binds the footer's single text view; throws if the id is missing or the view is not a
 * ProximaNovaTextViewRegular.
 */
public class PaymentFooterViewHolder_ViewBinding implements Unbinder {
  private PaymentFooterViewHolder target;

  @UiThread
  public PaymentFooterViewHolder_ViewBinding(PaymentFooterViewHolder target, View source) {
    this.target = target;

    target.textviewOver50OrdersPlaced = Utils.findRequiredViewAsType(source, R.id.textviewOver50OrdersPlaced, "field 'textviewOver50OrdersPlaced'", ProximaNovaTextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFooterViewHolder target = this.target;
    // Unbind may run only once; a second call throws before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewOver50OrdersPlaced = null;
  }
}
