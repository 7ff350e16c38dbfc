package com.melrovex.app.features.common.managers.customize;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds the six fields from the inflated view. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time.
 */
public class CustomizeBottomSheetFragment_ViewBinding implements Unbinder {
  private CustomizeBottomSheetFragment target;

  @UiThread
  public CustomizeBottomSheetFragment_ViewBinding(CustomizeBottomSheetFragment target,
      View source) {
    this.target = target;

    target.img_veg = Utils.findRequiredViewAsType(source, R.id.img_veg, "field 'img_veg'", ImageView.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.closeIcon, "field 'closeIcon'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", CustomViewTextView.class);
    target.toppingLayout = Utils.findRequiredViewAsType(source, R.id.toppingLayout, "field 'toppingLayout'", LinearLayout.class);
    target.mButtonCustomItem = Utils.findRequiredViewAsType(source, R.id.mButtonCustomItem, "field 'mButtonCustomItem'", CustomViewTextView.class);
    target.mButtonAddToCart = Utils.findRequiredViewAsType(source, R.id.mButtonAddToCart, "field 'mButtonAddToCart'", CustomViewButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeBottomSheetFragment target = this.target;
    // unbind works once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the views after unbind.
    target.img_veg = null;
    target.closeIcon = null;
    target.itemName = null;
    target.toppingLayout = null;
    target.mButtonCustomItem = null;
    target.mButtonAddToCart = null;
  }
}
