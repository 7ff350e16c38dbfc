package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;

public class CheckoutProductViewHolder_ViewBinding implements Unbinder {
  private CheckoutProductViewHolder target;

  /**
   * Every lookup is required. A missing id or a view of another type throws at bind time, naming
   * the field, instead of leaving a null to fail later.
   */
  @UiThread
  public CheckoutProductViewHolder_ViewBinding(CheckoutProductViewHolder target, View source) {
    this.target = target;

    target.mImageViewMinus = Utils.findRequiredViewAsType(source, R.id.mImageViewMinus, "field 'mImageViewMinus'", AppCompatImageView.class);
    target.mImageViewPlus = Utils.findRequiredViewAsType(source, R.id.mImageViewPlus, "field 'mImageViewPlus'", AppCompatImageView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.mImageViewClose, "field 'mImageViewClose'", AppCompatImageView.class);
    target.mImageViewCartItem = Utils.findRequiredViewAsType(source, R.id.mImageViewCartItem, "field 'mImageViewCartItem'", AppCompatImageView.class);
    target.mTextViewQtyValue = Utils.findRequiredViewAsType(source, R.id.mTextViewQtyValue, "field 'mTextViewQtyValue'", AppCompatTextView.class);
    target.mTextViewItemTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewItemTitle, "field 'mTextViewItemTitle'", AppCompatTextView.class);
    target.mTextViewSizeValue = Utils.findRequiredViewAsType(source, R.id.mTextViewSizeValue, "field 'mTextViewSizeValue'", AppCompatTextView.class);
    target.mTextViewColorValue = Utils.findRequiredViewAsType(source, R.id.mTextViewColorValue, "field 'mTextViewColorValue'", AppCompatTextView.class);
    target.mTextItemPrice = Utils.findRequiredViewAsType(source, R.id.mTextItemPrice, "field 'mTextItemPrice'", AppCompatTextView.class);
    target.mTextViewSize = Utils.findRequiredViewAsType(source, R.id.mTextViewSize, "field 'mTextViewSize'", AppCompatTextView.class);
    target.mTextViewColor = Utils.findRequiredViewAsType(source, R.id.mTextViewColor, "field 'mTextViewColor'", AppCompatTextView.class);
    target.mRelativeLayoutOutOfStock = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutOutOfStock, "field 'mRelativeLayoutOutOfStock'", RelativeLayout.class);
    target.mRelativeLayoutQty = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutQty, "field 'mRelativeLayoutQty'", RelativeLayout.class);
    target.mMainCartRowItemLayout = Utils.findRequiredViewAsType(source, R.id.mMainCartRowItemLayout, "field 'mMainCartRowItemLayout'", RelativeLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.li_proudct_error_msg = Utils.findRequiredViewAsType(source, R.id.li_proudct_error_msg, "field 'li_proudct_error_msg'", LinearLayout.class);
    target.txt_proudct_name = Utils.findRequiredViewAsType(source, R.id.txt_proudct_name, "field 'txt_proudct_name'", ProximaNovaTextViewBold.class);
  }

  /**
   * Subclasses that override unbind must call through so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckoutProductViewHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the references lets the row's views be collected while the holder lives on. Any use
    // of the holder after unbind sees null fields.
    target.mImageViewMinus = null;
    target.mImageViewPlus = null;
    target.mImageViewClose = null;
    target.mImageViewCartItem = null;
    target.mTextViewQtyValue = null;
    target.mTextViewItemTitle = null;
    target.mTextViewSizeValue = null;
    target.mTextViewColorValue = null;
    target.mTextItemPrice = null;
    target.mTextViewSize = null;
    target.mTextViewColor = null;
    target.mRelativeLayoutOutOfStock = null;
    target.mRelativeLayoutQty = null;
    target.mMainCartRowItemLayout = null;
    target.mRelativeLayout = null;
    target.li_proudct_error_msg = null;
    target.txt_proudct_name = null;
  }
}
