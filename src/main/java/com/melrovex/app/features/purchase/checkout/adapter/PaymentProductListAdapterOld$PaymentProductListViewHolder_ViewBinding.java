package com.melrovex.app.features.purchase.checkout.adapter;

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
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Binds the holder's ButterKnife fields to views in the row by id, and releases them on unbind.
 */
public class PaymentProductListAdapterOld$PaymentProductListViewHolder_ViewBinding implements Unbinder {
  private PaymentProductListAdapterOld.PaymentProductListViewHolder target;

  /**
   * Must be created on the main thread, since it looks up views.
   */
  @UiThread
  public PaymentProductListAdapterOld$PaymentProductListViewHolder_ViewBinding(
      PaymentProductListAdapterOld.PaymentProductListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from the row
    // layout or the view has a different type.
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
    target.rl_addon = Utils.findRequiredViewAsType(source, R.id.rl_addon, "field 'rl_addon'", RelativeLayout.class);
    target.txt_addon_value = Utils.findRequiredViewAsType(source, R.id.txt_addon_value, "field 'txt_addon_value'", ProximaNovaTextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentProductListAdapterOld.PaymentProductListViewHolder target = this.target;
    // unbind may run only once. A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call fails at the check above.
    // Nulling the fields lets the row's views be released.
    this.target = null;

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
    target.rl_addon = null;
    target.txt_addon_value = null;
  }
}
