package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Finds PaymentOptionViewHolder's views by id on creation and releases them on unbind.
 */
public class PaymentOptionViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionViewHolder target;

  @UiThread
  public PaymentOptionViewHolder_ViewBinding(PaymentOptionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.paymentIcon = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'paymentIcon'", AppCompatImageView.class);
    target.paymentName = Utils.findRequiredViewAsType(source, R.id.paymentName, "field 'paymentName'", TextView.class);
    target.paymentRightIcon = Utils.findRequiredViewAsType(source, R.id.mImageViewUpArrow, "field 'paymentRightIcon'", AppCompatImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.paymentOption, "field 'container'", RelativeLayout.class);
    target.offers = Utils.findRequiredViewAsType(source, R.id.offers, "field 'offers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOptionViewHolder target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentIcon = null;
    target.paymentName = null;
    target.paymentRightIcon = null;
    target.container = null;
    target.offers = null;
  }
}
