package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Every field here is required. A missing id or a wrong view type throws during binding.
 */
public class CartNotificationViewHolder_ViewBinding implements Unbinder {
  private CartNotificationViewHolder target;

  @UiThread
  public CartNotificationViewHolder_ViewBinding(CartNotificationViewHolder target, View source) {
    this.target = target;

    target.errorIcon = Utils.findRequiredViewAsType(source, R.id.error_icon, "field 'errorIcon'", AppCompatImageView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", ProximaNovaTextViewBold.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", ProximaNovaTextViewRegular.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Single use. A second unbind throws, and nulling the fields drops references to the row's
    // views.
    CartNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorIcon = null;
    target.errorTitle = null;
    target.errorMessage = null;
    target.container = null;
  }
}
