package com.melrovex.app.features.account.myaccount.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.OrderListAdapter;
import com.melrovex.app.features.account.myaccount.interactors.ShipmentCancellationInteractorImpl;
import com.melrovex.app.features.account.myaccount.listeners.CancellationInteractions;
import com.melrovex.app.features.account.myaccount.models.BankDetails;
import com.melrovex.app.features.account.myaccount.models.CancellationReason;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.presenters.CancellationSummaryPresenter;
import com.melrovex.app.features.account.myaccount.presenters.CancellationSummaryPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.CancellationSummaryView;
import com.melrovex.app.features.discovery.home.BaseFragment;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.SweetAlertDialog;
import com.melrovex.app.utils.networking.ToastUtils;

import java.util.ArrayList;

/**
 * Shows the shipment to cancel or return, with refund details, and asks the user to confirm.
 * initPresenter casts the host to CancellationListener and onAttach checks for
 * CancellationInteractions, so the host must implement both.
 */
public class CancellationSummaryFragment extends BaseFragment implements CancellationSummaryView {

    private static final String TAG = "CancellationSummaryFrag";

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.progressbar)
    View progressBar;
    @BindView(R.id.error_message)
    TextView error;
    @BindView(R.id.error_layout)
    View errorContainer;
    @BindView(R.id.try_again)
    TextView try_again;

    CancellationSummaryPresenter presenter;
    private OrderListAdapter adapter;
    CancellationInteractions cancellationInteractions;
    Order order;
    BankDetails bankDetails;
    Unbinder unbinder;
    String refundType;
    private String itemId;
    private CancellationReason reason;
    Shipment shipment;

    public static CancellationSummaryFragment newInstance(Bundle state) {
        CancellationSummaryFragment fragment = new CancellationSummaryFragment();
        if (state == null) {
            state = new Bundle();
        }
        fragment.setArguments(state);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cancellationInteractions.setTitle(getString(R.string.myaccount_cancel_return_shipment));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        // Must come after binding, because initPresenter styles try_again. It also relies on
        // onAttach having set cancellationInteractions.
        initPresenter();
        return rootView;
    }

    private void initPresenter() {
        // "order", "shipment" and "reason" are required and dereferenced below. "refundDetails"
        // and "refundType" are optional and stay null when absent.
        order = getArguments().getParcelable("order");
        cancellationInteractions.setCurrentOrder(order);
        shipment = getArguments().getParcelable("shipment");
        reason = getArguments().getParcelable("reason");
        itemId=getArguments().getString("itemId");
        if (getArguments().containsKey("refundDetails")) {
            bankDetails = getArguments().getParcelable("refundDetails");
        }

        if (getArguments().containsKey("refundType")) {
            refundType = getArguments().getString("refundType");
        }

        // A missing or unparsable refund amount is logged and tracked as 0. For example, "499.50"
        // becomes 499.5.
        float totalAmount = 0;
        try {
            totalAmount = Float.parseFloat(shipment.getRefundAmount());
        } catch (Exception e) {
            LogUtils.logE(TAG, e.toString());
        }

        // Track summary details
        OmnitureAnalytics.getInstance().trackReturnSummary(
                shipment.getProducts(),
                totalAmount,
                order.getCustomerInfo().getPincode(),
                order.isPrepaid(),
                reason.getId(),
                order.getPaymentMode(),
                !shipment.isPickupAvailable()
        );

        // "shipmentStatus" is passed as-is and may be null.
        presenter = new CancellationSummaryPresenterImpl(itemId, shipment, order, this,(CancellationListener) getActivity(), reason, bankDetails, PreferenceManager.getInstance(getActivity()), new ShipmentCancellationInteractorImpl(), MelrovexApplication
                .getInstance(),getArguments().getString("shipmentStatus"), refundType);
        presenter.init();
        // Color.parseColor throws if the stored value is not a color string it accepts.
        try_again.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultColor()));
    }

    @Override
    public void setData(ArrayList<OrderAdapterModel> orders) {
        // Guards against presenter callbacks that arrive after the view was destroyed.
        if(!isAlive() || list == null) return;

        // Null hides the list entirely, while an empty list still shows it.
        if (orders == null) {
            list.setVisibility(View.GONE);
            return;
        }

        list.setVisibility(View.VISIBLE);
        adapter = new OrderListAdapter(orders, false, MelrovexApplication.getImageLoader());
        // Item button clicks are handled by the presenter, not the activity.
        adapter.setButtonInteractions(presenter);
        adapter.setTitleBackgroundResource(R.drawable.none);
        adapter.setShouldHideViewDetails(true);
        list.setAdapter(adapter);
    }

    @Override
    public void toggleProgress(boolean shouldShow) {
        if(!isAlive() || progressBar == null) return;
        progressBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void abortAndNotify(String msg) {
        // A null progressBar means the views were unbound, so nothing is shown.
        if(!isAlive() || progressBar == null) return;
        ToastUtils.showToastNormalLong(getActivity(), msg);
        // Ends the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time instead of with a later NullPointerException on setTitle.
        if(!(context instanceof CancellationInteractions)) {
            throw new RuntimeException("Activity should override CancellationInteractions");
        }
        cancellationInteractions = (CancellationInteractions) context;
    }

    @OnClick(R.id.try_again)
    public void retry(){
        presenter.retry();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        cancellationInteractions = null;
    }

    @Override
    public void toggleError(String msg) {
        // A null msg hides the error container. Any other value shows it with that text.
        if(!isAlive() || error == null) return;
        if (msg != null) {
            error.setText(msg);
            errorContainer.setVisibility(View.VISIBLE);
        } else {
            errorContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showConfirmationDialog() {
        if(!isAlive()) return;

        // Only "Yes" continues the return. "No" just closes the dialog.
        new SweetAlertDialog(getActivity(), 3)
                .setTitleText(getString(R.string.myaccount_cancel_return_shipment))
                .setContentText(getString(R.string.myaccount_cancel_return_prompt))
                .setConfirmText("Yes")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The dialog is dismissed before the presenter starts the return.
                        sDialog.dismissWithAnimation();
                        presenter.proceedWithReturn();
                    }
                })
                .setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }
}
