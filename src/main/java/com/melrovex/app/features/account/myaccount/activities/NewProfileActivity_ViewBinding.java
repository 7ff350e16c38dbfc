package com.melrovex.app.features.account.myaccount.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

public class NewProfileActivity_ViewBinding implements Unbinder {
  private NewProfileActivity target;

  @UiThread
  public NewProfileActivity_ViewBinding(NewProfileActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProfileActivity_ViewBinding(NewProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", ImageView.class);
    target.txt_login_level_h = Utils.findRequiredViewAsType(source, R.id.txt_login_level_h, "field 'txt_login_level_h'", CustomViewTextView.class);
    target.rl_code = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
    target.txt_male = Utils.findRequiredViewAsType(source, R.id.txt_male, "field 'txt_male'", CustomViewButtonView.class);
    target.txt_female = Utils.findRequiredViewAsType(source, R.id.txt_female, "field 'txt_female'", CustomViewButtonView.class);
    target.txt_other = Utils.findRequiredViewAsType(source, R.id.txt_other, "field 'txt_other'", CustomViewButtonView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", CustomViewEditTextView.class);
    target.rl_mobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rl_mobile'", RelativeLayout.class);
    target.txt_country_input = Utils.findRequiredViewAsType(source, R.id.txt_country_input, "field 'txt_country_input'", CustomViewTextView.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    target.rl_address_info = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rl_address_info'", RelativeLayout.class);
    target.edt_mobile_no = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edt_mobile_no'", CustomViewEditTextView.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", CustomViewEditTextView.class);
    target.img_address = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'img_address'", ImageView.class);
    target.txt_addrss_level = Utils.findRequiredViewAsType(source, R.id.txt_addrss_level, "field 'txt_addrss_level'", CustomViewTextView.class);
    target.txt_addrss_description = Utils.findRequiredViewAsType(source, R.id.txt_addrss_description, "field 'txt_addrss_description'", CustomViewTextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", CustomViewButtonView.class);
    target.edt_email_confirm = Utils.findRequiredViewAsType(source, R.id.edt_email_confirm, "field 'edt_email_confirm'", CustomViewEditTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProfileActivity target = this.target;
    // unbind works only once; a second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.left_arrow = null;
    target.txt_login_level_h = null;
    target.rl_code = null;
    target.txt_male = null;
    target.txt_female = null;
    target.txt_other = null;
    target.edt_name = null;
    target.rl_mobile = null;
    target.txt_country_input = null;
    target.img_arrow = null;
    target.rl_address_info = null;
    target.edt_mobile_no = null;
    target.edt_email = null;
    target.img_address = null;
    target.txt_addrss_level = null;
    target.txt_addrss_description = null;
    target.btn_save = null;
    target.edt_email_confirm = null;
  }
}
