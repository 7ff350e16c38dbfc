package com.melrovex.app.features.account.myaccount.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds BankAndWalletFragment's view fields to views in the given root and clears them again in
 * unbind. Each field must be reachable before the fragment uses it, so this runs right after the
 * layout is inflated.
 */
public class BankAndWalletFragment_ViewBinding implements Unbinder {
  private BankAndWalletFragment target;

  /**
   * Each lookup throws if the id is missing under source or the view has another type. The quoted
   * field name goes into that error. progress is looked up without a type, so any View fits there.
   */
  @UiThread
  public BankAndWalletFragment_ViewBinding(BankAndWalletFragment target, View source) {
    this.target = target;

    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name_edit, "field 'accountName'", TextInputEditText.class);
    target.accountNameInput = Utils.findRequiredViewAsType(source, R.id.account_name_input, "field 'accountNameInput'", TextInputLayout.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number_edit, "field 'accountNumber'", TextInputEditText.class);
    target.accountNumberInput = Utils.findRequiredViewAsType(source, R.id.account_number_input, "field 'accountNumberInput'", TextInputLayout.class);
    target.accountNumberReenter = Utils.findRequiredViewAsType(source, R.id.account_number_reenter_edit, "field 'accountNumberReenter'", TextInputEditText.class);
    target.accountNumberReenterInput = Utils.findRequiredViewAsType(source, R.id.account_number_reenter_input, "field 'accountNumberReenterInput'", TextInputLayout.class);
    target.ifsc = Utils.findRequiredViewAsType(source, R.id.ifsc_edit, "field 'ifsc'", TextInputEditText.class);
    target.ifscInput = Utils.findRequiredViewAsType(source, R.id.ifsc_input, "field 'ifscInput'", TextInputLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", MelrovexButton.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", LinearLayout.class);
    target.counterText = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counterText'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    target.cardWallet = Utils.findRequiredViewAsType(source, R.id.cardWallet, "field 'cardWallet'", CardView.class);
    target.cardDefault = Utils.findRequiredViewAsType(source, R.id.cardDefault, "field 'cardDefault'", CardView.class);
    target.cardBank = Utils.findRequiredViewAsType(source, R.id.cardBank, "field 'cardBank'", CardView.class);
  }

  /**
   * target is cleared before the fields, so a second call hits the null check and throws instead
   * of running twice. Nulling the fields stops the fragment from holding the old view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    BankAndWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountName = null;
    target.accountNameInput = null;
    target.accountNumber = null;
    target.accountNumberInput = null;
    target.accountNumberReenter = null;
    target.accountNumberReenterInput = null;
    target.ifsc = null;
    target.ifscInput = null;
    target.submit = null;
    target.scrollContainer = null;
    target.counterText = null;
    target.progress = null;
    target.cardWallet = null;
    target.cardDefault = null;
    target.cardBank = null;
  }
}
