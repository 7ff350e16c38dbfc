package com.melrovex.app.features.oba.ui.bottomsheet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.address.addresspojo.CountryListDataModel;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists countries in the picker sheet. A tap stores that row's code in preferences and reports to
 * the SelectedCountryPicker passed in.
 */
public class CountryCodePickerAdapter extends RecyclerView.Adapter<CountryCodePickerAdapter.CountryCodePickerViewHolder> {
    private Context mContext;
    private List<CountryListDataModel> country_list;
    private SelectedCountryPicker selectedCountryPicker;
    public CountryCodePickerAdapter(Context mContext, SelectedCountryPicker selectedCountryPicker){
        this.mContext = mContext;
        // Starts empty, so getItemCount returns 0 until addCountry supplies data.
        this.country_list = new ArrayList<>();
        this.selectedCountryPicker = selectedCountryPicker;
    }
    @NonNull
    @Override
    public CountryCodePickerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.country_code_picker_list_item, viewGroup, false);
        return new CountryCodePickerAdapter.CountryCodePickerViewHolder(view);
    }

    /**
     * The check mark shows only when the stored selected code contains this row's country code.
     * Other rows hide it explicitly, because a recycled holder can still show it from an earlier
     * row.
     */
    @Override
    public void onBindViewHolder(@NonNull CountryCodePickerViewHolder countryCodePickerViewHolder, int i) {
        if (country_list != null && country_list.size() > 0){
            if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).selectedCountryCode())
                    && PreferenceManager.getInstance(mContext).selectedCountryCode().contains(country_list.get(i).countryCode)){
                countryCodePickerViewHolder.txt_country_name.setText(country_list.get(i).countryCode + "(" +country_list.get(i).countryName+ ")");
                countryCodePickerViewHolder.img_chk.setVisibility(View.VISIBLE);
            }else {
                countryCodePickerViewHolder.txt_country_name.setText(country_list.get(i).countryName);
                countryCodePickerViewHolder.img_chk.setVisibility(View.GONE);
            }
        }
        // The bound position is kept in the tag, so the click handler acts on the row this holder
        // was last bound to.
        countryCodePickerViewHolder.itemView.setTag(i);
        countryCodePickerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = Integer.parseInt(v.getTag().toString());
                PreferenceManager.getInstance(v.getContext()).setSelectedCountryCode(country_list.get(pos).countryCode);
                selectedCountryPicker.onSelect(country_list.get(pos).countryCode);

            }
        });
    }

    /**
     * Replaces the held list reference and redraws every row. The caller's list becomes the
     * adapter's data.
     */
    public void addCountry(List<CountryListDataModel> country_list){
        this.country_list = country_list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return country_list.size();
    }

    public class CountryCodePickerViewHolder extends RecyclerView.ViewHolder {
        private CustomViewTextView txt_country_name;
        private ImageView img_chk;

        public CountryCodePickerViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_country_name = itemView.findViewById(R.id.txt_country_name);
            img_chk = itemView.findViewById(R.id.img_chk);
        }
    }
}
