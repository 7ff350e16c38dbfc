package com.melrovex.app.features.oba.ui.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * ButterKnife binding for the fragment's three views. Each lookup throws if the id is missing from
 * the layout or has the wrong view type.
 */
public class CountryCodePickerBottomSheetFragment_ViewBinding implements Unbinder {
  private CountryCodePickerBottomSheetFragment target;

  @UiThread
  public CountryCodePickerBottomSheetFragment_ViewBinding(
      CountryCodePickerBottomSheetFragment target, View source) {
    this.target = target;

    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.recycler_list_code = Utils.findRequiredViewAsType(source, R.id.recycler_list_code, "field 'recycler_list_code'", RecyclerView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodePickerBottomSheetFragment target = this.target;
    // The target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.recycler_list_code = null;
    target.loadingProgressBar = null;
  }
}
