package com.melrovex.app.helper.voice;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Binds the fragment's four view fields to views found under the given source view, and clears
 * them again on unbind.
 */
public class BottomSheetVoiceFragment_ViewBinding implements Unbinder {
  private BottomSheetVoiceFragment target;

  @UiThread
  public BottomSheetVoiceFragment_ViewBinding(BottomSheetVoiceFragment target, View source) {
    this.target = target;

    target.ing_cancel = Utils.findRequiredViewAsType(source, R.id.ing_cancel, "field 'ing_cancel'", ImageView.class);
    target.txt_action_name = Utils.findRequiredViewAsType(source, R.id.txt_action_name, "field 'txt_action_name'", ProximaNovaTextViewBold.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", ProximaNovaTextViewRegular.class);
    target.img_mic = Utils.findRequiredViewAsType(source, R.id.img_mic, "field 'img_mic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetVoiceFragment target = this.target;
    // Each binding can be unbound only once; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast rather than null the
    // fields again.
    this.target = null;

    target.ing_cancel = null;
    target.txt_action_name = null;
    target.txt_description = null;
    target.img_mic = null;
  }
}
