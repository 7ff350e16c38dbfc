package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Binds the order-summary views onto OrderSummaryViewHolder fields and clears them on unbind.
 */
public class OrderSummaryViewHolder_ViewBinding implements Unbinder {
  private OrderSummaryViewHolder target;

  @UiThread
  public OrderSummaryViewHolder_ViewBinding(OrderSummaryViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a layout that lacks any of these ids, or holds the wrong view
    // type, throws when binding runs.
    target.mSubTotalTextView = Utils.findRequiredViewAsType(source, R.id.mSubTotalTextView, "field 'mSubTotalTextView'", AppCompatTextView.class);
    target.mSubTotalLabelTextView = Utils.findRequiredViewAsType(source, R.id.mSubTotalLabelTextView, "field 'mSubTotalLabelTextView'", ProximaNovaTextViewRegular.class);
    target.mDiscountMRPLabelTextView = Utils.findRequiredViewAsType(source, R.id.mDiscountMRPLabelTextView, "field 'mDiscountMRPLabelTextView'", ProximaNovaTextViewRegular.class);
    target.shipingContainer = Utils.findRequiredViewAsType(source, R.id.shipingContainer, "field 'shipingContainer'", RelativeLayout.class);
    target.mDiscountMRPContainer = Utils.findRequiredViewAsType(source, R.id.mDiscountMRPContainer, "field 'mDiscountMRPContainer'", RelativeLayout.class);
    target.rlPackingCharges = Utils.findRequiredViewAsType(source, R.id.rlPackingCharges, "field 'rlPackingCharges'", RelativeLayout.class);
    target.txtPackingChargesLevel = Utils.findRequiredViewAsType(source, R.id.txtPackingChargesLevel, "field 'txtPackingChargesLevel'", ProximaNovaTextViewRegular.class);
    target.txtPackingChargesValue = Utils.findRequiredViewAsType(source, R.id.txtPackingChargesValue, "field 'txtPackingChargesValue'", ProximaNovaTextViewRegular.class);
    target.rlTax = Utils.findRequiredViewAsType(source, R.id.rlTax, "field 'rlTax'", RelativeLayout.class);
    target.txtTaxLevel = Utils.findRequiredViewAsType(source, R.id.txtTaxLevel, "field 'txtTaxLevel'", ProximaNovaTextViewRegular.class);
    target.txtTaxValue = Utils.findRequiredViewAsType(source, R.id.txtTaxValue, "field 'txtTaxValue'", ProximaNovaTextViewRegular.class);
    target.mShippingTextView = Utils.findRequiredViewAsType(source, R.id.mShippingTextView, "field 'mShippingTextView'", AppCompatTextView.class);
    target.mTotalPayableTextView = Utils.findRequiredViewAsType(source, R.id.mTotalPayableTextView, "field 'mTotalPayableTextView'", AppCompatTextView.class);
    target.address_username_text = Utils.findRequiredViewAsType(source, R.id.address_username_text, "field 'address_username_text'", AppCompatTextView.class);
    target.adddres_full_textview = Utils.findRequiredViewAsType(source, R.id.adddres_full_textview, "field 'adddres_full_textview'", AppCompatTextView.class);
    target.discount_text = Utils.findRequiredViewAsType(source, R.id.discount_text, "field 'discount_text'", AppCompatTextView.class);
    // Field names do not always match ids: coupon reads mCouponLabelTextView, and
    // couponDiscountValue reads mCouponTextView.
    target.coupon = Utils.findRequiredViewAsType(source, R.id.mCouponLabelTextView, "field 'coupon'", TextView.class);
    target.couponDiscountValue = Utils.findRequiredViewAsType(source, R.id.mCouponTextView, "field 'couponDiscountValue'", TextView.class);
    // mTaxesTextView is bound to the mDiscountMRPTextView id; the tax row's value is held by
    // txtTaxValue instead.
    target.mTaxesTextView = Utils.findRequiredViewAsType(source, R.id.mDiscountMRPTextView, "field 'mTaxesTextView'", TextView.class);
    target.user_mobile_number = Utils.findRequiredViewAsType(source, R.id.user_mobile_number, "field 'user_mobile_number'", AppCompatTextView.class);
    target.parent_address_content = Utils.findRequiredViewAsType(source, R.id.parent_address_content, "field 'parent_address_content'", RelativeLayout.class);
    target.shipping_Text = Utils.findRequiredViewAsType(source, R.id.shipping_Text, "field 'shipping_Text'", ProximaNovaTextViewRegular.class);
    target.shipping_part = Utils.findRequiredViewAsType(source, R.id.shipping_part, "field 'shipping_part'", RelativeLayout.class);
    target.mCouponContainer = Utils.findRequiredViewAsType(source, R.id.mCouponContainer, "field 'mCouponContainer'", RelativeLayout.class);
    // Both the change and the deliver-here controls are MelrovexButton, even though the second
    // id reads like a layout.
    target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", MelrovexButton.class);
    target.rl_deliver_this_address = Utils.findRequiredViewAsType(source, R.id.rl_deliver_this_address, "field 'rl_deliver_this_address'", MelrovexButton.class);
    target.mTotalPayableLabelTextView = Utils.findRequiredViewAsType(source, R.id.mTotalPayableLabelTextView, "field 'mTotalPayableLabelTextView'", ProximaNovaTextViewBold.class);
    target.rl_pickup = Utils.findRequiredViewAsType(source, R.id.rl_pickup, "field 'rl_pickup'", RelativeLayout.class);
    target.rd_bth_1 = Utils.findRequiredViewAsType(source, R.id.rd_bth_1, "field 'rd_bth_1'", RadioButton.class);
    // rd_bth_2 is a bold text view, not a RadioButton like rd_bth_1, so only the first carries a
    // checked state.
    target.rd_bth_2 = Utils.findRequiredViewAsType(source, R.id.rd_bth_2, "field 'rd_bth_2'", ProximaNovaTextViewBold.class);
    target.recycler_pickup_store = Utils.findRequiredViewAsType(source, R.id.recycler_pickup_store, "field 'recycler_pickup_store'", RecyclerView.class);
    target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.defaultAddress, "field 'defaultAddress'", RelativeLayout.class);
    target.mOrderSummaryTextView = Utils.findRequiredViewAsType(source, R.id.mOrderSummaryTextView, "field 'mOrderSummaryTextView'", ProximaNovaTextViewRegular.class);
    target.subtotal_container = Utils.findRequiredViewAsType(source, R.id.subtotal_container, "field 'subtotal_container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSummaryViewHolder target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here; a field added to the binding must be added to this
    // list too.
    target.mSubTotalTextView = null;
    target.mSubTotalLabelTextView = null;
    target.mDiscountMRPLabelTextView = null;
    target.shipingContainer = null;
    target.mDiscountMRPContainer = null;
    target.rlPackingCharges = null;
    target.txtPackingChargesLevel = null;
    target.txtPackingChargesValue = null;
    target.rlTax = null;
    target.txtTaxLevel = null;
    target.txtTaxValue = null;
    target.mShippingTextView = null;
    target.mTotalPayableTextView = null;
    target.address_username_text = null;
    target.adddres_full_textview = null;
    target.discount_text = null;
    target.coupon = null;
    target.couponDiscountValue = null;
    target.mTaxesTextView = null;
    target.user_mobile_number = null;
    target.parent_address_content = null;
    target.shipping_Text = null;
    target.shipping_part = null;
    target.mCouponContainer = null;
    target.btn_change = null;
    target.rl_deliver_this_address = null;
    target.mTotalPayableLabelTextView = null;
    target.rl_pickup = null;
    target.rd_bth_1 = null;
    target.rd_bth_2 = null;
    target.recycler_pickup_store = null;
    target.defaultAddress = null;
    target.mOrderSummaryTextView = null;
    target.subtotal_container = null;
  }
}
