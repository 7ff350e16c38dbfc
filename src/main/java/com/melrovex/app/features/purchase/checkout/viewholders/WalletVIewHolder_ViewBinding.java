package com.melrovex.app.features.purchase.checkout.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Binds each WalletVIewHolder field to the view with the matching id in the row layout;
 * ButterKnife.bind in the holder constructor creates it.
 */
public class WalletVIewHolder_ViewBinding implements Unbinder {
  private WalletVIewHolder target;

  /**
   * All nineteen lookups run here on the UI thread, so every bound field is non-null once the
   * holder constructor returns.
   */
  @UiThread
  public WalletVIewHolder_ViewBinding(WalletVIewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here with the field name in the message,
    // before any setData call.
    target.walletTitle = Utils.findRequiredViewAsType(source, R.id.walletTitle, "field 'walletTitle'", TextView.class);
    target.money_back_enable = Utils.findRequiredViewAsType(source, R.id.money_back_enable, "field 'money_back_enable'", RelativeLayout.class);
    target.money_back_disable = Utils.findRequiredViewAsType(source, R.id.money_back_disable, "field 'money_back_disable'", RelativeLayout.class);
    target.coin_back_enable = Utils.findRequiredViewAsType(source, R.id.coin_back_enable, "field 'coin_back_enable'", RelativeLayout.class);
    target.coin_back_disable = Utils.findRequiredViewAsType(source, R.id.coin_back_disable, "field 'coin_back_disable'", RelativeLayout.class);
    target.melrovex_money = Utils.findRequiredViewAsType(source, R.id.melrovex_money, "field 'melrovex_money'", TextView.class);
    target.melrovex_money1 = Utils.findRequiredViewAsType(source, R.id.melrovex_money1, "field 'melrovex_money1'", TextView.class);
    target.melrovex_coin = Utils.findRequiredViewAsType(source, R.id.melrovex_coin, "field 'melrovex_coin'", TextView.class);
    target.melrovex_coin1 = Utils.findRequiredViewAsType(source, R.id.melrovex_coin1, "field 'melrovex_coin1'", TextView.class);
    target.walletIcon = Utils.findRequiredViewAsType(source, R.id.walletIcon, "field 'walletIcon'", ImageView.class);
    // The trailing-underscore fields are distinct ids, separate from melrovex_money,
    // melrovex_coin and wallet_instruction.
    target.melrovex_money_ = Utils.findRequiredViewAsType(source, R.id.melrovex_money_, "field 'melrovex_money_'", TextView.class);
    target.melrovex_coin_ = Utils.findRequiredViewAsType(source, R.id.melrovex_coin_, "field 'melrovex_coin_'", TextView.class);
    target.wallet_instruction = Utils.findRequiredViewAsType(source, R.id.wallet_instruction, "field 'wallet_instruction'", TextView.class);
    target.wallet_instruction_ = Utils.findRequiredViewAsType(source, R.id.wallet_instruction_, "field 'wallet_instruction_'", TextView.class);
    target.wallet_instruction__ = Utils.findRequiredViewAsType(source, R.id.wallet_instruction__, "field 'wallet_instruction__'", TextView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", LinearLayout.class);
    target.melrovexMoneySelected = Utils.findRequiredViewAsType(source, R.id.melrovexMoneySelected, "field 'melrovexMoneySelected'", CheckBox.class);
    target.melrovexCoinSelected = Utils.findRequiredViewAsType(source, R.id.melrovexCoinSelected, "field 'melrovexCoinSelected'", CheckBox.class);
    target.walletCheckBox = Utils.findRequiredViewAsType(source, R.id.walletCheckBox, "field 'walletCheckBox'", CheckBox.class);
  }

  /**
   * Subclasses overriding unbind must call super so these fields are also cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling this.target first makes a second unbind throw instead
    // of clearing twice.
    WalletVIewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so setData on this holder would throw
    // NullPointerException.
    target.walletTitle = null;
    target.money_back_enable = null;
    target.money_back_disable = null;
    target.coin_back_enable = null;
    target.coin_back_disable = null;
    target.melrovex_money = null;
    target.melrovex_money1 = null;
    target.melrovex_coin = null;
    target.melrovex_coin1 = null;
    target.walletIcon = null;
    target.melrovex_money_ = null;
    target.melrovex_coin_ = null;
    target.wallet_instruction = null;
    target.wallet_instruction_ = null;
    target.wallet_instruction__ = null;
    target.instruction = null;
    target.melrovexMoneySelected = null;
    target.melrovexCoinSelected = null;
    target.walletCheckBox = null;
  }
}
