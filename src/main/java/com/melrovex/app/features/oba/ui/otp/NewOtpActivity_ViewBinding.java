package com.melrovex.app.features.oba.ui.otp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Binds the views of NewOtpActivity into its fields by id and clears them again in unbind; each
 * instance serves a single target.
 */
public class NewOtpActivity_ViewBinding implements Unbinder {
  private NewOtpActivity target;

  @UiThread
  public NewOtpActivity_ViewBinding(NewOtpActivity target) {
    // Uses the window's decor view as the root so ids anywhere in the activity layout resolve; the
    // content view must already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOtpActivity_ViewBinding(NewOtpActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is missing or its view is not the given type; the
    // quoted field name goes into that message.
    target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", ImageView.class);
    target.sent_via_sm = Utils.findRequiredViewAsType(source, R.id.sent_via_sm, "field 'sent_via_sm'", CustomViewTextView.class);
    target.change_numb = Utils.findRequiredViewAsType(source, R.id.change_numb, "field 'change_numb'", CustomViewTextView.class);
    target.didn_t_rece = Utils.findRequiredViewAsType(source, R.id.didn_t_rece, "field 'didn_t_rece'", CustomViewTextView.class);
    target.resend_otp = Utils.findRequiredViewAsType(source, R.id.resend_otp, "field 'resend_otp'", CustomViewTextView.class);
    target.seconds = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'seconds'", CustomViewTextView.class);
    target.otp1 = Utils.findRequiredViewAsType(source, R.id.otp1, "field 'otp1'", CustomViewEditTextView.class);
    target.otp2 = Utils.findRequiredViewAsType(source, R.id.otp2, "field 'otp2'", CustomViewEditTextView.class);
    target.otp3 = Utils.findRequiredViewAsType(source, R.id.otp3, "field 'otp3'", CustomViewEditTextView.class);
    target.otp4 = Utils.findRequiredViewAsType(source, R.id.otp4, "field 'otp4'", CustomViewEditTextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", CustomViewButtonView.class);
    target.txt_otp_H = Utils.findRequiredViewAsType(source, R.id.txt_otp_H, "field 'txt_otp_H'", CustomViewTextView.class);
    target.txt_otp_title = Utils.findRequiredViewAsType(source, R.id.txt_otp_title, "field 'txt_otp_title'", CustomViewTextView.class);
    target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", CustomViewTextView.class);
    target.txt_error_msg = Utils.findRequiredViewAsType(source, R.id.txt_error_msg, "field 'txt_error_msg'", CustomViewTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOtpActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields ensures any later call hits the check above.
    this.target = null;

    // Drops the activity's references to its views; the activity must not use these fields after
    // unbind.
    target.left_arrow = null;
    target.sent_via_sm = null;
    target.change_numb = null;
    target.didn_t_rece = null;
    target.resend_otp = null;
    target.seconds = null;
    target.otp1 = null;
    target.otp2 = null;
    target.otp3 = null;
    target.otp4 = null;
    target.btn_login = null;
    target.txt_otp_H = null;
    target.txt_otp_title = null;
    target.otp = null;
    target.txt_error_msg = null;
  }
}
