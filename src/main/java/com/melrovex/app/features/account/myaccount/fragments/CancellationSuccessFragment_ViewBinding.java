/*
 * Binds the success screen's list into its fragment with ButterKnife and clears it again on
 * unbind.
 */
package com.melrovex.app.features.account.myaccount.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

public class CancellationSuccessFragment_ViewBinding implements Unbinder {
  private CancellationSuccessFragment target;

  @UiThread
  public CancellationSuccessFragment_ViewBinding(CancellationSuccessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no R.id.list view or that view is not a
    // RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationSuccessFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
