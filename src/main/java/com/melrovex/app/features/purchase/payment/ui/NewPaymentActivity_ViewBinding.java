/*
 * Binds NewPaymentActivity's checkout views in the ButterKnife pattern. The constructor looks up
 * each view by resource id in the given root, casts it to the field's declared type and assigns it
 * to the activity's field, and unbind later sets every one of those fields back to null. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set. Binding must come before any code reads these fields, and unbind may run only
 * once.
 */
package com.melrovex.app.features.purchase.payment.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Finds NewPaymentActivity's bound views by id and releases them on unbind.
 */
public class NewPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is cleared at the start of unbind, which is how a second unbind is
   * detected.
   */
  private NewPaymentActivity target;

  @UiThread
  public NewPaymentActivity_ViewBinding(NewPaymentActivity target) {
    // getWindow().getDecorView() is the root searched, so every id below must already be inflated
    // in the activity's window at this point.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same lookups can run against a view other than the decor view.
   */
  @UiThread
  public NewPaymentActivity_ViewBinding(NewPaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type; the quoted description names the field in that message.
    target.imageviewBack_CheckoutFlow = Utils.findRequiredViewAsType(source, R.id.imageviewBack_CheckoutFlow, "field 'imageviewBack_CheckoutFlow'", ImageView.class);
    target.mRelativeLayoutError404 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutError404, "field 'mRelativeLayoutError404'", RelativeLayout.class);
    target.cartItemsLabel = Utils.findRequiredViewAsType(source, R.id.cartItemsLabel, "field 'cartItemsLabel'", CustomViewTextView.class);
    target.recycler_item_cart = Utils.findRequiredViewAsType(source, R.id.recycler_item_cart, "field 'recycler_item_cart'", RecyclerView.class);
    target.orderItemDetail = Utils.findRequiredViewAsType(source, R.id.orderItemDetail, "field 'orderItemDetail'", LinearLayout.class);
    // couponDiscountValue is filled from the view with id mCouponTextView; field names and ids do
    // not always match, so check the id here before changing the layout.
    target.couponDiscountValue = Utils.findRequiredViewAsType(source, R.id.mCouponTextView, "field 'couponDiscountValue'", CustomViewTextView.class);
    target.couponSuccessApplyText = Utils.findRequiredViewAsType(source, R.id.couponSuccessApplyText, "field 'couponSuccessApplyText'", CustomViewTextView.class);
    target.payment_container = Utils.findRequiredViewAsType(source, R.id.payment_container, "field 'payment_container'", FrameLayout.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.mDiscountMRPContainer = Utils.findRequiredViewAsType(source, R.id.mDiscountMRPContainer, "field 'mDiscountMRPContainer'", RelativeLayout.class);
    target.mCouponContainer = Utils.findRequiredViewAsType(source, R.id.mCouponContainer, "field 'mCouponContainer'", RelativeLayout.class);
    target.rlTax = Utils.findRequiredViewAsType(source, R.id.rlTax, "field 'rlTax'", RelativeLayout.class);
    target.shipingContainer = Utils.findRequiredViewAsType(source, R.id.shipingContainer, "field 'shipingContainer'", RelativeLayout.class);
    target.txtPackingChargesLevel = Utils.findRequiredViewAsType(source, R.id.txtPackingChargesLevel, "field 'txtPackingChargesLevel'", CustomViewTextView.class);
    target.txtTaxLevel = Utils.findRequiredViewAsType(source, R.id.txtTaxLevel, "field 'txtTaxLevel'", CustomViewTextView.class);
    target.txtPackingChargesValue = Utils.findRequiredViewAsType(source, R.id.txtPackingChargesValue, "field 'txtPackingChargesValue'", CustomViewTextView.class);
    target.rlPackingCharges = Utils.findRequiredViewAsType(source, R.id.rlPackingCharges, "field 'rlPackingCharges'", RelativeLayout.class);
    target.mTotalPayableTextView = Utils.findRequiredViewAsType(source, R.id.mTotalPayableTextView, "field 'mTotalPayableTextView'", CustomViewTextView.class);
    target.convenienceFeeValue = Utils.findRequiredViewAsType(source, R.id.convenienceFeeValue, "field 'convenienceFeeValue'", CustomViewTextView.class);
    // Both order buttons must be MelrovexButton views, while paynowButton below must be a
    // CustomViewButtonView; the layout element for each id must be of that class or a subclass.
    target.buttonPlaceCodOrder = Utils.findRequiredViewAsType(source, R.id.buttonPlaceCodOrder, "field 'buttonPlaceCodOrder'", MelrovexButton.class);
    target.buttonPlaceUPI = Utils.findRequiredViewAsType(source, R.id.buttonPlaceUPI, "field 'buttonPlaceUPI'", MelrovexButton.class);
    target.paynowButton = Utils.findRequiredViewAsType(source, R.id.paynowButton, "field 'paynowButton'", CustomViewButtonView.class);
    target.address_username_text = Utils.findRequiredViewAsType(source, R.id.address_username_text, "field 'address_username_text'", CustomViewTextView.class);
    target.adddres_full_textview = Utils.findRequiredViewAsType(source, R.id.adddres_full_textview, "field 'adddres_full_textview'", CustomViewTextView.class);
    target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", CustomViewTextView.class);
    // fab_mic must be a material FloatingActionButton in the layout.
    target.fab_mic = Utils.findRequiredViewAsType(source, R.id.fab_mic, "field 'fab_mic'", FloatingActionButton.class);
    // The id is paymentOptionCOD with upper-case COD while the field is paymentOptionCod; resource
    // ids are case-sensitive, so the layout must use that exact casing.
    target.paymentOptionCod = Utils.findRequiredViewAsType(source, R.id.paymentOptionCOD, "field 'paymentOptionCod'", RelativeLayout.class);
    target.paymentName = Utils.findRequiredViewAsType(source, R.id.paymentName, "field 'paymentName'", TextView.class);
    // codMessage comes from textViewCodPiceOrNonCodMessage and must be an AppCompatTextView or a
    // subclass.
    target.codMessage = Utils.findRequiredViewAsType(source, R.id.textViewCodPiceOrNonCodMessage, "field 'codMessage'", AppCompatTextView.class);
    target.extraFee = Utils.findRequiredViewAsType(source, R.id.extraFee, "field 'extraFee'", TextView.class);
    target.recycler_payment_option = Utils.findRequiredViewAsType(source, R.id.recycler_payment_option, "field 'recycler_payment_option'", RecyclerView.class);
    target.relItemSummary = Utils.findRequiredViewAsType(source, R.id.relItemSummary, "field 'relItemSummary'", RelativeLayout.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", AppCompatImageView.class);
    target.li_coupon = Utils.findRequiredViewAsType(source, R.id.li_coupon, "field 'li_coupon'", LinearLayout.class);
    target.txtTaxValue = Utils.findRequiredViewAsType(source, R.id.txtTaxValue, "field 'txtTaxValue'", CustomViewTextView.class);
    target.mShippingTextView = Utils.findRequiredViewAsType(source, R.id.mShippingTextView, "field 'mShippingTextView'", CustomViewTextView.class);
    // mTaxesTextView is bound to the view with id mDiscountMRPTextView, so text set on
    // mTaxesTextView appears in that view.
    target.mTaxesTextView = Utils.findRequiredViewAsType(source, R.id.mDiscountMRPTextView, "field 'mTaxesTextView'", CustomViewTextView.class);
    target.mDiscountMRPLabelTextView = Utils.findRequiredViewAsType(source, R.id.mDiscountMRPLabelTextView, "field 'mDiscountMRPLabelTextView'", CustomViewTextView.class);
    // mCouponLabelTextView is typed as plain TextView, so any TextView subclass in the layout
    // satisfies the cast.
    target.mCouponLabelTextView = Utils.findRequiredViewAsType(source, R.id.mCouponLabelTextView, "field 'mCouponLabelTextView'", TextView.class);
    target.mSubTotalTextView = Utils.findRequiredViewAsType(source, R.id.mSubTotalTextView, "field 'mSubTotalTextView'", CustomViewTextView.class);
    // This is the last lookup; if any earlier one throws, the fields assigned before it stay set
    // on the activity.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", AppCompatImageView.class);
  }

  /**
   * After this returns, neither the binding nor the activity's bound fields hold these views any
   * more.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewPaymentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it keeps no link to the activity after unbind.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order; a view added to
    // one list must be added to the other.
    target.imageviewBack_CheckoutFlow = null;
    target.mRelativeLayoutError404 = null;
    target.cartItemsLabel = null;
    target.recycler_item_cart = null;
    target.orderItemDetail = null;
    target.couponDiscountValue = null;
    target.couponSuccessApplyText = null;
    target.payment_container = null;
    target.rl_parent = null;
    target.mDiscountMRPContainer = null;
    target.mCouponContainer = null;
    target.rlTax = null;
    target.shipingContainer = null;
    target.txtPackingChargesLevel = null;
    target.txtTaxLevel = null;
    target.txtPackingChargesValue = null;
    target.rlPackingCharges = null;
    target.mTotalPayableTextView = null;
    target.convenienceFeeValue = null;
    target.buttonPlaceCodOrder = null;
    target.buttonPlaceUPI = null;
    target.paynowButton = null;
    target.address_username_text = null;
    target.adddres_full_textview = null;
    target.btn_change = null;
    target.fab_mic = null;
    target.paymentOptionCod = null;
    target.paymentName = null;
    target.codMessage = null;
    target.extraFee = null;
    target.recycler_payment_option = null;
    target.relItemSummary = null;
    target.img_arrow = null;
    target.li_coupon = null;
    target.txtTaxValue = null;
    target.mShippingTextView = null;
    target.mTaxesTextView = null;
    target.mDiscountMRPLabelTextView = null;
    target.mCouponLabelTextView = null;
    target.mSubTotalTextView = null;
    target.mImageView = null;
  }
}
