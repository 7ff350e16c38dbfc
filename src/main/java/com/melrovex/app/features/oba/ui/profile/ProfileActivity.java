/*
 * Loads the customer's profile through ProfilePresenter and fills the form in setProfileResponse,
 * which also records the server's number in verifiedMobile. The form starts locked; Edit unlocks
 * it, and Save builds a ProfileRequestData from the fields for updateProfile, whose reply refills
 * and relocks the form. A number other than verifiedMobile is verified in three steps. Verify
 * stores it in otpMobile and requests a code. setresponseOfOtpRequest then asks for the code and
 * sends it with otpMobile. setresponseOfRequestOtp copies otpMobile into verifiedMobile on
 * success. The two string fields are the state these steps share, and saveProfile sends
 * verifiedMobile, never the typed text.
 */
package com.melrovex.app.features.oba.ui.profile;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melrovex.app.R;
import com.melrovex.app.features.base.BaseActivity;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.oba.ui.profile.model.ProfileData;
import com.melrovex.app.features.oba.ui.profile.model.ProfileRequestData;
import com.melrovex.app.features.oba.ui.profile.model.ProfileResponseData;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Profile screen of the account tab: shows the customer's profile (name, e-mail, mobile, date of
 * birth, gender, OBA code); Edit opens the fields and Save sends them. A mobile number other than
 * the verified one is verified by a code sent to it before it can be saved.
 */
public class ProfileActivity extends BaseActivity<ProfilePresenter> implements ProfileContract.View {

    /**
     * setUpViews touches these views at once, so they must be bound to activity_profile before it
     * runs.
     */
    EditText edt_first_name;
    EditText edt_last_name;
    EditText edt_mobile;
    EditText edt_email;
    TextView edt_dob;
    RadioGroup gender_group;
    RadioButton male;
    RadioButton female;
    RadioButton other;
    Button txt_edit;
    MelrovexButton txt_save;
    CircleImageView profileImage;
    LinearLayout verified_email;
    LinearLayout verified_mibile;
    Button verify_mobile;
    TextView preview_name;
    RelativeLayout oba_code_layout;
    TextView oba_code;
    LinearLayout loading_back;
    ScrollView scroll;
    TextView loading_text_one;
    TextView loading_text_two;

    /** The number the server holds as verified: the profile's, or the last one verified here. */
    private String verifiedMobile = "";

