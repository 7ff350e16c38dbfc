package com.melrovex.app.features.account.myaccount.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.OrderHistoryListAdapter;
import com.melrovex.app.features.account.myaccount.interactors.OrdersInteractorImpl;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.offline.OfflineOrder;
import com.melrovex.app.features.account.myaccount.presenters.OrdersPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.OrdersView;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list screen. Of the OrdersView callbacks, only setData(List<Order>) changes the UI; the
 * rest are empty.
 */
public class OrderHistoryActivity extends AppCompatActivity implements OrdersView, View.OnClickListener{

    @BindView(R.id.left_arrow)
    ImageView left_arrow;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    private OrdersPresenterImpl ordersPresenter;

    private OrderHistoryListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);

        // Must run before init, which uses recycler_view and left_arrow.
        ButterKnife.bind(this);

        init();
    }

    private void init(){
        // Presenter and interactor reference each other. The interactor must be set before
        // fetchOrders runs.
        ordersPresenter = new OrdersPresenterImpl(this, this);
        OrdersInteractorImpl interactor = new OrdersInteractorImpl(ordersPresenter);
        ordersPresenter.setInteractor(interactor);

        // The adapter is attached before the fetch, so setData always has an adapter to add to.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderHistoryListAdapter(this);
        recycler_view.setAdapter(adapter);
        // The fetch starts at the end of init; its results reach this screen through setData.
        ordersPresenter.fetchOrders(false);

        left_arrow.setOnClickListener(this);
    }


    @Override
    public void setData(List<Order> orders) {
        // Orders go to the adapter through addListOrder; this is the only callback here that fills
        // the list.
        adapter.addListOrder(orders);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_arrow:
                onBackPressed();
                break;
        }
    }

    @Override
    public void setData(List<OrderAdapterModel> orders, int completeListSize) {

    }

    @Override
    public void setOfflineData(List<OfflineOrder> orders, int completeListSize) {

    }

    @Override
    public void setAllOrdersLoadCompleted() {

    }

    @Override
    public void toggleProgress(boolean show, boolean isLoadMore) {

    }

    @Override
    public void toggleError(boolean showError, String errorMessage, boolean startOver) {

    }

    @Override
    public void showLoadingIndicator(String message) {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel responseModel, int position) {

    }

    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel responseModel, String reason, int position) {

    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel responseModel) {

    }

    @Override
    public void showAddressUpdateStatus(String status, Address address, String paymentId) {

    }

    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddress) {

    }

    @Override
    public void getAddressFromPinCodeFailure(String str) {

    }

    @Override
    public void showAddresses(ArrayList<Address> addresses, Order order) {

    }
}
