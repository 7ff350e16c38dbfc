package com.melrovex.app.features.oba.ui.addressBook;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds the open street confirm screen's view fields by id and releases them in unbind. It may
 * unbind only once.
 */
public class ConfirmOpenStreetLocationActivity_ViewBinding implements Unbinder {
  private ConfirmOpenStreetLocationActivity target;

  @UiThread
  public ConfirmOpenStreetLocationActivity_ViewBinding(ConfirmOpenStreetLocationActivity target) {
    // Looks views up from the whole window, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOpenStreetLocationActivity_ViewBinding(ConfirmOpenStreetLocationActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw IllegalStateException, naming the
    // field in the message.
    target.txt_pincode = Utils.findRequiredViewAsType(source, R.id.txt_pincode, "field 'txt_pincode'", CustomViewTextView.class);
    target.txt_address1 = Utils.findRequiredViewAsType(source, R.id.txt_address1, "field 'txt_address1'", CustomViewTextView.class);
    target.txt_address2 = Utils.findRequiredViewAsType(source, R.id.txt_address2, "field 'txt_address2'", CustomViewTextView.class);
    target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", CustomViewTextView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", CustomViewButtonView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.search_box = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'search_box'", CustomViewEditTextView.class);
    // These two lookups come in the other order than on the other confirm screen. Lookups do not
    // depend on each other, so the order has no effect.
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.rl_current_location = Utils.findRequiredViewAsType(source, R.id.rl_current_location, "field 'rl_current_location'", RelativeLayout.class);
    target.txt_app = Utils.findRequiredViewAsType(source, R.id.txt_app, "field 'txt_app'", CustomViewTextView.class);
    target.img_locat = Utils.findRequiredViewAsType(source, R.id.img_locat, "field 'img_locat'", ImageView.class);
    target.txt_select_delivery_add = Utils.findRequiredViewAsType(source, R.id.txt_select_delivery_add, "field 'txt_select_delivery_add'", CustomViewTextView.class);
    target.txt_order_delivered_ = Utils.findRequiredViewAsType(source, R.id.txt_order_delivered_, "field 'txt_order_delivered_'", CustomViewTextView.class);
    target.txt_order_delivered_sub = Utils.findRequiredViewAsType(source, R.id.txt_order_delivered_sub, "field 'txt_order_delivered_sub'", CustomViewTextView.class);
    target.rl_level_description = Utils.findRequiredViewAsType(source, R.id.rl_level_description, "field 'rl_level_description'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOpenStreetLocationActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind call throw instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field goes back to null so no view outlives the binding.
    target.txt_pincode = null;
    target.txt_address1 = null;
    target.txt_address2 = null;
    target.btn_change = null;
    target.btn_confirm = null;
    target.img_back = null;
    target.search_box = null;
    target.rl_toolbar = null;
    target.rl_current_location = null;
    target.txt_app = null;
    target.img_locat = null;
    target.txt_select_delivery_add = null;
    target.txt_order_delivered_ = null;
    target.txt_order_delivered_sub = null;
    target.rl_level_description = null;
  }
}
