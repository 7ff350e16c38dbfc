package com.melrovex.app.helper.subcription;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.presenters.MySubscriptionPresentrator;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.AppFunction;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

/**
 * Bottom sheet for choosing the start and end dates of a subscription pause. On save, the selected
 * dates are passed to the presenter.
 */
public class SubscriptionPausePlanFragmentBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private ProximaNovaTextViewBold txt_product_name;
    private ProximaNovaTextViewRegular txt_pause_from_value, txt_pause_till_value;
    private String entityId, product_name,status,pauseFrom,pauseTill;
    private MySubscriptionPresentrator presentrator;
    private ProximaNovaTextViewBold txt_date_error;
    private View line_v_3;
    RelativeLayout rel_pasue_from,rel_pasue_till;
    AppCompatButton btn_save,btn_cancel;
    AppCompatImageView img_closes,img_closess;
    String till_datetime ="";
    String form_datetime ="";
    String form_datetimes ="";
    String till_datetimes ="";

    public SubscriptionPausePlanFragmentBottomSheet() {

    }

    /**
     * Set this before the sheet can be saved, because the save button calls the presenter
     * directly. A sheet that the FragmentManager restores has none, and closes itself.
     */
    public void setPresentrator(MySubscriptionPresentrator presentrator) {
        this.presentrator = presentrator;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_pauseplan_subcription_sheet, container, false);
        rel_pasue_from = view.findViewById(R.id.rel_pasue_from);
        rel_pasue_till = view.findViewById(R.id.rel_pasue_till);
        btn_save = view.findViewById(R.id.btn_save);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        txt_pause_from_value = view.findViewById(R.id.txt_pause_from_value);
        txt_pause_till_value = view.findViewById(R.id.txt_pause_till_value);
        txt_product_name = view.findViewById(R.id.txt_product_name);
        txt_date_error = view.findViewById(R.id.txt_date_error);
        line_v_3 = view.findViewById(R.id.line_v_3);
        img_closes = view.findViewById(R.id.img_closes);
        img_closess = view.findViewById(R.id.img_closess);
        rel_pasue_from.setOnClickListener(this);
        rel_pasue_till.setOnClickListener(this);
        img_closess.setOnClickListener(this);
        img_closes.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        if (presentrator == null)
            dismiss();

        // Each argument is copied only when its key is present, so a missing key leaves that field
        // null.
        if (getArguments() != null && getArguments().getString("entityId") != null) {
            entityId = getArguments().getString("entityId");
        }
        if (getArguments() != null && getArguments().getString("product_name") != null) {
            product_name = getArguments().getString("product_name");
            txt_product_name.setText(product_name);
        }
        if (getArguments() != null && getArguments().getString("status") != null) {
            status = getArguments().getString("status");
        }
        if (getArguments() != null && getArguments().getString("pauseFrom") != null) {
            pauseFrom = getArguments().getString("pauseFrom");

        }
        if (getArguments() != null && getArguments().getString("pauseTill") != null) {
            pauseTill = getArguments().getString("pauseTill");
        }
        if (getArguments() != null && getArguments().getString("status") != null) {
            status = getArguments().getString("status");
        }
        return view;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rel_pasue_from :
                pauseFromDate();
                break;
            case R.id.rel_pasue_till:
                pauseTilDate();
                break;
            case R.id.img_closess:
                txt_pause_from_value.setText("");
                txt_pause_from_value.setHint("mm dd yyyy");
                form_datetime = "";
                form_datetimes = "";
                break;
            case R.id.img_closes:
                txt_pause_till_value.setText("");
                txt_pause_till_value.setHint("mm dd yyyy");
                till_datetime = "";
                till_datetimes = "";
                break;
            case R.id.btn_save:
                // This toast appears when either date has not been picked. Once both dates are
                // chosen, the flow moves on to the range check below.
                if (TextUtils.isEmpty(till_datetime)||TextUtils.isEmpty(form_datetime)) {
                    Toast.makeText(view.getContext(), "Please select till date and from date", Toast.LENGTH_LONG).show();
                }
                // Only save when the date range check has not flagged an error
                else if (txt_date_error.getVisibility()!=View.VISIBLE) {
                    // The request sends pauseFrom and pauseTill in the convertDates format, not
                    // the displayed text. entityId must be an integer string, or parseInt throws.
                    presentrator.planPauseResumeDelete(view.getContext(), Integer.parseInt(entityId), pauseFrom, pauseTill, 0);
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Opens a picker that starts on today's date. The chosen end date is kept in three forms: one
     * for the emptiness check, one for display and one for the request.
     */
    private void pauseTilDate() {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // A fresh Calendar keeps the current time of day, and only the year, month and day
                // are replaced.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);

                till_datetime =AppFunction.convertDate(calendar.getTime().toString());
                till_datetimes =calendar.getTime().toString();
                txt_pause_till_value.setText(AppFunction.convertdateSubscriptionFormat((calendar.getTime().toString())));
                pauseTill =AppFunction.convertDates(calendar.getTime().toString());
                // txt_date_error is passed so the range check can mark an invalid range. Save then
                // reads that view's visibility to decide whether to proceed.
                AppFunction.compareDates(form_datetimes,calendar.getTime().toString(),txt_date_error,line_v_3);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Picking a start date reruns the range check when an end date has already been picked.
     */
    private void pauseFromDate() {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                form_datetime =AppFunction.convertDate(calendar.getTime().toString());
                // The raw Date.toString() form is kept for the range check in pauseTilDate.
                form_datetimes =calendar.getTime().toString();
                pauseFrom =AppFunction.convertDates(calendar.getTime().toString());
                txt_pause_from_value.setText(AppFunction.convertdateSubscriptionFormat(calendar.getTime().toString()));
                if (!TextUtils.isEmpty(till_datetimes)) {
                    AppFunction.compareDates(form_datetimes,till_datetimes,txt_date_error,line_v_3);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
