package com.melrovex.app.features.account.myaccount.fragments;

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

/**
 * Fills and clears the view fields of NewManageAddressListActivity.
 */
public class NewManageAddressListActivity_ViewBinding implements Unbinder {
  private NewManageAddressListActivity target;

  @UiThread
  public NewManageAddressListActivity_ViewBinding(NewManageAddressListActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewManageAddressListActivity_ViewBinding(NewManageAddressListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change fails at bind time.
    target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", ImageView.class);
    target.rl_gps = Utils.findRequiredViewAsType(source, R.id.rl_gps, "field 'rl_gps'", RelativeLayout.class);
    target.rl_dummy_image = Utils.findRequiredViewAsType(source, R.id.rl_dummy_image, "field 'rl_dummy_image'", RelativeLayout.class);
    target.rl_addRess = Utils.findRequiredViewAsType(source, R.id.rl_addRess, "field 'rl_addRess'", RelativeLayout.class);
    target.btn_address = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btn_address'", CustomViewTextView.class);
    target.recycler_address = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recycler_address'", RecyclerView.class);
    target.txt_saved_add_level = Utils.findRequiredViewAsType(source, R.id.txt_saved_add_level, "field 'txt_saved_add_level'", CustomViewTextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", CustomViewTextView.class);
    target.img_locat = Utils.findRequiredViewAsType(source, R.id.img_locat, "field 'img_locat'", ImageView.class);
    target.fragment_container_bottom = Utils.findRequiredViewAsType(source, R.id.fragment_container_bottom, "field 'fragment_container_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewManageAddressListActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.left_arrow = null;
    target.rl_gps = null;
    target.rl_dummy_image = null;
    target.rl_addRess = null;
    target.btn_address = null;
    target.recycler_address = null;
    target.txt_saved_add_level = null;
    target.txt_location = null;
    target.img_locat = null;
    target.fragment_container_bottom = null;
  }
}
