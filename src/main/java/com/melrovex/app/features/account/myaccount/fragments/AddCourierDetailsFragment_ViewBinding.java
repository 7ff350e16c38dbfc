package com.melrovex.app.features.account.myaccount.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddCourierDetailsFragment_ViewBinding implements Unbinder {
  private AddCourierDetailsFragment target;

  private View submitView;

  @UiThread
  public AddCourierDetailsFragment_ViewBinding(final AddCourierDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when a view id is missing or has the wrong type, naming the
    // field in the message.
    target.courierNameEdit = Utils.findRequiredViewAsType(source, R.id.courier_name_edit, "field 'courierNameEdit'", TextInputEditText.class);
    target.courierNameInput = Utils.findRequiredViewAsType(source, R.id.courier_name_input, "field 'courierNameInput'", TextInputLayout.class);
    target.returnTrackingNumberEdit = Utils.findRequiredViewAsType(source, R.id.return_tracking_number_edit, "field 'returnTrackingNumberEdit'", TextInputEditText.class);
    target.returnTrackingNumberInput = Utils.findRequiredViewAsType(source, R.id.return_tracking_number_input, "field 'returnTrackingNumberInput'", TextInputLayout.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", LinearLayout.class);
    target.progress = Utils.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    submitView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is handled,
    // so rapid double taps submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCourierDetailsFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courierNameEdit = null;
    target.courierNameInput = null;
    target.returnTrackingNumberEdit = null;
    target.returnTrackingNumberInput = null;
    target.scrollContainer = null;
    target.progress = null;

    // The listener is removed so the submit view no longer references the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
