package com.melrovex.app.features.oba.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Binds R.id.list and R.id.text. Both are required, so the lookup throws if the layout lacks
 * either view.
 */
public class WalletTransactionFragment_ViewBinding implements Unbinder {
  private WalletTransactionFragment target;

  @UiThread
  public WalletTransactionFragment_ViewBinding(WalletTransactionFragment target, View source) {
    this.target = target;

    target.Transactionlist = Utils.findRequiredViewAsType(source, R.id.list, "field 'Transactionlist'", RecyclerView.class);
    target.ErrorText = Utils.findRequiredViewAsType(source, R.id.text, "field 'ErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletTransactionFragment target = this.target;
    // unbind works once only. A second call throws, and afterwards both fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Transactionlist = null;
    target.ErrorText = null;
  }
}
