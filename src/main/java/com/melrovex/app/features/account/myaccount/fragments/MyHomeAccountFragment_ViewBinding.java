package com.melrovex.app.features.account.myaccount.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the account home views and wires the developer options click. Unbind undoes both and may
 * run only once.
 */
public class MyHomeAccountFragment_ViewBinding implements Unbinder {
  private MyHomeAccountFragment target;

  private View developerOptionsView;

  @UiThread
  public MyHomeAccountFragment_ViewBinding(final MyHomeAccountFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same view is kept below for detaching the
    // listener. The message names both the field and the click method, since both depend on this
    // id.
    view = Utils.findRequiredView(source, R.id.mTextViewDeveloperOptions, "field 'developerOptionsTextView' and method 'developerOptionsClicked'");
    target.developerOptionsTextView = Utils.castView(view, R.id.mTextViewDeveloperOptions, "field 'developerOptionsTextView'", ProximaNovaTextViewRegular.class);
    developerOptionsView = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a quick double tap calls developerOptionsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.developerOptionsClicked();
      }
    });
    target.layHelpSupportMain = Utils.findRequiredViewAsType(source, R.id.layHelpSupportMain, "field 'layHelpSupportMain'", RelativeLayout.class);
    target.accountStyle = Utils.findRequiredViewAsType(source, R.id.accountStyle, "field 'accountStyle'", RelativeLayout.class);
    target.layTicketRaiseMain = Utils.findRequiredViewAsType(source, R.id.layTicketRaiseMain, "field 'layTicketRaiseMain'", RelativeLayout.class);
    target.layPolicyInformation = Utils.findRequiredViewAsType(source, R.id.layPolicyInformation, "field 'layPolicyInformation'", RelativeLayout.class);
    target.layRateMelrovex = Utils.findRequiredViewAsType(source, R.id.layRateMelrovex, "field 'layRateMelrovex'", RelativeLayout.class);
    target.layNotification = Utils.findRequiredViewAsType(source, R.id.layNotification, "field 'layNotification'", RelativeLayout.class);
    target.lay_my_orders = Utils.findRequiredViewAsType(source, R.id.lay_my_orders, "field 'lay_my_orders'", RelativeLayout.class);
    target.lay_my_bank_details = Utils.findRequiredViewAsType(source, R.id.lay_my_bank_details, "field 'lay_my_bank_details'", RelativeLayout.class);
    target.lay_manage_address = Utils.findRequiredViewAsType(source, R.id.lay_manage_address, "field 'lay_manage_address'", RelativeLayout.class);
    target.lay_bank_details = Utils.findRequiredViewAsType(source, R.id.lay_bank_details, "field 'lay_bank_details'", RelativeLayout.class);
    target.lay_my_wallet = Utils.findRequiredViewAsType(source, R.id.lay_my_wallet, "field 'lay_my_wallet'", RelativeLayout.class);
    target.lay_my_profile = Utils.findRequiredViewAsType(source, R.id.lay_my_profile, "field 'lay_my_profile'", RelativeLayout.class);
    target.lay_my_account_view = Utils.findRequiredViewAsType(source, R.id.lay_my_account_view, "field 'lay_my_account_view'", RelativeLayout.class);
    // The field name differs from the id. The layout must contain layMenu, and it must be a
    // LinearLayout.
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMenu, "field 'layMain'", LinearLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ImageView.class);
    target.preview_name = Utils.findRequiredViewAsType(source, R.id.preview_name, "field 'preview_name'", TextView.class);
    target.preview_mobile_info = Utils.findRequiredViewAsType(source, R.id.preview_mobile_info, "field 'preview_mobile_info'", TextView.class);
    target.preview_email_info = Utils.findRequiredViewAsType(source, R.id.preview_email_info, "field 'preview_email_info'", TextView.class);
    target.lay_my_payments = Utils.findRequiredViewAsType(source, R.id.lay_my_payments, "field 'lay_my_payments'", RelativeLayout.class);
    target.layLanguage = Utils.findRequiredViewAsType(source, R.id.layLanguage, "field 'layLanguage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.developerOptionsTextView = null;
    target.layHelpSupportMain = null;
    target.accountStyle = null;
    target.layTicketRaiseMain = null;
    target.layPolicyInformation = null;
    target.layRateMelrovex = null;
    target.layNotification = null;
    target.lay_my_orders = null;
    target.lay_my_bank_details = null;
    target.lay_manage_address = null;
    target.lay_bank_details = null;
    target.lay_my_wallet = null;
    target.lay_my_profile = null;
    target.lay_my_account_view = null;
    target.layMain = null;
    target.profileImage = null;
    target.container = null;
    target.preview_name = null;
    target.preview_mobile_info = null;
    target.preview_email_info = null;
    target.lay_my_payments = null;
    target.layLanguage = null;

    // The anonymous listener holds target. Removing it stops the view from keeping the fragment
    // alive, and stops later clicks from reaching a fragment whose fields are null. This runs
    // after the null check, so a second unbind throws before touching developerOptionsView, which
    // is null by then.
    developerOptionsView.setOnClickListener(null);
    developerOptionsView = null;
  }
}
