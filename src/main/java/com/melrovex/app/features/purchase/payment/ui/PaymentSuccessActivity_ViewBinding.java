package com.melrovex.app.features.purchase.payment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds PaymentSuccessActivity's views and the close icon's click handler. Unbind releases both.
 */
public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  private PaymentSuccessActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View view7f0a04d8;

  @UiThread
  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    // Resolves views under the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * As in the other binding, each lookup is required and throws on a missing id or a view of the
   * wrong class.
   */
  @UiThread
  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Field name and id differ here. The error message names the field, but the layout must
    // contain mTextViewAddOrEditAddress. The same applies to order_back (order_header) and
    // assistanceText (assistance_text).
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewAddOrEditAddress, "field 'toolbarTitle'", ProximaNovaTextViewBold.class);
    // Fetched untyped first because the same view is needed as the typed field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.mCrossEditAddressImageView, "field 'mCrossEditAddressImageView' and method 'onBackPressed'");
    target.mCrossEditAddressImageView = Utils.castView(view, R.id.mCrossEditAddressImageView, "field 'mCrossEditAddressImageView'", ImageView.class);
    view7f0a04d8 = view;
    // Debounced, so a quick double tap does not call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_single_layout_for_add_address, "field 'toolbar'", Toolbar.class);
    target.orderSuccessfull = Utils.findRequiredViewAsType(source, R.id.order_successfull, "field 'orderSuccessfull'", TextView.class);
    target.trackOrder = Utils.findRequiredViewAsType(source, R.id.trackOrder, "field 'trackOrder'", TextView.class);
    target.total_paid = Utils.findRequiredViewAsType(source, R.id.total_paid, "field 'total_paid'", TextView.class);
    target.dicount_amount = Utils.findRequiredViewAsType(source, R.id.dicount_amount, "field 'dicount_amount'", TextView.class);
    target.promo_code = Utils.findRequiredViewAsType(source, R.id.promo_code, "field 'promo_code'", TextView.class);
    target.shipping_amount = Utils.findRequiredViewAsType(source, R.id.shipping_amount, "field 'shipping_amount'", TextView.class);
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.expected_DeliveryText = Utils.findRequiredViewAsType(source, R.id.expected_DeliveryText, "field 'expected_DeliveryText'", TextView.class);
    target.order_recylrView = Utils.findRequiredViewAsType(source, R.id.order_recylrView, "field 'order_recylrView'", RecyclerView.class);
    target.similr_list = Utils.findRequiredViewAsType(source, R.id.similr_list, "field 'similr_list'", RecyclerView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.order_details = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'order_details'", TextView.class);
    target.showOrder = Utils.findRequiredViewAsType(source, R.id.showOrder, "field 'showOrder'", TextView.class);
    target.payment_mode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'payment_mode'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tax_lay = Utils.findRequiredViewAsType(source, R.id.tax_lay, "field 'tax_lay'", RelativeLayout.class);
    target.discount_lay = Utils.findRequiredViewAsType(source, R.id.discount_lay, "field 'discount_lay'", RelativeLayout.class);
    target.promo_lay = Utils.findRequiredViewAsType(source, R.id.promo_lay, "field 'promo_lay'", RelativeLayout.class);
    target.assistanceText = Utils.findRequiredViewAsType(source, R.id.assistance_text, "field 'assistanceText'", TextView.class);
    target.address_attach = Utils.findRequiredViewAsType(source, R.id.address_attach, "field 'address_attach'", TextView.class);
    target.shipping_lay = Utils.findRequiredViewAsType(source, R.id.shipping_lay, "field 'shipping_lay'", RelativeLayout.class);
    target.errorBack = Utils.findRequiredViewAsType(source, R.id.errorBack, "field 'errorBack'", LinearLayout.class);
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_header, "field 'order_back'", LinearLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.mRelativeLayoutCurrencyConverter = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutCurrencyConverter, "field 'mRelativeLayoutCurrencyConverter'", RelativeLayout.class);
    target.recycler_widget = Utils.findRequiredViewAsType(source, R.id.recycler_widget, "field 'recycler_widget'", RecyclerView.class);
    target.fab_mic = Utils.findRequiredViewAsType(source, R.id.fab_mic, "field 'fab_mic'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind is single-use; a repeat call throws below.
    PaymentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mCrossEditAddressImageView = null;
    target.toolbar = null;
    target.orderSuccessfull = null;
    target.trackOrder = null;
    target.total_paid = null;
    target.dicount_amount = null;
    target.promo_code = null;
    target.shipping_amount = null;
    target.tax = null;
    target.expected_DeliveryText = null;
    target.order_recylrView = null;
    target.similr_list = null;
    target.total = null;
    target.order_details = null;
    target.showOrder = null;
    target.payment_mode = null;
    target.name = null;
    target.tax_lay = null;
    target.discount_lay = null;
    target.promo_lay = null;
    target.assistanceText = null;
    target.address_attach = null;
    target.shipping_lay = null;
    target.errorBack = null;
    target.order_back = null;
    target.errorText = null;
    target.mRelativeLayoutCurrencyConverter = null;
    target.recycler_widget = null;
    target.fab_mic = null;

    // The listener captures target, so detaching it stops the close icon from keeping the activity
    // reachable.
    view7f0a04d8.setOnClickListener(null);
    view7f0a04d8 = null;
  }
}
