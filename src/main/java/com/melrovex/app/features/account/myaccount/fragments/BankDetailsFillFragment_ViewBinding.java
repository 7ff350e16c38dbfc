package com.melrovex.app.features.account.myaccount.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds BankDetailsFillFragment's input layouts, edit texts, close button and submit label to
 * views in the given root. unbind clears them again.
 */
public class BankDetailsFillFragment_ViewBinding implements Unbinder {
  private BankDetailsFillFragment target;

  /**
   * Runs from ButterKnife.bind in onCreateView, before initView touches any field. Each id must
   * exist under source with the declared type, or this throws with the quoted field name.
   */
  @UiThread
  public BankDetailsFillFragment_ViewBinding(BankDetailsFillFragment target, View source) {
    this.target = target;

    target.input_layout_bankname = Utils.findRequiredViewAsType(source, R.id.input_layout_bankname, "field 'input_layout_bankname'", TextInputLayout.class);
    target.input_layout_holdername = Utils.findRequiredViewAsType(source, R.id.input_layout_holdername, "field 'input_layout_holdername'", TextInputLayout.class);
    target.input_layout_accnumber = Utils.findRequiredViewAsType(source, R.id.input_layout_accnumber, "field 'input_layout_accnumber'", TextInputLayout.class);
    target.input_layout_branchname = Utils.findRequiredViewAsType(source, R.id.input_layout_branchname, "field 'input_layout_branchname'", TextInputLayout.class);
    target.input_layout_c_cno = Utils.findRequiredViewAsType(source, R.id.input_layout_c_cno, "field 'input_layout_c_cno'", TextInputLayout.class);
    target.input_layout_ifscno = Utils.findRequiredViewAsType(source, R.id.input_layout_ifscno, "field 'input_layout_ifscno'", TextInputLayout.class);
    target.mEdittextBankName = Utils.findRequiredViewAsType(source, R.id.mEdittextBankName, "field 'mEdittextBankName'", TextInputEditText.class);
    target.mEdittextHolderName = Utils.findRequiredViewAsType(source, R.id.mEdittextHolderName, "field 'mEdittextHolderName'", TextInputEditText.class);
    target.mEdittextNumber = Utils.findRequiredViewAsType(source, R.id.mEdittextNumber, "field 'mEdittextNumber'", TextInputEditText.class);
    target.mEdittextc_no = Utils.findRequiredViewAsType(source, R.id.mEdittextc_no, "field 'mEdittextc_no'", TextInputEditText.class);
    target.mEdittextIfscNo = Utils.findRequiredViewAsType(source, R.id.mEdittextIfscNo, "field 'mEdittextIfscNo'", TextInputEditText.class);
    target.mEdittextBranchName = Utils.findRequiredViewAsType(source, R.id.mEdittextBranchName, "field 'mEdittextBranchName'", TextInputEditText.class);
    target.mclosebtn = Utils.findRequiredViewAsType(source, R.id.mclosebtn, "field 'mclosebtn'", LinearLayout.class);
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
  }

  /**
   * target is cleared first, so a second unbind throws "Bindings already cleared." The fields are
   * nulled so the fragment no longer holds the destroyed views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BankDetailsFillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_layout_bankname = null;
    target.input_layout_holdername = null;
    target.input_layout_accnumber = null;
    target.input_layout_branchname = null;
    target.input_layout_c_cno = null;
    target.input_layout_ifscno = null;
    target.mEdittextBankName = null;
    target.mEdittextHolderName = null;
    target.mEdittextNumber = null;
    target.mEdittextc_no = null;
    target.mEdittextIfscNo = null;
    target.mEdittextBranchName = null;
    target.mclosebtn = null;
    target.txt_submit = null;
  }
}
