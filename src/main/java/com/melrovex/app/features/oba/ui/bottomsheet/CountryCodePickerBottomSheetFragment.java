package com.melrovex.app.features.oba.ui.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.address.addresspojo.CountryListDataModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet that loads the country list and, on a pick, posts EventSelectCountryCode on the
 * default EventBus and closes itself.
 */
public class CountryCodePickerBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener, ICountryPickerIntractor, SelectedCountryPicker {
    private Context mContext;
    @BindView(R.id.recycler_list_code)
    RecyclerView recycler_list_code;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.img_close)
    ImageView img_close;
    private CountryCodePickerAdapter adapter;
    private CountryCodePickerManager manager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_fragment_country_picker, container, false);
        // Binding must come before click() and setLayoutManager(), because both use the bound
        // views.
        ButterKnife.bind(this, view);
        // Takes the first context that is available, starting with the inflated view's own.
        if (view.getContext() != null){
            mContext = view.getContext();
        }else if (container.getContext() != null){
            mContext = container.getContext();
        }else if (requireActivity() != null){
            mContext = requireActivity();
        }else if (requireContext() != null){
            mContext = requireContext();
        }
        click();
        setLayoutManager();

        return view;
    }
    private void click(){
        img_close.setOnClickListener(this);
    }
    private void setLayoutManager(){
        // The fetch starts before the adapter is created. Volley delivers the response later on
        // the main thread, after this method has assigned the adapter.
        manager = new CountryCodePickerManager(mContext, this);
        manager.fetchCountryList(loadingProgressBar);
        recycler_list_code.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CountryCodePickerAdapter(mContext, this);
        recycler_list_code.setAdapter(adapter);
    }

    @Override
    public int getTheme(){
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onSuccessCountryList(List<CountryListDataModel> country_list) {
        // The manager calls this only with a non-empty list.
        adapter.addCountry(country_list);
    }

    @Override
    public void onSelect(String country_code) {
        // The code is posted before dismissing, so the sheet is still attached when subscribers
        // receive it.
        EventBus.getDefault().post(new EventSelectCountryCode(country_code));
        dismiss();
    }
}
