package com.melrovex.app.features.oba.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Binds the activity's annotated view fields and clears them again. One instance serves one
 * bind-unbind cycle.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Looks views up from the decor view, so any id inside the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type. The quoted
    // field name only labels that error.
    target.total_wallet_amount = Utils.findRequiredViewAsType(source, R.id.total_wallet_amount, "field 'total_wallet_amount'", TextView.class);
    target.melrovex_coin = Utils.findRequiredViewAsType(source, R.id.melrovex_coin, "field 'melrovex_coin'", TextView.class);
    target.transactionText = Utils.findRequiredViewAsType(source, R.id.transactionText, "field 'transactionText'", TextView.class);
    target.headerCard = Utils.findRequiredViewAsType(source, R.id.headerCard, "field 'headerCard'", LinearLayout.class);
    target.footerCard = Utils.findRequiredViewAsType(source, R.id.footerCard, "field 'footerCard'", CardView.class);
    target.melrovex_money = Utils.findRequiredViewAsType(source, R.id.melrovex_money, "field 'melrovex_money'", TextView.class);
    target.knowMore = Utils.findRequiredViewAsType(source, R.id.knowMore, "field 'knowMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total_wallet_amount = null;
    target.melrovex_coin = null;
    target.transactionText = null;
    target.headerCard = null;
    target.footerCard = null;
    target.melrovex_money = null;
    target.knowMore = null;
  }
}
