package com.melrovex.app.features.oba.ui.otp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds OtpActivity's view fields and its two click handlers, and unbind() undoes both. The two
 * clickable views are also kept here so their listeners can be detached later.
 */
public class OtpActivity_ViewBinding implements Unbinder {
  private OtpActivity target;

  /**
   * Kept so unbind() can clear this view's click listener.
   */
  private View view7f0a089b;

  private View view7f0a01ae;

  @UiThread
  public OtpActivity_ViewBinding(OtpActivity target) {
    // The decor view is the root, so ids are looked up across the whole activity layout. This must
    // run after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.footerMessage = Utils.findRequiredViewAsType(source, R.id.footer_message, "field 'footerMessage'", ProximaNovaTextViewRegular.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", TextView.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timerText'", ProximaNovaTextViewRegular.class);
    // Required lookups throw if the id is absent or has the wrong type, and the message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.resend_action, "field 'resendAction' and method 'onResendClick'");
    target.resendAction = Utils.castView(view, R.id.resend_action, "field 'resendAction'", ProximaNovaTextViewBold.class);
    view7f0a089b = view;
    // A debounced listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onResendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", MelrovexButton.class);
    view7f0a01ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.otp1 = Utils.findRequiredViewAsType(source, R.id.otp1, "field 'otp1'", EditText.class);
    target.otp2 = Utils.findRequiredViewAsType(source, R.id.otp2, "field 'otp2'", EditText.class);
    target.otp3 = Utils.findRequiredViewAsType(source, R.id.otp3, "field 'otp3'", EditText.class);
    target.otp4 = Utils.findRequiredViewAsType(source, R.id.otp4, "field 'otp4'", EditText.class);
    target.otpInput1 = Utils.findRequiredViewAsType(source, R.id.otp_input1, "field 'otpInput1'", TextInputLayout.class);
    target.otpInput2 = Utils.findRequiredViewAsType(source, R.id.otp_input2, "field 'otpInput2'", TextInputLayout.class);
    target.otpInput3 = Utils.findRequiredViewAsType(source, R.id.otp_input3, "field 'otpInput3'", TextInputLayout.class);
    target.otpInput4 = Utils.findRequiredViewAsType(source, R.id.otp_input4, "field 'otpInput4'", TextInputLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorText'", TextView.class);
    target.progressLayout = Utils.findRequiredView(source, R.id.progress_container, "field 'progressLayout'");
    target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_backgroung, "field 'loading_back'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.image, "field 'icon'", ImageView.class);
    target.loading_text_one = Utils.findRequiredViewAsType(source, R.id.loading_text_one, "field 'loading_text_one'", TextView.class);
    target.loading_text_two = Utils.findRequiredViewAsType(source, R.id.loading_text_two, "field 'loading_text_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpActivity target = this.target;
    // A second unbind() throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above catches any repeat call.
    this.target = null;

    target.toolbar = null;
    target.footerMessage = null;
    target.contactNumber = null;
    target.timerText = null;
    target.resendAction = null;
    target.confirm = null;
    target.otp1 = null;
    target.otp2 = null;
    target.otp3 = null;
    target.otp4 = null;
    target.otpInput1 = null;
    target.otpInput2 = null;
    target.otpInput3 = null;
    target.otpInput4 = null;
    target.errorText = null;
    target.progressLayout = null;
    target.loading_back = null;
    target.content = null;
    target.icon = null;
    target.loading_text_one = null;
    target.loading_text_two = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    view7f0a089b.setOnClickListener(null);
    view7f0a089b = null;
    view7f0a01ae.setOnClickListener(null);
    view7f0a01ae = null;
  }
}
