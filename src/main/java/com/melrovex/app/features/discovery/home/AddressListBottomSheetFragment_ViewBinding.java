/*
 * Wires the views of an AddressListBottomSheetFragment's layout into that fragment's fields, and
 * later clears them. The constructor looks up each id under source with ButterKnife's
 * Utils.findRequiredViewAsType, which throws an IllegalStateException naming the field when the
 * view is missing or of another type. unbind() nulls the stored target before it nulls the fields,
 * so a second call throws instead of running twice. Every bound field goes back to null, so the
 * fragment keeps no views after teardown.
 */
package com.melrovex.app.features.discovery.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds AddressListBottomSheetFragment's view fields to the views of its layout; written by hand, as ButterKnife's processor
 * would.
 */
public class AddressListBottomSheetFragment_ViewBinding implements Unbinder {
  private AddressListBottomSheetFragment target;

  /**
   * Runs on the main thread once the fragment's layout is inflated, with source as its root view.
   */
  @UiThread
  public AddressListBottomSheetFragment_ViewBinding(AddressListBottomSheetFragment target, View source) {
    this.target = target;

    // Each class argument must match both the fragment's field type and the view in the layout, or
    // binding fails here.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.img_locat = Utils.findRequiredViewAsType(source, R.id.img_locat, "field 'img_locat'", ImageView.class);
    target.search_box = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'search_box'", CustomViewEditTextView.class);
    target.btn_address = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btn_address'", CustomViewTextView.class);
    target.rl_gps = Utils.findRequiredViewAsType(source, R.id.rl_gps, "field 'rl_gps'", RelativeLayout.class);
    target.rl_addRess = Utils.findRequiredViewAsType(source, R.id.rl_addRess, "field 'rl_addRess'", RelativeLayout.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", CustomViewTextView.class);
    target.txt_close = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'txt_close'", CustomViewTextView.class);
    target.rl_dummy_image = Utils.findRequiredViewAsType(source, R.id.rl_dummy_image, "field 'rl_dummy_image'", RelativeLayout.class);
    target.txt_saved_add_level = Utils.findRequiredViewAsType(source, R.id.txt_saved_add_level, "field 'txt_saved_add_level'", CustomViewTextView.class);
    target.recycler_address = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recycler_address'", RecyclerView.class);
    target.fragment_container_bottom = Utils.findRequiredViewAsType(source, R.id.fragment_container_bottom, "field 'fragment_container_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added above also needs its
    // null here.
    target.img_close = null;
    target.img_locat = null;
    target.search_box = null;
    target.btn_address = null;
    target.rl_gps = null;
    target.rl_addRess = null;
    target.txt_location = null;
    target.txt_close = null;
    target.rl_dummy_image = null;
    target.txt_saved_add_level = null;
    target.recycler_address = null;
    target.fragment_container_bottom = null;
  }
}
