package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.MelrovexButton;

/**
 * Looks up each bound view of PaymentOptionCodViewHolder from the item view and clears them again
 * on unbind.
 */
public class PaymentOptionCodViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionCodViewHolder target;

  @UiThread
  public PaymentOptionCodViewHolder_ViewBinding(PaymentOptionCodViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name goes into that error.
    target.paymentIcon = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'paymentIcon'", AppCompatImageView.class);
    target.paymentName = Utils.findRequiredViewAsType(source, R.id.paymentName, "field 'paymentName'", TextView.class);
    target.extraFee = Utils.findRequiredViewAsType(source, R.id.extraFee, "field 'extraFee'", TextView.class);
    target.paymentOptionCod = Utils.findRequiredViewAsType(source, R.id.paymentOptionCOD, "field 'paymentOptionCod'", RelativeLayout.class);
    target.codMessage = Utils.findRequiredViewAsType(source, R.id.textViewCodPiceOrNonCodMessage, "field 'codMessage'", AppCompatTextView.class);
    target.placeOrder = Utils.findRequiredViewAsType(source, R.id.buttonPlaceCodOrder, "field 'placeOrder'", MelrovexButton.class);
    target.buttonPlaceUPI = Utils.findRequiredViewAsType(source, R.id.buttonPlaceUPI, "field 'buttonPlaceUPI'", MelrovexButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOptionCodViewHolder target = this.target;
    // Unbinding is allowed once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.paymentIcon = null;
    target.paymentName = null;
    target.extraFee = null;
    target.paymentOptionCod = null;
    target.codMessage = null;
    target.placeOrder = null;
    target.buttonPlaceUPI = null;
  }
}
