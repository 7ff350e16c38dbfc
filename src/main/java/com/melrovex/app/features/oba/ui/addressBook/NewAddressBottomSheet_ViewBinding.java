package com.melrovex.app.features.oba.ui.addressBook;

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

/**
 * Holds the bottom sheet's field bindings. unbind releases them and may run only once.
 */
public class NewAddressBottomSheet_ViewBinding implements Unbinder {
  private NewAddressBottomSheet target;

  @UiThread
  public NewAddressBottomSheet_ViewBinding(NewAddressBottomSheet target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw IllegalStateException naming the
    // field.
    target.txt_home = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txt_home'", CustomViewButtonView.class);
    target.txt_work = Utils.findRequiredViewAsType(source, R.id.txt_work, "field 'txt_work'", CustomViewButtonView.class);
    target.rl_code = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
    target.txt_hotel = Utils.findRequiredViewAsType(source, R.id.txt_hotel, "field 'txt_hotel'", CustomViewButtonView.class);
    target.txt_other = Utils.findRequiredViewAsType(source, R.id.txt_other, "field 'txt_other'", CustomViewButtonView.class);
    target.rl_mobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rl_mobile'", RelativeLayout.class);
    // No type is checked here, so line_v_Edit receives the view as a plain View.
    target.line_v_Edit = Utils.findRequiredView(source, R.id.line_v_Edit, "field 'line_v_Edit'");
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", CustomViewEditTextView.class);
    target.txt_country_input = Utils.findRequiredViewAsType(source, R.id.txt_country_input, "field 'txt_country_input'", CustomViewTextView.class);
    target.edt_mobile_no = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edt_mobile_no'", CustomViewEditTextView.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", CustomViewEditTextView.class);
    target.edit_pincode = Utils.findRequiredViewAsType(source, R.id.edit_pincode, "field 'edit_pincode'", CustomViewEditTextView.class);
    target.edt_country = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edt_country'", CustomViewEditTextView.class);
    target.edt_building = Utils.findRequiredViewAsType(source, R.id.edt_building, "field 'edt_building'", CustomViewEditTextView.class);
    target.edt_locality = Utils.findRequiredViewAsType(source, R.id.edt_locality, "field 'edt_locality'", CustomViewEditTextView.class);
    target.edt_landmark = Utils.findRequiredViewAsType(source, R.id.edt_landmark, "field 'edt_landmark'", CustomViewEditTextView.class);
    target.edt_district = Utils.findRequiredViewAsType(source, R.id.edt_district, "field 'edt_district'", CustomViewEditTextView.class);
    target.edt_state = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edt_state'", CustomViewEditTextView.class);
    target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", ImageView.class);
    target.btn_address = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btn_address'", CustomViewButtonView.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", CustomViewEditTextView.class);
    target.txt_address_level = Utils.findRequiredViewAsType(source, R.id.txt_address_level, "field 'txt_address_level'", CustomViewTextView.class);
    target.txt_save_address = Utils.findRequiredViewAsType(source, R.id.txt_save_address, "field 'txt_save_address'", CustomViewTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddressBottomSheet target = this.target;
    // Fails on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are reset so the sheet keeps no views once unbound.
    target.txt_home = null;
    target.txt_work = null;
    target.rl_code = null;
    target.txt_hotel = null;
    target.txt_other = null;
    target.rl_mobile = null;
    target.line_v_Edit = null;
    target.edt_name = null;
    target.txt_country_input = null;
    target.edt_mobile_no = null;
    target.edt_email = null;
    target.edit_pincode = null;
    target.edt_country = null;
    target.edt_building = null;
    target.edt_locality = null;
    target.edt_landmark = null;
    target.edt_district = null;
    target.edt_state = null;
    target.left_arrow = null;
    target.btn_address = null;
    target.edt_address = null;
    target.txt_address_level = null;
    target.txt_save_address = null;
  }
}
