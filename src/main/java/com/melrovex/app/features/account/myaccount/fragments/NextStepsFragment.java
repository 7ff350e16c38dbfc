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
import com.melrovex.app.features.account.myaccount.interactors.NextStepInteractorImpl;
import com.melrovex.app.features.account.myaccount.listeners.CancellationInteractions;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.presenters.NextStepsPresenter;
import com.melrovex.app.features.account.myaccount.presenters.NextStepsPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.NextStepView;
import com.melrovex.app.features.discovery.home.BaseFragment;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.helper.base.PreferenceManager;

import java.util.List;

/**
 * Shows the next steps for one shipment. The host activity must implement
 * CancellationInteractions, and for setData also CancellationListener.
 */
public class NextStepsFragment extends BaseFragment implements NextStepView {

    public static final String TAG = "NextStepsFragment";

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.progressbar)
    View progressBar;
    @BindView(R.id.error_layout)
    View error;
    @BindView(R.id.error_message)
    TextView errorMessage;
    @BindView(R.id.try_again)
    TextView try_again;
    NextStepsPresenter presenter;
    Unbinder unbinder;

    CancellationInteractions cancellationInteractions;
    private OrderListAdapter adapter;
    Shipment shipment;

    boolean unbounded = false;

    public static NextStepsFragment newInstance(Bundle args){
        NextStepsFragment fragment = new NextStepsFragment();
        // Arguments are never left null, so getArguments() in onCreateView does not return null.
        // The "shipment" entry itself may still be absent.
        if (args == null) args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This relies on onAttach having stored the host as CancellationInteractions.
        cancellationInteractions.setTitle(getString(R.string.myaccount_shipment_next_steps));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        shipment = getArguments().getParcelable("shipment");
        // The presenter is built before the interactor, which takes it as a parameter. It must be
        // bound before fetchNextSteps runs.
        presenter = new NextStepsPresenterImpl(this, shipment, PreferenceManager.getInstance(getActivity()).getCustomerId(), MelrovexApplication.getInstance());
        NextStepInteractorImpl interactor = new NextStepInteractorImpl(presenter, MelrovexApplication.getInstance());
        presenter.bindInteractor(interactor);
        presenter.fetchNextSteps();
        // The stored colour string must be parseable by Color.parseColor, or this throws.
        try_again.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultColor()));
        unbounded = false;
        return view;
    }

    @OnClick(R.id.try_again)
    void retry() {
        presenter.fetchNextSteps();
    }

    @Override
    public void toggleProgress(boolean flag) {
        if (isAlive() && progressBar != null) {
            progressBar.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected boolean isAlive() {
        // Also reports not alive once unbounded is set. It is reset to false each time the view is
        // created.
        return super.isAlive() && !unbounded;
    }

    @Override
    public void toggleError(String message) {
        if (isAlive() && error != null) {
            // A null message hides the error layout, and the text is set in either case.
            error.setVisibility(message != null ? View.VISIBLE : View.GONE);
            errorMessage.setText(message);
        }
    }

    @Override
    public void setData(List<OrderAdapterModel> all) {
        if (isAlive() && list != null) {
            adapter = new OrderListAdapter(all, false, MelrovexApplication.getImageLoader());
            // Throws ClassCastException if the host activity does not implement
            // CancellationListener.
            adapter.setButtonInteractions((CancellationListener) getActivity());
            adapter.setShouldHideViewDetails(true);
            list.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are null, which is why the view callbacks above check
        // them before use.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time rather than later in onActivityCreated when the host lacks the
        // interface.
        if (! (context instanceof CancellationInteractions)) {
            throw new RuntimeException("Activity should override CancellationInteractions");
        }
        cancellationInteractions = (CancellationInteractions) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cancellationInteractions = null;
    }
}
