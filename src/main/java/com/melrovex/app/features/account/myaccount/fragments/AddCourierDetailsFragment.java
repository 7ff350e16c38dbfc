package com.melrovex.app.features.account.myaccount.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.interactors.AddCourierDetailsInteractorImpl;
import com.melrovex.app.features.account.myaccount.listeners.CancellationInteractions;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.presenters.AddCourierDetailsPresenter;
import com.melrovex.app.features.account.myaccount.presenters.AddCourierDetailsPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.AddCourierDetailsView;
import com.melrovex.app.features.discovery.home.BaseFragment;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form for a shipment's courier name and return tracking number. Submission goes through the
 * presenter.
 */
public class AddCourierDetailsFragment extends BaseFragment implements AddCourierDetailsView {

    @BindView(R.id.return_tracking_number_edit) TextInputEditText returnTrackingNumberEdit;
    @BindView(R.id.return_tracking_number_input) TextInputLayout returnTrackingNumberInput;
    @BindView(R.id.courier_name_edit) TextInputEditText courierNameEdit;
    @BindView(R.id.courier_name_input) TextInputLayout courierNameInput;
    @BindView(R.id.scroll_container) LinearLayout scrollContainer;
    @BindView(R.id.progress_bar) View progress;

    Unbinder unbinder;

    AddCourierDetailsPresenter presenter;
    CancellationInteractions cancellationInteractions;
    CancellationListener cancellationListener;

    Shipment shipment;

    /**
     * Both fields are trimmed. Input that is empty or only whitespace shows an error toast and
     * submits nothing.
     */
    @OnClick(R.id.submit)
    void onSubmit() {
        String courierName = courierNameEdit.getText().toString().trim();
        String returnTrackingNumber = returnTrackingNumberEdit.getText().toString().trim();
        if(courierName.length() == 0 || returnTrackingNumber.length() == 0) {
            ToastUtils.showToastError(getContext(), R.string.error_myaccount_fill_all_details);
        } else {
            presenter.submitDetails(courierName, returnTrackingNumber);
        }
    }

    /**
     * The host context must implement both CancellationInteractions and CancellationListener.
     * Otherwise these casts throw ClassCastException on attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        OmnitureAnalytics.getInstance().trackCourierDetailsState();
        cancellationInteractions = (CancellationInteractions) context;
        cancellationListener = (CancellationListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_courier_details, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // newInstance always sets arguments. A missing "shipment" entry yields null, and that null
        // is passed on to the presenter.
        shipment = getArguments().getParcelable("shipment");
        cancellationInteractions.setTitle(getString(R.string.myaccount_cancel_add_courier_details));
        // The presenter must exist before the interactor, because the interactor is built with it.
        // The customer id is read from preferences at this point.
        presenter = new AddCourierDetailsPresenterImpl(cancellationListener, this, shipment);
        presenter.bindInteractor(new AddCourierDetailsInteractorImpl(presenter,
                MelrovexApplication.getInstance(),
                PreferenceManager.getInstance(getActivity()).getCustomerId()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The references taken from the host in onAttach are dropped so they are not held after
        // detaching.
        cancellationInteractions = null;
        cancellationListener = null;
    }

    /**
     * A null bundle is replaced with an empty one, so getArguments is non-null later.
     */
    public static AddCourierDetailsFragment newInstance(Bundle bundle) {
        AddCourierDetailsFragment fragment = new AddCourierDetailsFragment();
        if (bundle == null) bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void toggleProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        // While shown, the progress view is clickable so it consumes taps instead of passing them
        // to views behind it.
        progress.setClickable(show);
    }

    @Override
    public void toggleError(String errorMessage) {
        // Errors are ignored when isAlive() is false or the message is null.
        if(!isAlive() || errorMessage == null) return;
        ToastUtils.showToastError(getContext(), errorMessage);
    }
}