    /** The number a code was last requested for. */
    private String otpMobile = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_profile;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    protected void setUpViews() {
        // Opens read-only, with the fields disabled, Edit shown and Save hidden, until the profile
        // reply fills them.
        setEditable(false);
        txt_edit.setOnClickListener(v -> setEditable(true));
        txt_save.setOnClickListener(v -> saveProfile());
        edt_dob.setOnClickListener(v -> pickDateOfBirth());
        verify_mobile.setOnClickListener(v -> {
            // The number is captured now so the code dialog and the verification use the number
            // the code went to, even if the field is edited meanwhile.
            otpMobile = edt_mobile.getText().toString().trim();
            getPresenter().requestOtp(this, otpMobile, customerId());
        });
        edt_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-checks against verifiedMobile, so typing the verified number back
                // restores the mark without a new code.
                showMobileState();
            }
        });
        // The load is started after every listener is set; its reply arrives in
        // setProfileResponse.
        getPresenter().getProfileData(this, customerId());
    }

    private String customerId() {
        return PreferenceManager.getInstance(this).getCustomerId();
    }

    /** Edit mode opens the fields and shows Save in place of Edit. */
    private void setEditable(boolean editable) {
        // The radio buttons are disabled one by one, because the group itself is not in this list.
        for (View field : new View[]{edt_first_name, edt_last_name, edt_email, edt_mobile, edt_dob, male, female, other}) {
            field.setEnabled(editable);
        }
        txt_edit.setVisibility(editable ? View.GONE : View.VISIBLE);
        txt_save.setVisibility(editable ? View.VISIBLE : View.GONE);
        // showMobileState reads edt_mobile.isEnabled(), so it must run after the loop has set it.
        showMobileState();
    }

    /** The verified mark while the number is the verified one, else the button that verifies it. */
    private void showMobileState() {
        // Only the ends are trimmed: a verified "5551234" matches " 5551234", but not "555 1234".
        boolean verified = verifiedMobile.equals(edt_mobile.getText().toString().trim());
        verified_mibile.setVisibility(verified ? View.VISIBLE : View.GONE);
        // The button appears only for an unverified number in edit mode; when read-only, an
        // unverified number shows neither the mark nor the button.
        verify_mobile.setVisibility(!verified && edt_mobile.isEnabled() ? View.VISIBLE : View.GONE);
    }

    private void pickDateOfBirth() {
        Calendar date = Calendar.getInstance();
        // Reads the yyyy-MM-dd text that the picker writes: "1990-07-15" gives three parts, and
        // Calendar gets month 6 because its months start at 0. Any other shape leaves today's
        // date, and a three-part value with a non-numeric part throws NumberFormatException.
        String[] dob = edt_dob.getText().toString().split("-");
        if (dob.length == 3) {
            date.set(Integer.parseInt(dob[0]), Integer.parseInt(dob[1]) - 1, Integer.parseInt(dob[2]));
        }
        // The picker's month is zero-based, so month + 1; Locale.US keeps ASCII digits, so 1990,
        // 6, 5 becomes "1990-07-05", the shape the parse above reads back.
        DatePickerDialog picker = new DatePickerDialog(this, (view, year, month, day) ->
                edt_dob.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Dates after now cannot be picked.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.show();
    }

    private void saveProfile() {
        ProfileRequestData mProfileRequestData = new ProfileRequestData();
        mProfileRequestData.setFirstName(edt_first_name.getText().toString().trim());
        mProfileRequestData.setLastName(edt_last_name.getText().toString().trim());
        mProfileRequestData.setEmail(edt_email.getText().toString().trim());
        // A new number is kept once its code verifies it; the profile keeps the verified one.
        mProfileRequestData.setMobile(verifiedMobile);
        // The date goes as displayed, not trimmed; it is either picker output or the server's own
        // text.
        mProfileRequestData.setDob(edt_dob.getText().toString());
        mProfileRequestData.setCustomerId(customerId());
        int gender = gender_group.getCheckedRadioButtonId();
        // With nothing checked the group returns -1, which matches no id, so gender is sent as "".
        mProfileRequestData.setGender(gender == R.id.male ? "M" : gender == R.id.female ? "F" : gender == R.id.other ? "O" : "");
        getPresenter().updateProfile(this, mProfileRequestData);
    }

    @Override
    public void setProfileResponse(ProfileResponseData profileResponseData) {
        // A null reply or a reply without d leaves the form as it was.
        if (profileResponseData == null || profileResponseData.d == null) {
            return;
        }
        ProfileData d = profileResponseData.d;
        edt_first_name.setText(d.firstName);
        edt_last_name.setText(d.lastName);
        edt_email.setText(d.email);
        edt_dob.setText(d.dob);
        // With no last name the preview is the first name alone, without a trailing space.
        preview_name.setText(TextUtils.isEmpty(d.lastName) ? d.firstName : d.firstName + " " + d.lastName);
        // This must come before edt_mobile.setText, because setText fires afterTextChanged, whose
        // check reads verifiedMobile. A null mobile becomes "" so the equals there never meets
        // null.
        verifiedMobile = d.mobile == null ? "" : d.mobile;
        edt_mobile.setText(d.mobile);
        // The single-letter codes match case-insensitively, the same letters saveProfile sends;
        // any other value clears the group.
        if ("M".equalsIgnoreCase(d.gender)) {
            male.setChecked(true);
        } else if ("F".equalsIgnoreCase(d.gender)) {
            female.setChecked(true);
        } else if ("O".equalsIgnoreCase(d.gender)) {
            other.setChecked(true);
        } else {
            gender_group.clearCheck();
        }
        oba_code_layout.setVisibility(TextUtils.isEmpty(d.obaCode) ? View.GONE : View.VISIBLE);
        oba_code.setText(d.obaCode);
        if (!TextUtils.isEmpty(d.profileImage)) {
            // A value containing "http" is loaded as a full URL, anything else goes through
            // URLConstants.getProfileImage; ic_girl shows while Picasso loads.
            String url = d.profileImage.contains("http") ? d.profileImage : URLConstants.getProfileImage(d.profileImage);
            Picasso.get().load(url).placeholder(R.drawable.ic_girl).into(profileImage);
        }
    }

    @Override
    public void setUpfateProfileResponse(ProfileResponseData profileResponseData) {
        ToastUtils.showToastSuccess(this, "Profile data Updated Successfully");
        // Refilling from the reply also resets verifiedMobile to the server's number before the
        // form is relocked.
        setProfileResponse(profileResponseData);
        setEditable(false);
    }

    /** A code was sent to otpMobile: it is asked for, then verified. */
    @Override
    public void setresponseOfOtpRequest(ResponseOtpData profileResponseData) {
        // s is null-checked before the != 1 unboxing. Only s == 1 counts as sent; otherwise the
        // server's m is shown, or a fixed error when the reply itself is null.
        if (profileResponseData == null || profileResponseData.s == null || profileResponseData.s != 1) {
            showMessage(profileResponseData == null ? getString(R.string.otp_error_otp_error) : profileResponseData.m);
            return;
        }
        // The code field is built in code and opens the numeric keyboard.
        EditText otp = new EditText(this);
        otp.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(this)
                .setTitle(R.string.verify_your_number)
                .setMessage(otpMobile)
                .setView(otp)
                .setPositiveButton(R.string.verify_your_number, (dialog, which) ->
                        getPresenter().verifyOtp(this, otpMobile, otp.getText().toString().trim(), customerId()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void setresponseOfRequestOtp(ResponseOtpRequestData profileResponseData) {
        // Success needs d present and status 1; only then does the requested number become the one
        // saveProfile will send.
        if (profileResponseData != null && profileResponseData.d != null && profileResponseData.d.getStatus() == 1) {
            verifiedMobile = otpMobile;
            showMobileState();
        } else {
            showMessage(R.string.otp_error_otp_invalid);
        }
    }

    @Override
    public void showLoadingIndicator(String message) {
        loading_back.setVisibility(View.VISIBLE);
        scroll.setVisibility(View.GONE);
        loading_text_one.setText(message);
        // The second line shows a random quote from ConfigManager, nextInt(size) picking an index
        // from 0 to size - 1. With no manager or no quotes, the line is hidden.
        if (ConfigManager.getInstance() == null || ConfigManager.getInstance().getQuotes() == null
                || ConfigManager.getInstance().getQuotes().isEmpty()) {
            loading_text_two.setVisibility(View.GONE);
        } else {
            loading_text_two.setText(ConfigManager.getInstance().getQuotes().get(new Random().nextInt(ConfigManager.getInstance().getQuotes().size())));
        }
    }

    @Override
    public void hideLoadingIndicator() {
        // Brings back the form that showLoadingIndicator hid.
        loading_back.setVisibility(View.GONE);
        scroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils.showToast(this, resId);
    }

    @Override
    public void handleError(String error) {
        // Errors are shown as a plain toast, just like messages.
        showMessage(error);
    }

    @Override
    public void toggleProgress(boolean show) {
    }

    @Override
    public void toggleResendView(boolean show) {
    }

    @Override
    public void startTimer() {
    }

    @Override
    public void showErrorinGetData() {
    }
}
