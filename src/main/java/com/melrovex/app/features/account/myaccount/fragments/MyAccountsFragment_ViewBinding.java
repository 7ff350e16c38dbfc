package com.melrovex.app.features.account.myaccount.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Looks up every view this fragment uses from one inflated layout, and later releases them. Each
 * instance binds once: after unbind it cannot be reused.
 */
public class MyAccountsFragment_ViewBinding implements Unbinder {
  private MyAccountsFragment target;

  /**
   * Must run on the main thread. Every id below must exist in source with the stated type, or
   * construction stops with an IllegalStateException naming the field from the quoted text. Fields
   * assigned before the failing one stay set.
   */
  @UiThread
  public MyAccountsFragment_ViewBinding(MyAccountsFragment target, View source) {
    this.target = target;

    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", CustomViewButtonView.class);
    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", CustomViewTextView.class);
    target.txt_user_mobile_no = Utils.findRequiredViewAsType(source, R.id.txt_user_mobile_no, "field 'txt_user_mobile_no'", CustomViewTextView.class);
    target.rl_user_info = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rl_user_info'", RelativeLayout.class);
    target.img_arrow_right = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'img_arrow_right'", ImageView.class);
    target.txt_edit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'txt_edit'", CustomViewTextView.class);
    target.img_order = Utils.findRequiredViewAsType(source, R.id.img_order, "field 'img_order'", ImageView.class);
    target.img_address = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'img_address'", ImageView.class);
    target.txt_order_level = Utils.findRequiredViewAsType(source, R.id.txt_order_level, "field 'txt_order_level'", CustomViewTextView.class);
    target.txt_order_description = Utils.findRequiredViewAsType(source, R.id.txt_order_description, "field 'txt_order_description'", CustomViewTextView.class);
    target.txt_addrss_level = Utils.findRequiredViewAsType(source, R.id.txt_addrss_level, "field 'txt_addrss_level'", CustomViewTextView.class);
    target.txt_addrss_description = Utils.findRequiredViewAsType(source, R.id.txt_addrss_description, "field 'txt_addrss_description'", CustomViewTextView.class);
    target.img_whishList = Utils.findRequiredViewAsType(source, R.id.img_whishList, "field 'img_whishList'", ImageView.class);
    target.txt_wishlist_level = Utils.findRequiredViewAsType(source, R.id.txt_wishlist_level, "field 'txt_wishlist_level'", CustomViewTextView.class);
    target.txt_wishList_description = Utils.findRequiredViewAsType(source, R.id.txt_wishList_description, "field 'txt_wishList_description'", CustomViewTextView.class);
    target.img_ticket = Utils.findRequiredViewAsType(source, R.id.img_ticket, "field 'img_ticket'", ImageView.class);
    target.txt_ticket_level = Utils.findRequiredViewAsType(source, R.id.txt_ticket_level, "field 'txt_ticket_level'", CustomViewTextView.class);
    target.txt_ticket_description = Utils.findRequiredViewAsType(source, R.id.txt_ticket_description, "field 'txt_ticket_description'", CustomViewTextView.class);
    target.img_info = Utils.findRequiredViewAsType(source, R.id.img_info, "field 'img_info'", ImageView.class);
    target.txt_info_level = Utils.findRequiredViewAsType(source, R.id.txt_info_level, "field 'txt_info_level'", CustomViewTextView.class);
    target.txt_info_description = Utils.findRequiredViewAsType(source, R.id.txt_info_description, "field 'txt_info_description'", CustomViewTextView.class);
    target.img_lang = Utils.findRequiredViewAsType(source, R.id.img_lang, "field 'img_lang'", ImageView.class);
    target.txt_lang_level = Utils.findRequiredViewAsType(source, R.id.txt_lang_level, "field 'txt_lang_level'", CustomViewTextView.class);
    target.txt_lang_description = Utils.findRequiredViewAsType(source, R.id.txt_lang_description, "field 'txt_lang_description'", CustomViewTextView.class);
    target.rl_lang = Utils.findRequiredViewAsType(source, R.id.rl_lang, "field 'rl_lang'", RelativeLayout.class);
    target.rl_order_info = Utils.findRequiredViewAsType(source, R.id.rl_order_info, "field 'rl_order_info'", RelativeLayout.class);
    target.rl_address_info = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rl_address_info'", RelativeLayout.class);
    target.rl_whishList_info = Utils.findRequiredViewAsType(source, R.id.rl_whishList_info, "field 'rl_whishList_info'", RelativeLayout.class);
    target.rl_ticket_info = Utils.findRequiredViewAsType(source, R.id.rl_ticket_info, "field 'rl_ticket_info'", RelativeLayout.class);
    target.rl_info = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    // A second login button, bound separately from btnLogin. Both ids must be present in the
    // layout.
    target.btnLogin_s = Utils.findRequiredViewAsType(source, R.id.btnLogin_s, "field 'btnLogin_s'", CustomViewButtonView.class);
    target.img_per = Utils.findRequiredViewAsType(source, R.id.img_per, "field 'img_per'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super so these fields are still cleared. Calling it a
   * second time throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared before the fields, so any later call finds null and throws rather than
    // clearing again.
    MyAccountsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding the old view hierarchy after its
    // view is gone. Code that reads these fields after unbind sees null.
    target.btnLogin = null;
    target.txt_user_name = null;
    target.txt_user_mobile_no = null;
    target.rl_user_info = null;
    target.img_arrow_right = null;
    target.txt_edit = null;
    target.img_order = null;
    target.img_address = null;
    target.txt_order_level = null;
    target.txt_order_description = null;
    target.txt_addrss_level = null;
    target.txt_addrss_description = null;
    target.img_whishList = null;
    target.txt_wishlist_level = null;
    target.txt_wishList_description = null;
    target.img_ticket = null;
    target.txt_ticket_level = null;
    target.txt_ticket_description = null;
    target.img_info = null;
    target.txt_info_level = null;
    target.txt_info_description = null;
    target.img_lang = null;
    target.txt_lang_level = null;
    target.txt_lang_description = null;
    target.rl_lang = null;
    target.rl_order_info = null;
    target.rl_address_info = null;
    target.rl_whishList_info = null;
    target.rl_ticket_info = null;
    target.rl_info = null;
    target.btnLogin_s = null;
    target.img_per = null;
  }
}
