package com.melrovex.app.features.discovery.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;

/**
 * Binds ten views and no listeners, so unbind() only has to clear fields.
 */
public class BottomSheetLocationFragment_ViewBinding implements Unbinder {
  private BottomSheetLocationFragment target;

  /**
   * The fragment calls this with its inflated root as the source, so the ids must exist in
   * bottomsheet_location_layout.
   */
  @UiThread
  public BottomSheetLocationFragment_ViewBinding(BottomSheetLocationFragment target, View source) {
    this.target = target;

    // Throws if an id is missing or has another type; the quoted field name goes into that
    // message.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.search_box = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'search_box'", AppCompatEditText.class);
    target.rl_gps = Utils.findRequiredViewAsType(source, R.id.rl_gps, "field 'rl_gps'", RelativeLayout.class);
    target.rl_dummy_image = Utils.findRequiredViewAsType(source, R.id.rl_dummy_image, "field 'rl_dummy_image'", RelativeLayout.class);
    target.rl_addRess = Utils.findRequiredViewAsType(source, R.id.rl_addRess, "field 'rl_addRess'", RelativeLayout.class);
    target.recycler_address = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recycler_address'", RecyclerView.class);
    target.txt_saved_add_level = Utils.findRequiredViewAsType(source, R.id.txt_saved_add_level, "field 'txt_saved_add_level'", ProximaNovaTextViewBold.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", ProximaNovaTextViewBold.class);
    target.img_locat = Utils.findRequiredViewAsType(source, R.id.img_locat, "field 'img_locat'", ImageView.class);
    target.fragment_container_bottom = Utils.findRequiredViewAsType(source, R.id.fragment_container_bottom, "field 'fragment_container_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetLocationFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.search_box = null;
    target.rl_gps = null;
    target.rl_dummy_image = null;
    target.rl_addRess = null;
    target.recycler_address = null;
    target.txt_saved_add_level = null;
    target.txt_location = null;
    target.img_locat = null;
    target.fragment_container_bottom = null;
  }
}
