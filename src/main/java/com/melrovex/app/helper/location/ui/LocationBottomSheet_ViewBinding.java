package com.melrovex.app.helper.location.ui;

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

public class LocationBottomSheet_ViewBinding implements Unbinder {
  private LocationBottomSheet target;

  @UiThread
  public LocationBottomSheet_ViewBinding(LocationBottomSheet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view is of another
    // type. The quoted field name goes into that error message.
    target.rl_current_location = Utils.findRequiredViewAsType(source, R.id.rl_current_location, "field 'rl_current_location'", RelativeLayout.class);
    target.btn_skip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btn_skip'", CustomViewButtonView.class);
    target.btn_address = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btn_address'", CustomViewButtonView.class);
    target.ic_close = Utils.findRequiredViewAsType(source, R.id.ic_close, "field 'ic_close'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.img_search = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
    target.ic_compass = Utils.findRequiredViewAsType(source, R.id.ic_compass, "field 'ic_compass'", ImageView.class);
    target.txt_current_location = Utils.findRequiredViewAsType(source, R.id.txt_current_location, "field 'txt_current_location'", CustomViewTextView.class);
    target.ic_banner = Utils.findRequiredViewAsType(source, R.id.ic_banner, "field 'ic_banner'", ImageView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", CustomViewEditTextView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.to_shop_fro = Utils.findRequiredViewAsType(source, R.id.to_shop_fro, "field 'to_shop_fro'", CustomViewTextView.class);
  }

  /**
   * Subclasses must call super. A second call throws because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    LocationBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree.
    target.rl_current_location = null;
    target.btn_skip = null;
    target.btn_address = null;
    target.ic_close = null;
    target.location = null;
    target.img_search = null;
    target.ic_compass = null;
    target.txt_current_location = null;
    target.ic_banner = null;
    target.edt_search = null;
    target.rl_search = null;
    target.to_shop_fro = null;
  }
}
