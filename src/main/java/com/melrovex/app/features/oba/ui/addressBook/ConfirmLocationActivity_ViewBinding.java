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
 * Binds this activity's view fields by id and clears them in unbind. One instance covers a single
 * bind and unbind cycle.
 */
public class ConfirmLocationActivity_ViewBinding implements Unbinder {
  private ConfirmLocationActivity target;

  @UiThread
  public ConfirmLocationActivity_ViewBinding(ConfirmLocationActivity target) {
    // The window's decor view is the search root, so setContentView must already have run or every
    // lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmLocationActivity_ViewBinding(ConfirmLocationActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // type. The quoted field name goes into that message.
    target.txt_pincode = Utils.findRequiredViewAsType(source, R.id.txt_pincode, "field 'txt_pincode'", CustomViewTextView.class);
    target.txt_address1 = Utils.findRequiredViewAsType(source, R.id.txt_address1, "field 'txt_address1'", CustomViewTextView.class);
    target.txt_address2 = Utils.findRequiredViewAsType(source, R.id.txt_address2, "field 'txt_address2'", CustomViewTextView.class);
    target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", CustomViewTextView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", CustomViewButtonView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.search_box = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'search_box'", CustomViewEditTextView.class);
    target.rl_current_location = Utils.findRequiredViewAsType(source, R.id.rl_current_location, "field 'rl_current_location'", RelativeLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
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
    ConfirmLocationActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping references to views after unbinding.
    target.txt_pincode = null;
    target.txt_address1 = null;
    target.txt_address2 = null;
    target.btn_change = null;
    target.btn_confirm = null;
    target.img_back = null;
    target.search_box = null;
    target.rl_current_location = null;
    target.rl_toolbar = null;
    target.txt_app = null;
    target.img_locat = null;
    target.txt_select_delivery_add = null;
    target.txt_order_delivered_ = null;
    target.txt_order_delivered_sub = null;
    target.rl_level_description = null;
  }
}
