/*
 * Binds PaymentActivity's six views by id in its constructor, searching the decor view by default
 * or a given root, and nulls them in unbind, which throws if called twice.
 */
package com.melrovex.app.features.purchase.payment.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.MelrovexButton;

/**
 * Finds PaymentActivity's bound views by id and releases them on unbind.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // backImageView is found under the id imageviewBack_CheckoutFlow, the same id
    // NewPaymentActivity_ViewBinding uses, and must be an AppCompatImageView.
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.imageviewBack_CheckoutFlow, "field 'backImageView'", AppCompatImageView.class);
    target.paymentRecyclerView = Utils.findRequiredViewAsType(source, R.id.paymentRecyclerView, "field 'paymentRecyclerView'", RecyclerView.class);
    // errorButton maps to id mButtonError; a missing id or wrong view type makes
    // findRequiredViewAsType throw IllegalStateException.
    target.errorButton = Utils.findRequiredViewAsType(source, R.id.mButtonError, "field 'errorButton'", MelrovexButton.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.bannerText = Utils.findRequiredViewAsType(source, R.id.bannerText, "field 'bannerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // The first unbind clears target, so a repeat call fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.paymentRecyclerView = null;
    target.errorButton = null;
    target.errorLayout = null;
    target.banner = null;
    target.bannerText = null;
  }
}
