package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Each lookup throws if the id is missing or the view has another type. The reseller views are
 * looked up in the holder itself.
 */
public class CartHeaderViewholder_ViewBinding implements Unbinder {
  private CartHeaderViewholder target;

  @UiThread
  public CartHeaderViewholder_ViewBinding(CartHeaderViewholder target, View source) {
    this.target = target;

    target.cartItemsLabel = Utils.findRequiredViewAsType(source, R.id.cartItemsLabel, "field 'cartItemsLabel'", TextView.class);
    target.relItemSummary = Utils.findRequiredViewAsType(source, R.id.relItemSummary, "field 'relItemSummary'", RelativeLayout.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.mTotalTextView, "field 'totalTextView'", TextView.class);
    target.imgExpandCollapse = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgExpandCollapse'", ImageView.class);
    target.totalTitle = Utils.findRequiredViewAsType(source, R.id.total_title, "field 'totalTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw. Nulling the fields releases the views.
    CartHeaderViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartItemsLabel = null;
    target.relItemSummary = null;
    target.totalTextView = null;
    target.imgExpandCollapse = null;
    target.totalTitle = null;
  }
}
