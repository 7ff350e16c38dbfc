package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Binds the product list onto the holder; throws if similarList is missing or is not a
 * RecyclerView.
 */
public class OrderSuccessSimilarHolder_ViewBinding implements Unbinder {
  private OrderSuccessSimilarHolder target;

  @UiThread
  public OrderSuccessSimilarHolder_ViewBinding(OrderSuccessSimilarHolder target, View source) {
    this.target = target;

    target.similarList = Utils.findRequiredViewAsType(source, R.id.similarList, "field 'similarList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessSimilarHolder target = this.target;
    // Unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.similarList = null;
  }
}
