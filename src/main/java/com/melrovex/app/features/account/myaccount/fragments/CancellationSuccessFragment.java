package com.melrovex.app.features.account.myaccount.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.OrderListAdapter;
import com.melrovex.app.features.account.myaccount.listeners.CancellationInteractions;
import com.melrovex.app.features.account.myaccount.listeners.NoHistoryFragment;
import com.melrovex.app.features.account.myaccount.models.BankDetails;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentResponse;
import com.melrovex.app.features.account.myaccount.models.CourierDetails;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.presenters.CancellationSuccessPresenter;
import com.melrovex.app.features.account.myaccount.presenters.CancellationSuccessPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.CancellationSuccessView;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.discovery.home.BaseFragment;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.Connectivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows the shipment after a cancel or return has been placed. onAttach casts the host to both
 * CancellationInteractions and CancellationListener, so the host must implement both.
 */
public class CancellationSuccessFragment extends BaseFragment implements CancellationSuccessView, NoHistoryFragment {

    private static final String TAG = "CancellationSuccessFrag";
    Unbinder unbinder;

    @BindView(R.id.list)
    RecyclerView list;
    private CancellationSuccessPresenter presenter;
    private OrderListAdapter adapter;
    private CancellationInteractions cancellationInteractions;
    private CancellationListener cancellationListener;

    private Context mContext;

    /**
     * Fills mContext only while it is still null. The inflated view's context is tried first, then
     * the container's. The result is cast to FragmentActivity, so the view must come from an
     * activity context.
     */
    public void pageContext(View view, ViewGroup container) {
        if (mContext == null) {
            if (view != null && view.getContext() != null) {
                mContext = (FragmentActivity) view.getContext();
            } else if (requireActivity() != null) {
                mContext = (FragmentActivity) mContext;
            } else if (container != null && container.getContext() != null) {
                mContext = (FragmentActivity) container.getContext();
            }
        }
    }

    /**
     * A null state is replaced by an empty Bundle, so getArguments() is never null.
     * onActivityCreated still dereferences "shipment" and "order", so callers must supply them.
     */
    public static CancellationSuccessFragment newInstance(Bundle state) {
        CancellationSuccessFragment fragment = new CancellationSuccessFragment();
        if (state == null) {
            state = new Bundle();
        }
        fragment.setArguments(state);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Has to run here, before onActivityCreated, because the analytics code there reads
        // mContext.
        pageContext(rootView, container);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Order order = getArguments().getParcelable("order");
        BankDetails refundDetails = getArguments().getParcelable("refundDetails");
        Shipment shipment = getArguments().getParcelable("shipment");
        CancelShipmentResponse cancellationResponse = getArguments().getParcelable("cancellationResponse");
        CourierDetails courierDetails = getArguments().getParcelable("courierDetails");
        // Track cancellation status
        boolean isProcessing = Shipment.Status.getStatus(shipment.getStatus()) == Shipment.Status
                .PROCESSING;

        // Passes true for a return, false for a cancellation of a processing shipment.
        OmnitureAnalytics.getInstance().trackCancelReturnSuccessState(!isProcessing);
        presenter = new CancellationSuccessPresenterImpl(
                order,
                cancellationResponse,
                shipment,
                refundDetails,
                courierDetails,
                this,
                MelrovexApplication
                        .getInstance()
        );
        presenter.init();
        cancellationInteractions.setTitle(getString(isProcessing ? R.string
                .myaccounts_shipment_shipment_cancelled : R
                .string.myaccount_cancel_return_initiated));
        getGoogleEcommerceTracking( shipment,  cancellationResponse,  courierDetails,  order);
    }

    /**
     * Each amount is read in its own try, so a missing summary or a bad field leaves only that
     * value at 0. Tax is parsed as a decimal: "18" gives 18.0, and "18.5" gives 18.5.
     */
    private void getGoogleEcommerceTracking(Shipment shipment, CancelShipmentResponse cancellationResponse, CourierDetails courierDetails, Order order) {

        String shipmentId = "";
        try{
            shipmentId = shipment.getId();
        }catch(Exception e){}

        double totalAmount = 0;
        try{
            totalAmount = order.getOrderSummary().total;
        }catch(Exception e){}

        double taxAmount = 0;
        try{
            taxAmount = Double.parseDouble(order.getOrderSummary().tax);
        }catch(Exception e){}

        double shippingCost = 0;
        try{
            shippingCost = order.getOrderSummary().shippingCost;
        }catch(Exception e){}

        //--- GET TRANSACTION PARAMS FOR GOOGLE ANALYTICS
        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                .setTransactionId(order.getOrderId())
                .setTransactionAffiliation(mContext.getPackageName()+" - Online")
                .setTransactionRevenue(totalAmount)
                .setTransactionTax(taxAmount)
                .setTransactionShipping(shippingCost)
                .setTransactionCouponCode("");
        // Add the transaction data to the event

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                .setProductAction(productAction);

        // The Firebase event is sent only when a Google Analytics id is configured and the device
        // is connected.
        if((ConfigManager.getInstance().getGoogleAnalyticId() != null && Connectivity.isConnected(mContext))) {

            //send firebase Event
            SimpleDateFormat dateFromat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            // Formatted in the device's default time zone with a 24-hour clock.
            String event_date = dateFromat.format(date);

            String event = "APP_ANDROID_RETURN_REQUESTED";
            Utils.setAnylyticDataForFireBaseCancellationSuccess("CancelationSuccessActivity","PaymentSuccessPage","",PreferenceManager.getInstance(mContext).getCustomerId(),PreferenceManager.getInstance(mContext).getGuestId(),"",event,event_date,shipmentId,String.valueOf(totalAmount),String.valueOf(taxAmount),String.valueOf(shippingCost));

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException here if the host lacks either interface.
        cancellationInteractions = (CancellationInteractions) context;
        cancellationListener = (CancellationListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep the activity after detach.
        cancellationInteractions = null;
        cancellationListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. setData relies on this when it checks list.
        unbinder.unbind();
    }

    @Override
    public void setData(List<OrderAdapterModel> orders) {
        // The presenter can deliver data after the view is gone. In that case the data is dropped.
        if (!this.isAlive() || list == null) {
            return;
        }

        adapter = new OrderListAdapter(orders, false, MelrovexApplication.getImageLoader());
        adapter.setShouldHideShipmentStatus(true);
        // Item buttons go straight to the host's CancellationListener.
        adapter.setButtonInteractions(cancellationListener);
        adapter.setShouldHideViewDetails(true);
        list.setAdapter(adapter);
    }
}
