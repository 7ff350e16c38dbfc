package com.melrovex.app.features.account.myaccount.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every view here is required. A missing id or a wrong view type in the layout throws when
 * binding.
 */
public class BankDetailsFragment_ViewBinding implements Unbinder {
  private BankDetailsFragment target;

  @UiThread
  public BankDetailsFragment_ViewBinding(BankDetailsFragment target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BankDetailsFragment target = this.target;
    // unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference and all view fields are dropped, so a destroyed layout is not kept
    // alive through the fragment.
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
  }
}
