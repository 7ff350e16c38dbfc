package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

public class CartProductViewHolder_ViewBinding implements Unbinder {
  private CartProductViewHolder target;

  @UiThread
  public CartProductViewHolder_ViewBinding(CartProductViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type. The quoted field name is used in that
    // error message.
    target.mTextViewArrow2 = Utils.findRequiredViewAsType(source, R.id.mTextViewArrow2, "field 'mTextViewArrow2'", AppCompatImageView.class);
    target.rl_addon = Utils.findRequiredViewAsType(source, R.id.rl_addon, "field 'rl_addon'", RelativeLayout.class);
    target.txt_addon_value = Utils.findRequiredViewAsType(source, R.id.txt_addon_value, "field 'txt_addon_value'", ProximaNovaTextViewRegular.class);
    target.mImageViewMinus = Utils.findRequiredViewAsType(source, R.id.mImageViewMinus, "field 'mImageViewMinus'", AppCompatImageView.class);
    target.mImageViewPlus = Utils.findRequiredViewAsType(source, R.id.mImageViewPlus, "field 'mImageViewPlus'", AppCompatImageView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.mImageViewClose, "field 'mImageViewClose'", AppCompatImageView.class);
    target.mImageViewCartItem = Utils.findRequiredViewAsType(source, R.id.mImageViewCartItem, "field 'mImageViewCartItem'", AppCompatImageView.class);
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.imgOffer, "field 'imgOffer'", AppCompatImageView.class);
    target.mTextViewQtyValue = Utils.findRequiredViewAsType(source, R.id.mTextViewQtyValue, "field 'mTextViewQtyValue'", AppCompatTextView.class);
    target.mTextViewItemTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewItemTitle, "field 'mTextViewItemTitle'", AppCompatTextView.class);
    target.mTextViewSizeValue = Utils.findRequiredViewAsType(source, R.id.mTextViewSizeValue, "field 'mTextViewSizeValue'", AppCompatTextView.class);
    target.mTextViewColorValue = Utils.findRequiredViewAsType(source, R.id.mTextViewColorValue, "field 'mTextViewColorValue'", AppCompatTextView.class);
    target.mTextItemPrice = Utils.findRequiredViewAsType(source, R.id.mTextItemPrice, "field 'mTextItemPrice'", AppCompatTextView.class);
    target.mTextViewSize = Utils.findRequiredViewAsType(source, R.id.mTextViewSize, "field 'mTextViewSize'", AppCompatTextView.class);
    target.mTextViewColor = Utils.findRequiredViewAsType(source, R.id.mTextViewColor, "field 'mTextViewColor'", AppCompatTextView.class);
    target.txtPromoText = Utils.findRequiredViewAsType(source, R.id.txtPromoText, "field 'txtPromoText'", AppCompatTextView.class);
    target.txtAddFree = Utils.findRequiredViewAsType(source, R.id.txtAddFree, "field 'txtAddFree'", Button.class);
    target.mRelativeLayoutOutOfStock = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutOutOfStock, "field 'mRelativeLayoutOutOfStock'", RelativeLayout.class);
    target.mRelativeLayoutQty = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutQty, "field 'mRelativeLayoutQty'", RelativeLayout.class);
    target.mMainCartRowItemLayout = Utils.findRequiredViewAsType(source, R.id.mMainCartRowItemLayout, "field 'mMainCartRowItemLayout'", RelativeLayout.class);
    target.layBogo = Utils.findRequiredViewAsType(source, R.id.layBogo, "field 'layBogo'", RelativeLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  /**
   * Unbinding may happen only once. A second call throws because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure part-way through still counts as
    // unbound.
    this.target = null;

    // Nulling the fields releases the view references. Any later access to these fields in the
    // holder fails with a NullPointerException.
    target.mTextViewArrow2 = null;
    target.rl_addon = null;
    target.txt_addon_value = null;
    target.mImageViewMinus = null;
    target.mImageViewPlus = null;
    target.mImageViewClose = null;
    target.mImageViewCartItem = null;
    target.imgOffer = null;
    target.mTextViewQtyValue = null;
    target.mTextViewItemTitle = null;
    target.mTextViewSizeValue = null;
    target.mTextViewColorValue = null;
    target.mTextItemPrice = null;
    target.mTextViewSize = null;
    target.mTextViewColor = null;
    target.txtPromoText = null;
    target.txtAddFree = null;
    target.mRelativeLayoutOutOfStock = null;
    target.mRelativeLayoutQty = null;
    target.mMainCartRowItemLayout = null;
    target.layBogo = null;
    target.mRelativeLayout = null;
  }
}
