package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.MelrovexButton;

/**
 * Binding throws if the layout lacks this id or the view is not the expected button type.
 */
public class ButtonViewHolder_ViewBinding implements Unbinder {
  private ButtonViewHolder target;

  @UiThread
  public ButtonViewHolder_ViewBinding(ButtonViewHolder target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.mProceedToCheckoutButtonDown, "field 'button'", MelrovexButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Single use. A second unbind throws.
    ButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
