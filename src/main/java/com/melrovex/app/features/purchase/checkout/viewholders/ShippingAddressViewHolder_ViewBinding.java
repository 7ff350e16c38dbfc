package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Binds ShippingAddressViewHolder's views in the constructor and clears them in unbind.
 */
public class ShippingAddressViewHolder_ViewBinding implements Unbinder {
  private ShippingAddressViewHolder target;

  @UiThread
  public ShippingAddressViewHolder_ViewBinding(ShippingAddressViewHolder target, View source) {
    this.target = target;

    // Throws if an id is missing from the item view or the view is not of the stated type, naming
    // the field in the message.
    target.address_edit_image = Utils.findRequiredViewAsType(source, R.id.address_edit_image, "field 'address_edit_image'", AppCompatImageView.class);
    target.address_item_slector_radion_btn = Utils.findRequiredViewAsType(source, R.id.address_item_slector_radion_btn, "field 'address_item_slector_radion_btn'", AppCompatRadioButton.class);
    target.address_username_text = Utils.findRequiredViewAsType(source, R.id.address_username_text, "field 'address_username_text'", AppCompatTextView.class);
    target.adddres_full_textview = Utils.findRequiredViewAsType(source, R.id.adddres_full_textview, "field 'adddres_full_textview'", AppCompatTextView.class);
    target.user_mobile_number = Utils.findRequiredViewAsType(source, R.id.user_mobile_number, "field 'user_mobile_number'", AppCompatTextView.class);
    target.parent_address_content = Utils.findRequiredViewAsType(source, R.id.parent_address_content, "field 'parent_address_content'", RelativeLayout.class);
    target.shippingText = Utils.findRequiredViewAsType(source, R.id.shipping_Text, "field 'shippingText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAddressViewHolder target = this.target;
    // unbind may run once, and a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released even while the holder itself stays
    // referenced.
    target.address_edit_image = null;
    target.address_item_slector_radion_btn = null;
    target.address_username_text = null;
    target.adddres_full_textview = null;
    target.user_mobile_number = null;
    target.parent_address_content = null;
    target.shippingText = null;
  }
}
