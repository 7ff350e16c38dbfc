package com.melrovex.app.features.account.myaccount.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that message.
    target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", ImageView.class);
    target.txt_login_level_h = Utils.findRequiredViewAsType(source, R.id.txt_login_level_h, "field 'txt_login_level_h'", CustomViewTextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", CustomViewTextView.class);
    target.img_pr = Utils.findRequiredViewAsType(source, R.id.img_pr, "field 'img_pr'", ImageView.class);
    target.txt_product_name_with_qty = Utils.findRequiredViewAsType(source, R.id.txt_product_name_with_qty, "field 'txt_product_name_with_qty'", CustomViewTextView.class);
    target.with_qty = Utils.findRequiredViewAsType(source, R.id.with_qty, "field 'with_qty'", CustomViewTextView.class);
    target.txt_order_place_date = Utils.findRequiredViewAsType(source, R.id.txt_order_place_date, "field 'txt_order_place_date'", CustomViewTextView.class);
    target.btn_status = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btn_status'", CustomViewTextView.class);
    target.reason_for_ = Utils.findRequiredViewAsType(source, R.id.reason_for_, "field 'reason_for_'", CustomViewTextView.class);
    target.img_help_circle = Utils.findRequiredViewAsType(source, R.id.img_help_circle, "field 'img_help_circle'", ImageView.class);
    target.btn_cancel_order = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btn_cancel_order'", CustomViewTextView.class);
    target.recycler_reason = Utils.findRequiredViewAsType(source, R.id.recycler_reason, "field 'recycler_reason'", RecyclerView.class);
    target.rl_cancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rl_cancel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view reference so the activity no longer holds views after unbinding.
    target.left_arrow = null;
    target.txt_login_level_h = null;
    target.txt_status = null;
    target.img_pr = null;
    target.txt_product_name_with_qty = null;
    target.with_qty = null;
    target.txt_order_place_date = null;
    target.btn_status = null;
    target.reason_for_ = null;
    target.img_help_circle = null;
    target.btn_cancel_order = null;
    target.recycler_reason = null;
    target.rl_cancel = null;
  }
}
