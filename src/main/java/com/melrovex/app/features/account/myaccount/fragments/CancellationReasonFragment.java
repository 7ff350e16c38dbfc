/*
 * Reads the order and shipment from its arguments and asks a freshly built reasons presenter to
 * load the rows. It shows them through OrderListAdapter. Row events come back to handleEvent,
 * which keeps the picked reason in a field and, on the button, turns it into the next wizard event
 * for the host. The host activity must implement both CancellationListener and
 * CancellationInteractions, and both references are cleared on detach. Presenter callbacks check
 * isAlive before touching views.
 */
package com.melrovex.app.features.account.myaccount.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.activities.ShipmentCancellationActivity;
import com.melrovex.app.features.account.myaccount.adapters.OrderListAdapter;
import com.melrovex.app.features.account.myaccount.interactors.ShipmentCancellationInteractorImpl;
import com.melrovex.app.features.account.myaccount.listeners.CancellationInteractions;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentResponse;
import com.melrovex.app.features.account.myaccount.models.CancellationReason;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.presenters.CancelShipmentListener;
import com.melrovex.app.features.account.myaccount.presenters.CancellationReasonsPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.CancellationReasonView;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.discovery.home.BaseFragment;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.ToastUtils;

import java.util.List;

/**
 * The first step of the cancellation wizard: the customer picks why and goes on, to where the
 * refund goes (event 112 for a prepaid order, whose refund may also go back to the original
 * payment; 102 for a delivered cash-on-delivery one) or, for a cash-on-delivery order not yet
 * delivered, which refunds nothing, straight to the summary (104). Going on without a reason is
 * refused.
 */
public class CancellationReasonFragment extends BaseFragment implements CancellationReasonView, CancellationListener, CancelShipmentListener {

    private RecyclerView list;
    private View progressBar;
    private Order order;
    private Shipment shipment;
    /**
     * Stays null until a reason row reports one; the button refuses to move on while it is null.
     */
    private CancellationReason reason;
    private CancellationListener cancellationListener;
    private CancellationInteractions cancellationInteractions;

    public static CancellationReasonFragment newInstance(Bundle bundle) {
        CancellationReasonFragment fragment = new CancellationReasonFragment();
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each cast throws ClassCastException if the host does not implement the interface, so the
        // fragment can only be attached to such an activity.
        cancellationListener = (CancellationListener) context;
        cancellationInteractions = (CancellationInteractions) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        list = view.findViewById(R.id.list);
        progressBar = view.findViewById(R.id.progressbar);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getArguments is non-null when the fragment comes from newInstance, which always sets a
        // bundle. Order and shipment may still be null if the caller left them out.
        order = getArguments().getParcelable("order");
        shipment = getArguments().getParcelable("shipment");
        // The title depends on the shipment's status, so it must be chosen after shipment is read
        // above.
        cancellationInteractions.setTitle(getString(isDelivered() ? R.string.reason_for_return : R.string.reason_for_));
        fetchCancellationReasons(shipment);
        return view;
    }

    private void fetchCancellationReasons(Shipment shipment) {
        // A new presenter is built on every fetch. This fragment is passed three times, in the
        // roles of the interfaces it implements, so the presenter's results come back here.
        new CancellationReasonsPresenterImpl(this, getArguments().getString("itemId"), order, shipment,
                new ShipmentCancellationInteractorImpl(), this, PreferenceManager.getInstance(getActivity()), this)
                .fetchCancellationReasons();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so nothing is sent to an activity that is gone; the forwarding branch of
        // handleEvent checks for this.
        cancellationListener = null;
        cancellationInteractions = null;
    }

    @Override
    public void toggleProgress(boolean show) {
        if (isAlive()) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void toggleError(String message) {
        if (isAlive() && message != null) {
            ToastUtils.showToastError(getActivity(), message);
        }
    }

    @Override
    public void setData(List<OrderAdapterModel> rows) {
        if (isAlive()) {
            // A new adapter is built for each data set. Registering this fragment lets row events
            // come back to handleEvent.
            OrderListAdapter adapter = new OrderListAdapter(rows, false, MelrovexApplication.getImageLoader());
            adapter.setButtonInteractions(this);
            list.setAdapter(adapter);
        }
    }

    @Override
    public void showConfirmationDialog() {
    }

    @Override
    public String getMessage(int resId) {
        return MelrovexApplication.getInstance().getString(resId);
    }

    @Override
    public void abortAndNotify(String message) {
        toggleError(message);
        // The error shows first, then the screen is popped through back handling; with no activity
        // attached nothing is popped.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /** The picked reason travels with the wizard to the later screens. */
    @Override
    public void storeCancellationReason(CancellationReason reason) {
        this.reason = reason;
        if (getActivity() instanceof ShipmentCancellationActivity) {
            ((ShipmentCancellationActivity) getActivity()).setCancellationReason(reason);
        }
    }

    @Override
    public void fetchCancellationReasons() {
        // Rereads the shipment from the arguments instead of the field, so a retry uses what the
        // screen was opened with.
        fetchCancellationReasons((Shipment) getArguments().getParcelable("shipment"));
    }

    @Override
    public void uploadImage() {
    }

    /** The reason row reports the picked reason; the button moves the wizard on with it. */
    @Override
    public void handleEvent(GenericWrapperCartAdapterModel item) {
        // Example: a SPINNER row carrying a CancellationReason only stores it. A BUTTON with no
        // stored reason shows the select-reason error and stays. Any other type is forwarded to
        // the host.
        if (item.getType() == OrderAdapterModel.SPINNER && item.getData() instanceof CancellationReason) {
            storeCancellationReason((CancellationReason) item.getData());
        } else if (item.getType() == OrderAdapterModel.BUTTON && reason == null) {
            toggleError(getString(R.string.myaccount_cancel_select_reason));
        } else if (item.getType() == OrderAdapterModel.BUTTON) {
            // Prepaid comes first: a prepaid order gives 112 whether or not it was delivered.
            // Otherwise a delivered shipment gives 102 and anything else, including a null
            // shipment, gives 104. A null order counts as not prepaid.
            cancellationListener.handleEvent(new GenericWrapperCartAdapterModel(order != null && order.isPrepaid() ? 112 : isDelivered() ? 102 : 104));
        } else if (cancellationListener != null) {
            cancellationListener.handleEvent(item);
        }
    }

    private boolean isDelivered() {
        // False when the shipment is null, so a missing shipment counts as not yet delivered.
        return shipment != null && Shipment.Status.getStatus(shipment.getStatus()) == Shipment.Status.DELIVERED;
    }

    @Override
    public void onCancellationSuccess(CancelShipmentResponse response) {
    }

    @Override
    public void onCancellationFailure(String message) {
        toggleError(message);
    }
}
