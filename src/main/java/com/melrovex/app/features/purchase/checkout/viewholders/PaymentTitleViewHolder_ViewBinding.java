/*
 * Looks up the holder's title TextView in the item view when the binding is built, failing if that
 * id is missing. It nulls the field again on unbind so the holder stops referencing the view.
 */
package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Finds PaymentTitleViewHolder's bound views by id and releases them on unbind.
 */
public class PaymentTitleViewHolder_ViewBinding implements Unbinder {
  private PaymentTitleViewHolder target;

  @UiThread
  public PaymentTitleViewHolder_ViewBinding(PaymentTitleViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentTitleViewHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
