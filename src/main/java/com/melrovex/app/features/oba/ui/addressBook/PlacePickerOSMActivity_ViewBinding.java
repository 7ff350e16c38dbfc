package com.melrovex.app.features.oba.ui.addressBook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

public class PlacePickerOSMActivity_ViewBinding implements Unbinder {
  private PlacePickerOSMActivity target;

  @UiThread
  public PlacePickerOSMActivity_ViewBinding(PlacePickerOSMActivity target) {
    // The decor view is the root, so this binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlacePickerOSMActivity_ViewBinding(PlacePickerOSMActivity target, View source) {
    this.target = target;

    // image_back is bound to id img_ids, so the field name in any error message differs from the
    // id.
    target.image_back = Utils.findRequiredViewAsType(source, R.id.img_ids, "field 'image_back'", ImageView.class);
    target.edt_osm_picker = Utils.findRequiredViewAsType(source, R.id.edt_osm_picker, "field 'edt_osm_picker'", EditText.class);
    target.recycler_place = Utils.findRequiredViewAsType(source, R.id.recycler_place, "field 'recycler_place'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacePickerOSMActivity target = this.target;
    // A repeated unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_back = null;
    target.edt_osm_picker = null;
    target.recycler_place = null;
    target.error_message = null;
  }
}
