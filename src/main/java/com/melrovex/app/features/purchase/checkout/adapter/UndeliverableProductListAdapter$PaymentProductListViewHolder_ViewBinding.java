package com.melrovex.app.features.purchase.checkout.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds the holder's four required views by id. findRequiredViewAsType throws if a view is missing
 * or has another type, and names the field in its message.
 */
public class UndeliverableProductListAdapter$PaymentProductListViewHolder_ViewBinding implements Unbinder {
  private UndeliverableProductListAdapter.PaymentProductListViewHolder target;

  @UiThread
  public UndeliverableProductListAdapter$PaymentProductListViewHolder_ViewBinding(UndeliverableProductListAdapter.PaymentProductListViewHolder target,
      View source) {
    this.target = target;

    target.mImageViewCartItem = Utils.findRequiredViewAsType(source, R.id.mImageViewCartItem, "field 'mImageViewCartItem'", AppCompatImageView.class);
    target.mTextViewItemTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewItemTitle, "field 'mTextViewItemTitle'", CustomViewTextView.class);
    target.removeText = Utils.findRequiredViewAsType(source, R.id.removeText, "field 'removeText'", CustomViewTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", CustomViewTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndeliverableProductListAdapter.PaymentProductListViewHolder target = this.target;
    // Unbind may run only once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to its views.
    target.mImageViewCartItem = null;
    target.mTextViewItemTitle = null;
    target.removeText = null;
    target.status = null;
  }
}
