package com.melrovex.app.features.oba.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the fragment's annotated views and clears them on unbind. One instance serves one
 * bind-unbind cycle.
 */
public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Only this two-argument form exists, so source must be the fragment's inflated root, and every
   * id below must be inside it.
   */
  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another type, so a layout lacking any of these
    // views fails at bind time.
    target.total_wallet_amount = Utils.findRequiredViewAsType(source, R.id.total_wallet_amount, "field 'total_wallet_amount'", TextView.class);
    target.melrovex_coin = Utils.findRequiredViewAsType(source, R.id.melrovex_coin, "field 'melrovex_coin'", TextView.class);
    target.transactionText = Utils.findRequiredViewAsType(source, R.id.transactionText, "field 'transactionText'", TextView.class);
    target.headerCard = Utils.findRequiredViewAsType(source, R.id.headerCard, "field 'headerCard'", LinearLayout.class);
    target.footerCard = Utils.findRequiredViewAsType(source, R.id.footerCard, "field 'footerCard'", CardView.class);
    target.melrovex_money = Utils.findRequiredViewAsType(source, R.id.melrovex_money, "field 'melrovex_money'", TextView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'vpPager'", ViewPager.class);
    target.knowMore = Utils.findRequiredViewAsType(source, R.id.knowMore, "field 'knowMore'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to its views, so they must be bound
    // again before any further use.
    target.total_wallet_amount = null;
    target.melrovex_coin = null;
    target.transactionText = null;
    target.headerCard = null;
    target.footerCard = null;
    target.melrovex_money = null;
    target.vpPager = null;
    target.knowMore = null;
    target.tablayout = null;
  }
}
