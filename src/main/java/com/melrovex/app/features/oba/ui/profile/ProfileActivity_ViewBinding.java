package com.melrovex.app.features.oba.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.MelrovexButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the 22 view fields of ProfileActivity to their layout ids and clears them again on unbind.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches from the activity's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type differs from the field's, so
    // layout and field types must change together.
    target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", EditText.class);
    target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", EditText.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    // edt_dob is bound as a TextView, not an EditText, and the layout view must match that type.
    target.edt_dob = Utils.findRequiredViewAsType(source, R.id.edt_dob, "field 'edt_dob'", TextView.class);
    target.gender_group = Utils.findRequiredViewAsType(source, R.id.gender_group, "field 'gender_group'", RadioGroup.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", RadioButton.class);
    target.txt_edit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'txt_edit'", Button.class);
    // txt_save needs a MelrovexButton, while txt_edit and verify_mobile only need a Button.
    target.txt_save = Utils.findRequiredViewAsType(source, R.id.txt_save, "field 'txt_save'", MelrovexButton.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    target.verified_email = Utils.findRequiredViewAsType(source, R.id.verified_email, "field 'verified_email'", LinearLayout.class);
    target.verified_mibile = Utils.findRequiredViewAsType(source, R.id.verified_mibile, "field 'verified_mibile'", LinearLayout.class);
    target.verify_mobile = Utils.findRequiredViewAsType(source, R.id.verify_mobile, "field 'verify_mobile'", Button.class);
    target.preview_name = Utils.findRequiredViewAsType(source, R.id.preview_name, "field 'preview_name'", TextView.class);
    target.oba_code_layout = Utils.findRequiredViewAsType(source, R.id.oba_code_layout, "field 'oba_code_layout'", RelativeLayout.class);
    target.oba_code = Utils.findRequiredViewAsType(source, R.id.oba_code, "field 'oba_code'", TextView.class);
    // The field name and the id differ here, so renaming either one means editing this line.
    target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_backgroung, "field 'loading_back'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.loading_text_one = Utils.findRequiredViewAsType(source, R.id.loading_text_one, "field 'loading_text_one'", TextView.class);
    target.loading_text_two = Utils.findRequiredViewAsType(source, R.id.loading_text_two, "field 'loading_text_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled so the activity no longer references its views.
    target.edt_first_name = null;
    target.edt_last_name = null;
    target.edt_mobile = null;
    target.edt_email = null;
    target.edt_dob = null;
    target.gender_group = null;
    target.male = null;
    target.female = null;
    target.other = null;
    target.txt_edit = null;
    target.txt_save = null;
    target.profileImage = null;
    target.verified_email = null;
    target.verified_mibile = null;
    target.verify_mobile = null;
    target.preview_name = null;
    target.oba_code_layout = null;
    target.oba_code = null;
    target.loading_back = null;
    target.scroll = null;
    target.loading_text_one = null;
    target.loading_text_two = null;
  }
}
