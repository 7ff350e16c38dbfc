package com.melrovex.app.features.purchase.payment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextHtmlView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds the views of PaymentSuccessActivityNew into its fields, and unbind releases them. Each
 * instance supports one bind followed by one unbind.
 */
public class PaymentSuccessActivityNew_ViewBinding implements Unbinder {
  private PaymentSuccessActivityNew target;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs; otherwise every required lookup fails.
   */
  @UiThread
  public PaymentSuccessActivityNew_ViewBinding(PaymentSuccessActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field here is required: a missing id, or a view of a different class, throws at once
   * instead of leaving the field null. The quoted field name appears in that error message.
   */
  @UiThread
  public PaymentSuccessActivityNew_ViewBinding(PaymentSuccessActivityNew target, View source) {
    this.target = target;

    target.address_username_text = Utils.findRequiredViewAsType(source, R.id.address_username_text, "field 'address_username_text'", CustomViewTextView.class);
    target.adddres_full_textview = Utils.findRequiredViewAsType(source, R.id.adddres_full_textview, "field 'adddres_full_textview'", CustomViewTextView.class);
    target.user_mobile_number = Utils.findRequiredViewAsType(source, R.id.user_mobile_number, "field 'user_mobile_number'", CustomViewTextView.class);
    target.paymentMethodType = Utils.findRequiredViewAsType(source, R.id.paymentMethodType, "field 'paymentMethodType'", CustomViewTextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", CustomViewTextView.class);
    target.orderConfirmText = Utils.findRequiredViewAsType(source, R.id.orderConfirmText, "field 'orderConfirmText'", CustomViewTextView.class);
    target.order_confirmed = Utils.findRequiredViewAsType(source, R.id.order_confirmed, "field 'order_confirmed'", CustomViewTextView.class);
    target.order_id_and_count = Utils.findRequiredViewAsType(source, R.id.order_id_and_count, "field 'order_id_and_count'", CustomViewTextView.class);
    target.order_placed_date_text = Utils.findRequiredViewAsType(source, R.id.order_placed_date_text, "field 'order_placed_date_text'", CustomViewTextView.class);
    // Fields are typed as AppCompatImageView, so the layout must supply that class (or a subclass)
    // for these ids, or the cast fails on bind.
    target.orderCircleCheck = Utils.findRequiredViewAsType(source, R.id.orderCircleCheck, "field 'orderCircleCheck'", AppCompatImageView.class);
    target.paymentSuccessCheckMark = Utils.findRequiredViewAsType(source, R.id.paymentSuccessCheckMark, "field 'paymentSuccessCheckMark'", AppCompatImageView.class);
    target.img_forward = Utils.findRequiredViewAsType(source, R.id.img_forward, "field 'img_forward'", AppCompatImageView.class);
    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.tryAgainButton, "field 'tryAgainButton'", CustomViewButtonView.class);
    target.tryAgainButtonLay = Utils.findRequiredViewAsType(source, R.id.tryAgainButtonLay, "field 'tryAgainButtonLay'", LinearLayout.class);
    target.belowOrderValueLay = Utils.findRequiredViewAsType(source, R.id.belowOrderValueLay, "field 'belowOrderValueLay'", LinearLayout.class);
    target.editRemoveBtnLay = Utils.findRequiredViewAsType(source, R.id.editRemoveBtnLay, "field 'editRemoveBtnLay'", LinearLayout.class);
    target.address_item_slector_radion_btn_un = Utils.findRequiredViewAsType(source, R.id.address_item_slector_radion_btn_un, "field 'address_item_slector_radion_btn_un'", ImageView.class);
    target.orderedItemList = Utils.findRequiredViewAsType(source, R.id.orderedItemList, "field 'orderedItemList'", RecyclerView.class);
    target.imageviewBack_CheckoutFlow = Utils.findRequiredViewAsType(source, R.id.imageviewBack_CheckoutFlow, "field 'imageviewBack_CheckoutFlow'", AppCompatImageView.class);
    target.circleCheckImg1 = Utils.findRequiredViewAsType(source, R.id.circleCheckImg1, "field 'circleCheckImg1'", AppCompatImageView.class);
    // The price rows are CustomViewTextHtmlView. If a layout changes one of these views to another
    // class, this type must change too, or binding throws.
    target.txt_val_total_mrp = Utils.findRequiredViewAsType(source, R.id.txt_val_total_mrp, "field 'txt_val_total_mrp'", CustomViewTextHtmlView.class);
    target.discount_on_val = Utils.findRequiredViewAsType(source, R.id.discount_on_val, "field 'discount_on_val'", CustomViewTextHtmlView.class);
    target.delivery_ch_val = Utils.findRequiredViewAsType(source, R.id.delivery_ch_val, "field 'delivery_ch_val'", CustomViewTextHtmlView.class);
    target.packaging_c_val = Utils.findRequiredViewAsType(source, R.id.packaging_c_val, "field 'packaging_c_val'", CustomViewTextHtmlView.class);
    target.taxes_val = Utils.findRequiredViewAsType(source, R.id.taxes_val, "field 'taxes_val'", CustomViewTextHtmlView.class);
    target.convenience_val = Utils.findRequiredViewAsType(source, R.id.convenience_val, "field 'convenience_val'", CustomViewTextHtmlView.class);
    target.coupon_disc_val = Utils.findRequiredViewAsType(source, R.id.coupon_disc_val, "field 'coupon_disc_val'", CustomViewTextHtmlView.class);
    target.order_value_val = Utils.findRequiredViewAsType(source, R.id.order_value_val, "field 'order_value_val'", CustomViewTextHtmlView.class);
  }

  /**
   * Overrides must call through to super so the activity's view fields are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessActivityNew target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbind. Any field
    // read after this point is null.
    target.address_username_text = null;
    target.adddres_full_textview = null;
    target.user_mobile_number = null;
    target.paymentMethodType = null;
    target.toolbar_title = null;
    target.orderConfirmText = null;
    target.order_confirmed = null;
    target.order_id_and_count = null;
    target.order_placed_date_text = null;
    target.orderCircleCheck = null;
    target.paymentSuccessCheckMark = null;
    target.img_forward = null;
    target.tryAgainButton = null;
    target.tryAgainButtonLay = null;
    target.belowOrderValueLay = null;
    target.editRemoveBtnLay = null;
    target.address_item_slector_radion_btn_un = null;
    target.orderedItemList = null;
    target.imageviewBack_CheckoutFlow = null;
    target.circleCheckImg1 = null;
    target.txt_val_total_mrp = null;
    target.discount_on_val = null;
    target.delivery_ch_val = null;
    target.packaging_c_val = null;
    target.taxes_val = null;
    target.convenience_val = null;
    target.coupon_disc_val = null;
    target.order_value_val = null;
  }
}
