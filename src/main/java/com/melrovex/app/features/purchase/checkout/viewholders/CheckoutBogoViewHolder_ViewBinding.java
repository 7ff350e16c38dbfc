package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

public class CheckoutBogoViewHolder_ViewBinding implements Unbinder {
  private CheckoutBogoViewHolder target;

  @UiThread
  public CheckoutBogoViewHolder_ViewBinding(CheckoutBogoViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, naming the quoted field.
    target.imgBogo = Utils.findRequiredViewAsType(source, R.id.imgBogo, "field 'imgBogo'", AppCompatImageView.class);
    target.txtBogo = Utils.findRequiredViewAsType(source, R.id.txtBogo, "field 'txtBogo'", TextView.class);
    target.layBogo = Utils.findRequiredViewAsType(source, R.id.layBogo, "field 'layBogo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutBogoViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBogo = null;
    target.txtBogo = null;
    target.layBogo = null;
  }
}
