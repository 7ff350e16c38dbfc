package com.melrovex.app.helper.subcription;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.CraftsEditTextRegular;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet for choosing a custom schedule, either a typed day count or a set of weekdays. On
 * confirm it passes a JSON payload, as the "custom_schedule" string argument, to the address list
 * sheet.
 */
public class SubscriptionCustomPlanFragmentBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private AppCompatButton btn_confirm, btn_canel;
    private String productId, subscription_id, subscription_frequency, status;
    private JSONObject jsonObject;
    private CheckBox chk_days, chk_daysofweek;
    private CraftsEditTextRegular edt_days;
    private ProximaNovaTextViewRegular txt_mon, txt_tue, txt_wens, txt_th, txt_f, txt_sa, txt_su;
    /**
     * Schedule mode: 0 until a checkbox is tapped, 1 for a typed day count, 2 for chosen weekdays.
     * Only onClick changes it, and only to 1 or 2, so once set it never returns to 0.
     */
    private int isEveryDay = 0;
    /**
     * Each flag mirrors whether that day's name is currently in jsonArray. A name is added only
     * when its flag was false and removed only when it was true.
     */
    private boolean isMonday = false, isTuesday = false, isWednesdays = false, isThursday = false, isFriday = false, isSaturday = false, isSunday = false;
    /**
     * Holds weekday names in the order they were tapped. Tapping Friday then Monday gives
     * ["Friday","Monday"].
     */
    private JSONArray jsonArray;
    private FragmentManager fragmentManager;


    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_customschdule_subcription_sheet, container, false);

        // Fresh objects are made for each created view, so a recreated view starts with no days
        // chosen.
        jsonObject = new JSONObject();
        jsonArray = new JSONArray();
        if (getArguments() != null && getArguments().getString("productId") != null) {
            productId = getArguments().getString("productId");
        }
        if (getArguments() != null && getArguments().getString("subscription_id") != null) {
            subscription_id = getArguments().getString("subscription_id");
        }
        if (getArguments() != null && getArguments().getString("frequency_type") != null) {
            subscription_frequency = getArguments().getString("frequency_type");
        }

        if (getArguments() != null && getArguments().getString("status") != null) {
            status = getArguments().getString("status");
        }
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_canel = view.findViewById(R.id.btn_canel);
        txt_mon = view.findViewById(R.id.txt_mon);
        txt_tue = view.findViewById(R.id.txt_tue);
        txt_wens = view.findViewById(R.id.txt_wens);
        txt_th = view.findViewById(R.id.txt_th);
        txt_f = view.findViewById(R.id.txt_f);
        txt_sa = view.findViewById(R.id.txt_sa);
        txt_su = view.findViewById(R.id.txt_su);
        chk_days = view.findViewById(R.id.chk_days);
        edt_days = view.findViewById(R.id.edt_days);
        chk_daysofweek = view.findViewById(R.id.chk_daysofweek);

        chk_days.setOnClickListener(this);
        chk_daysofweek.setOnClickListener(this);
        txt_mon.setOnClickListener(this);
        txt_tue.setOnClickListener(this);
        txt_wens.setOnClickListener(this);
        txt_th.setOnClickListener(this);
        txt_f.setOnClickListener(this);
        txt_sa.setOnClickListener(this);
        txt_su.setOnClickListener(this);

        //Click on Confirm Button
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation depends on the mode. Mode 1 only checks that the text is not empty,
                // so any non-empty text, numeric or not, reaches setData. Mode 2 needs at least
                // one weekday.
                if (isEveryDay == 0) {
                    Toast.makeText(view.getContext(), "Please select custom schedule", Toast.LENGTH_LONG).show();
                } else if (isEveryDay == 1) {
                    if (isEveryDay == 1 && TextUtils.isEmpty(edt_days.getText().toString())) {
                        Toast.makeText(view.getContext(), "Please enter days", Toast.LENGTH_LONG).show();
                    } else {
                        setData();
                    }
                } else if (isEveryDay == 2) {
                    if (isEveryDay == 2 && jsonArray.length() == 0) {
                        Toast.makeText(view.getContext(), "Please select at least one day", Toast.LENGTH_LONG).show();
                    } else {
                        setData();
                    }
                }
            }
        });


        //Click on Cancel Button
        btn_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * Builds the payload and opens the address list sheet. It is only called from confirm, after
     * validation. Mode 1 stores "days" as the typed string and mode 2 as the weekday array, both
     * under schedule_type "every_day". Example for mode 2 with Monday picked: customSchedule is
     * {"schedule_type":"every_day","days":["Monday"]}.
     */
    private void setData() {
        try {
            jsonObject.put("frequency", "custom");
            // With a null productId or subscription_id, put removes that key, so the payload then
            // lacks it.
            jsonObject.put("productId", productId);
            jsonObject.put("subscriptionId", subscription_id);
            jsonObject.put("type", "product");
            jsonObject.put("createdBy", "1");

            JSONObject jsonObject1 = new JSONObject();
            if (isEveryDay == 1) {
                try {
                    jsonObject1.put("schedule_type", "every_day");
                    jsonObject1.put("days", edt_days.getText().toString());
                    jsonObject.put("customSchedule", jsonObject1);
                    SubcriptionFragmentAddressListBottomSheet subcriptionFragmentAddressListBottomSheet = new SubcriptionFragmentAddressListBottomSheet();
                    Bundle bundle = new Bundle();
                    // The payload is serialized to a string because a Bundle cannot hold a
                    // JSONObject directly.
                    bundle.putString("custom_schedule", jsonObject.toString());
                    subcriptionFragmentAddressListBottomSheet.setArguments(bundle);
                    // The next sheet is shown before dismiss(), while this fragment is still
                    // attached and getFragmentManager() still returns its manager.
                    subcriptionFragmentAddressListBottomSheet.show(getFragmentManager(), "SubcriptionFragmentAddressListBottomSheet");
                    dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (isEveryDay == 2) {

                try {
                    jsonObject1.put("schedule_type", "every_day");
                    jsonObject1.put("days", jsonArray);
                    jsonObject.put("customSchedule", jsonObject1);
                    SubcriptionFragmentAddressListBottomSheet subcriptionFragmentAddressListBottomSheet = new SubcriptionFragmentAddressListBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("custom_schedule", jsonObject.toString());
                    subcriptionFragmentAddressListBottomSheet.setArguments(bundle);
                    subcriptionFragmentAddressListBottomSheet.show(getFragmentManager(), "SubcriptionFragmentAddressListBottomSheet");
                    dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chk_days:
                // Switching modes keeps the weekday flags and jsonArray. Moving to mode 1 only
                // disables the weekday views, so earlier picks come back into play when mode 2 is
                // chosen again.
                if (isEveryDay == 0 || isEveryDay == 1 || isEveryDay == 2) {
                    isEveryDay = 1;
                    dontClickable();
                    // A checkbox toggles itself on tap. Setting both boxes here makes them act as
                    // a radio pair, and tapping the already checked box leaves it checked.
                    chk_days.setChecked(true);
                    chk_daysofweek.setChecked(false);

                }
                break;

            case R.id.chk_daysofweek:
                if (isEveryDay == 0 || isEveryDay == 1 || isEveryDay == 2) {
                    chk_days.setChecked(false);
                    chk_daysofweek.setChecked(true);
                    isEveryDay = 2;
                    clickableView();
                }
                break;

            case R.id.txt_mon:
                if (isMonday) {
                    isMonday = false;
                    // A grey background marks an unselected day, ractangle_bg a selected one.
                    txt_mon.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg_grey));
                    // Each day name is in the array at most once, because it is added only while
                    // its flag is false. So removing at i and carrying on with the loop cannot
                    // skip a second match.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            if (jsonArray.getString(i).equalsIgnoreCase("Monday")) {
                                jsonArray.remove(i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    isMonday = true;
                    txt_mon.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg));
                    jsonArray.put("Monday");
                }
                break;

            case R.id.txt_tue:
                if (isTuesday) {
                    isTuesday = false;
                    txt_tue.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg_grey));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            if (jsonArray.getString(i).equalsIgnoreCase("Tuesday")) {
                                jsonArray.remove(i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    isTuesday = true;
                    txt_tue.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg));
                    jsonArray.put("Tuesday");
                }
                break;

            case R.id.txt_wens:
                if (isWednesdays) {
                    isWednesdays = false;
                    txt_wens.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg_grey));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            if (jsonArray.getString(i).equalsIgnoreCase("Wednesday")) {
                                jsonArray.remove(i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    isWednesdays = true;
                    txt_wens.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg));
                    jsonArray.put("Wednesday");
                }
                break;

            case R.id.txt_th:
                if (isThursday) {
                    isThursday = false;
                    txt_th.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg_grey));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            if (jsonArray.getString(i).equalsIgnoreCase("Thursday")) {
                                jsonArray.remove(i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    isThursday = true;
                    txt_th.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg));
                    jsonArray.put("Thursday");
                }
                break;

            case R.id.txt_f:
                if (isFriday) {
                    isFriday = false;
                    txt_f.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg_grey));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            if (jsonArray.getString(i).equalsIgnoreCase("Friday")) {
                                jsonArray.remove(i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    isFriday = true;
                    txt_f.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg));
                    jsonArray.put("Friday");
                }
                break;

            case R.id.txt_sa:
                if (isSaturday) {
                    isSaturday = false;
                    txt_sa.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg_grey));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            if (jsonArray.getString(i).equalsIgnoreCase("Saturday")) {
                                jsonArray.remove(i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    isSaturday = true;
                    txt_sa.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg));
                    jsonArray.put("Saturday");
                }
                break;

            case R.id.txt_su:
                if (isSunday) {
                    isSunday = false;
                    txt_su.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg_grey));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            if (jsonArray.getString(i).equalsIgnoreCase("Sunday")) {
                                jsonArray.remove(i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    isSunday = true;
                    txt_su.setBackground(requireActivity().getResources().getDrawable(R.drawable.ractangle_bg));
                    jsonArray.put("Sunday");
                }

                break;
        }
    }

    /**
     * Disables the weekday views for mode 1 without changing their selection state or backgrounds.
     */
    private void dontClickable() {
        txt_mon.setClickable(false);
        txt_mon.setEnabled(false);
        txt_mon.requestFocus();
        txt_mon.requestLayout();
        txt_mon.invalidate();

        txt_tue.setClickable(false);
        txt_tue.setEnabled(false);
        txt_tue.requestFocus();
        txt_tue.requestLayout();
        txt_tue.invalidate();

        txt_wens.setClickable(false);
        txt_wens.setEnabled(false);
        txt_wens.requestFocus();
        txt_wens.requestLayout();
        txt_wens.invalidate();

        txt_th.setClickable(false);
        txt_th.setEnabled(false);
        txt_th.requestFocus();
        txt_th.requestLayout();
        txt_th.invalidate();

        txt_f.setClickable(false);
        txt_f.setEnabled(false);
        txt_f.requestFocus();
        txt_f.requestLayout();
        txt_f.invalidate();

        txt_sa.setClickable(false);
        txt_sa.setEnabled(false);
        txt_sa.requestFocus();
        txt_sa.requestLayout();
        txt_sa.invalidate();

        txt_su.setClickable(false);
        txt_su.setEnabled(false);
        txt_su.requestFocus();
        txt_su.requestLayout();
        txt_su.invalidate();
    }


    /**
     * Re-enables the weekday views for mode 2, with their earlier selection intact.
     */
    private void clickableView() {
        txt_mon.setClickable(true);
        txt_mon.setEnabled(true);
        txt_mon.requestFocus();
        txt_mon.requestLayout();
        txt_mon.invalidate();

        txt_tue.setClickable(true);
        txt_tue.setEnabled(true);
        txt_tue.requestFocus();
        txt_tue.requestLayout();
        txt_tue.invalidate();

        txt_wens.setClickable(true);
        txt_wens.setEnabled(true);
        txt_wens.requestFocus();
        txt_wens.requestLayout();
        txt_wens.invalidate();

        txt_th.setClickable(true);
        txt_th.setEnabled(true);
        txt_th.requestFocus();
        txt_th.requestLayout();
        txt_th.invalidate();

        txt_f.setClickable(true);
        txt_f.setEnabled(true);
        txt_f.requestFocus();
        txt_f.requestLayout();
        txt_f.invalidate();

        txt_sa.setClickable(true);
        txt_sa.setEnabled(true);
        txt_sa.requestFocus();
        txt_sa.requestLayout();
        txt_sa.invalidate();

        txt_su.setClickable(true);
        txt_su.setEnabled(true);
        txt_su.requestFocus();
        txt_su.requestLayout();
        txt_su.invalidate();
    }


}
