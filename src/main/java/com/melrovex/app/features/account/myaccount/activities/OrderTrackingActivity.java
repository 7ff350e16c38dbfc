package com.melrovex.app.features.account.myaccount.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.OrderTrackingAdapter;
import com.melrovex.app.features.account.myaccount.interactors.TrackShipmentInteractorImpl;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.OrderTrackTimeModel;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.TrackingDetailsV2;
import com.melrovex.app.features.account.myaccount.models.TrackingHistory;
import com.melrovex.app.features.account.myaccount.models.UserInfo;
import com.melrovex.app.features.account.myaccount.models.agentlocation.AgentLocationListResponseBody;
import com.melrovex.app.features.account.myaccount.models.offline.OfflineOrder;
import com.melrovex.app.features.account.myaccount.presenters.TrackShipmentPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.ShipmentsStatusView;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.oba.ui.raiseticket.activity.RaiseTicket;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.helper.customViews.custom.CustomViewTextHtmlView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.networking.URLConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one order, always read from its first shipment: header, product rows, delivery
 * address and a four-step timeline (created, packed, shipped, delivered) built from the tracking
 * history the presenter fetches.
 */
public class OrderTrackingActivity extends AppCompatActivity implements View.OnClickListener, ShipmentsStatusView {
    @BindView(R.id.recycler_timeline)
    RecyclerView recycler_timeline;
    @BindView(R.id.address_item_slector_radion_btn_un)
    ImageView address_item_slector_radion_btn_un;
    @BindView(R.id.left_arrow)
    ImageView left_arrow;
    @BindView(R.id.editRemoveBtnLay)
    LinearLayout editRemoveBtnLay;
    @BindView(R.id.order_confirmed)
    CustomViewTextView order_confirmed;
    @BindView(R.id.order_id_and_count)
    CustomViewTextView order_id_and_count;
    @BindView(R.id.order_placed_date_text)
    CustomViewTextView order_placed_date_text;

    @BindView(R.id.address_username_text)
    CustomViewTextView address_username_text;
    @BindView(R.id.orderedItemList)
    LinearLayout product_list_view;
    @BindView(R.id.adddres_full_textview)
    CustomViewTextView adddres_full_textview;
    @BindView(R.id.user_mobile_number)
    CustomViewTextView user_mobile_number;
    @BindView(R.id.txt_courier_name)
    CustomViewTextHtmlView txt_courier_name;
    @BindView(R.id.txt_tracking_no)
    CustomViewTextHtmlView txt_tracking_no;
    @BindView(R.id.orderConfirmText)
    CustomViewTextView orderConfirmText;
    private Order order;
    private List<OrderTrackTimeModel> list = new ArrayList<>();
    private List<String> strings = new ArrayList<>();
    private OrderTrackingAdapter adapter;

    /**
     * The "order" extra drives the whole screen. Everything below reads shipment 0, so the order
     * needs at least one shipment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("order")){
            order = (Order) getIntent().getParcelableExtra("order");
            Log.d("txt_tracking_no===>",order.shipments.toString());
            // The tracking number line is set only when one exists. Otherwise the view keeps its
            // layout text.
            if (order.getShipments().get(0).trackingNumber != null)
                txt_tracking_no.setText("Tracking  No: "+order.getShipments().get(0).trackingNumber);
        }
        // The views are filled from the parceled order first. The timeline is filled later, when
        // the presenter calls setData.
        init();
        TrackShipmentPresenterImpl presenter = new TrackShipmentPresenterImpl(this, order.getOrderId(), order.getShipments().get(0), order.getOrderID());
        // The interactor needs the presenter and the presenter needs the interactor, so the
        // interactor is attached after construction.
        presenter.setInteractor(new TrackShipmentInteractorImpl(presenter));
        // The presenter is kept in the field before the fetch starts, so it exists by the time any
        // callback arrives.
        this.presenter = presenter;
        presenter.fetchTrackingInfo();

    }

    /**
     * Turns the tracking history into the four timeline rows. Only the last history entry counts
     * as the current state. The third model argument marks a step as reached ("1") or not ("0").
     * Processing marks 1 step, Ready For Pickup 2, Dispatched 3 and Delivered all 4. Both RTO
     * statuses say "shipped" in the header but mark only 2 steps.
     */
    private void setStatus(ArrayList<TrackingHistory> trackingHistory) {
        if (trackingHistory!=null && trackingHistory.size()>0 && !trackingHistory.contains("null"))
        {
            // The last entry is treated as the latest state, so the server's order of entries
            // decides what is shown.
            TrackingHistory item = trackingHistory.get(trackingHistory.size() -1);
            if (item!=null && item.primary_status!=null && item.primary_status.length()>0){
                Log.d("Delivered====>-1",item.primary_status);
                // The switch has no default. A primary status outside these six cases adds no rows
                // and sets no adapter, so the timeline stays as it was.
                switch (item.primary_status)
                {
                    case "Processing":
                        orderConfirmText.setText("Your order is created!");
                        Log.d("Delivered====>0",item.primary_status);
                        if (item.secondary_status_list!=null && item.secondary_status_list.size()>0)
                        {
                            // All four rows take the same time: the last secondary status's
                            // actual_delivery_timestamp when it is non-empty, otherwise its
                            // partnerTime.
                            if (item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp != null && item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp.length()>0)
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"0");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"0");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"0");
                                // Rows are appended to the list field, not to a fresh list. Every
                                // call to this method adds four more rows to whatever it already
                                // holds.
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                            }else
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                            }
                            // A new adapter is built over the same list each time, which replaces
                            // the previous adapter on the RecyclerView.
                            adapter = new OrderTrackingAdapter(this,list);
                            recycler_timeline.setAdapter(adapter);
                        }
                        else {
                            if (item.secondary_status_list!=null && item.secondary_status_list.size()>0){
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                                adapter = new OrderTrackingAdapter(this,list);
                                recycler_timeline.setAdapter(adapter);
                            }else
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", order.getShipments().get(0).orderDateText,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", "","0");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", "","0");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", "","0");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                                adapter = new OrderTrackingAdapter(this,list);
                                recycler_timeline.setAdapter(adapter);
                            }

                        }
                        break;

                    case "Ready For Pickup":
                        Log.d("Delivered====>1",item.primary_status);
                        orderConfirmText.setText("Your order is packed!");
                        if (item.secondary_status_list!=null && item.secondary_status_list.size()>0){
                            
                            if (item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp != null && item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp.length()>0)
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"0");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"0");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                            }else if (item.secondary_status_list.size()>0)
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                            }
                            adapter = new OrderTrackingAdapter(this,list);
                            recycler_timeline.setAdapter(adapter);
                        }else
                        {
                            // Without secondary statuses the row set drops back to the plain one,
                            // with only creation marked, even though the header already says
                            // "packed".
                            OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", order.getShipments().get(0).orderDateText,"1");
                            OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", "","0");
                            OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", "","0");
                            OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", "","0");
                            list.add(model);
                            list.add(model1);
                            list.add(model2);
                            list.add(model3);
                            adapter = new OrderTrackingAdapter(this,list);
                            recycler_timeline.setAdapter(adapter);
                        }
                        break;

                    case "Dispatched":
                        Log.d("Delivered====>2",item.primary_status);
                        orderConfirmText.setText("Your order is shipped!");
                        if (item.secondary_status_list!=null && item.secondary_status_list.size()>0){
                            
                            if (item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp != null && item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp.length()>0)
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"0");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                            }else if (item.secondary_status_list.size()>0)
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                            }
                            adapter = new OrderTrackingAdapter(this,list);
                            recycler_timeline.setAdapter(adapter);
                        }else
                        {
                            OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", order.getShipments().get(0).orderDateText,"1");
                            OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", "","0");
                            OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", "","0");
                            OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", "","0");
                            list.add(model);
                            list.add(model1);
                            list.add(model2);
                            list.add(model3);
                            adapter = new OrderTrackingAdapter(this,list);
                            recycler_timeline.setAdapter(adapter);
                        }
                        break;

                    // The order is coming back to the sender. The header still says "shipped", but
                    // the shipped step is left unmarked.
                    case "RTO In Transit":
                        Log.d("Delivered====>3",item.primary_status);
                        orderConfirmText.setText("Your order is shipped!");
                        if (item.secondary_status_list!=null && item.secondary_status_list.size()>0){
                                
                            if (item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp != null && item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp.length()>0)
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"0");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"0");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                            }else if (item.secondary_status_list.size()>0)
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                            }
                            adapter = new OrderTrackingAdapter(this,list);
                            recycler_timeline.setAdapter(adapter);
                        }else
                        {
                            OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", order.getShipments().get(0).orderDateText,"1");
                            OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", "","0");
                            OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", "","0");
                            OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", "","0");
                            list.add(model);
                            list.add(model1);
                            list.add(model2);
                            list.add(model3);
                            adapter = new OrderTrackingAdapter(this,list);
                            recycler_timeline.setAdapter(adapter);
                        }
                        break;

                    // Same rows as RTO In Transit: created and packed are marked, shipped and
                    // delivered are not.
                    case "RTO Delivered":
                        Log.d("Delivered====>4",item.primary_status);
                        orderConfirmText.setText("Your order is shipped!");
                        if (item.secondary_status_list!=null && item.secondary_status_list.size()>0){
                            
                            if (item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp != null && item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp.length()>0)
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"0");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"0");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                            }else if (item.secondary_status_list.size()>0)
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"0");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                            }
                            adapter = new OrderTrackingAdapter(this,list);
                            recycler_timeline.setAdapter(adapter);
                        }else
                        {
                            OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", order.getShipments().get(0).orderDateText,"1");
                            OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", "","0");
                            OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", "","0");
                            OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", "","0");
                            list.add(model);
                            list.add(model1);
                            list.add(model2);
                            list.add(model3);
                            adapter = new OrderTrackingAdapter(this,list);
                            recycler_timeline.setAdapter(adapter);
                        }
                        break;

                    // The only status that marks all four steps as reached.
                    case "Delivered":
                        Log.d("Delivered====>5",item.primary_status);
                        orderConfirmText.setText("Your order is delivered!");
                        if (item.secondary_status_list!=null && item.secondary_status_list.size()>0){
                            
                            if (item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp != null && item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp.length()>0)
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).actual_delivery_timestamp,"1");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                            }else if (item.secondary_status_list.size()>0)
                            {
                                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", item.secondary_status_list.get(item.secondary_status_list.size()-1).partnerTime,"1");
                                list.add(model);
                                list.add(model1);
                                list.add(model2);
                                list.add(model3);
                            }
                            adapter = new OrderTrackingAdapter(this,list);
                            recycler_timeline.setAdapter(adapter);
                        }else
                        {
                            OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", order.getShipments().get(0).orderDateText,"1");
                            OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", "","0");
                            OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", "","0");
                            OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", "","0");
                            list.add(model);
                            list.add(model1);
                            list.add(model2);
                            list.add(model3);
                            adapter = new OrderTrackingAdapter(this,list);
                            recycler_timeline.setAdapter(adapter);
                        }
                        break;
                }
            }else
            {
                // Used when the last entry has no primary status, so the header text keeps its
                // layout value.
                OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", order.getShipments().get(0).orderDateText,"1");
                OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", "","0");
                OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", "","0");
                OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", "","0");
                list.add(model);
                list.add(model1);
                list.add(model2);
                list.add(model3);
                adapter = new OrderTrackingAdapter(this,list);
                recycler_timeline.setAdapter(adapter);
            }

        }else
        {
            // Used when the history is null or empty: only the creation step is shown as done.
            OrderTrackTimeModel model = new OrderTrackTimeModel("Order created", order.getShipments().get(0).orderDateText,"1");
            OrderTrackTimeModel model1 = new OrderTrackTimeModel("Order packed", "","0");
            OrderTrackTimeModel model2 = new OrderTrackTimeModel("Order shipped", "","0");
            OrderTrackTimeModel model3 = new OrderTrackTimeModel("Order delivered", "","0");
            list.add(model);
            list.add(model1);
            list.add(model2);
            list.add(model3);
            adapter = new OrderTrackingAdapter(this,list);
            recycler_timeline.setAdapter(adapter);
        }
    }

    /**
     * Fills the static parts of the screen from the order. timeLineInit must run first, because a
     * RecyclerView needs its layout manager before adapter rows can be laid out.
     */
    private void init() {

        timeLineInit();

        left_arrow.setOnClickListener(this);
        // The selector and edit controls from the shared address layout are hidden, because the
        // address here is read-only.
        address_item_slector_radion_btn_un.setVisibility(View.GONE);
        editRemoveBtnLay.setVisibility(View.GONE);
        order_confirmed.setText("Order "+order.getShipments().get(0).getStatus());
        // Exactly one product reads "1 Item". Any other count, including zero, reads "n Item(s)".
        if (order.getShipments().get(0).getProducts().size() == 1) {
            order_id_and_count.setText("Order: " + order.getOrderID() + " (" + order.getShipments().get(0).getProducts().size() + " Item)");

        } else {
            order_id_and_count.setText("Order: " + order.getOrderID() + " (" + order.getShipments().get(0).getProducts().size() + " Item(s))");
        }
        order_placed_date_text.setText("Placed on "+order.getOrderDate());
        // day and month taken from the part after the first comma of the expected delivery text,
        // when present; otherwise the expected delivery text is shown as it is
        String expectedDelivery = order.getShipments().get(0).getExpectedDelivery();
        String date = expectedDelivery != null ? expectedDelivery : "";
        String[] dateParts = date.split(",");
        if (dateParts.length > 1 && dateParts[1].split(" ").length > 2)
            date = dateParts[1].split(" ")[1]+" "+dateParts[1].split(" ")[2];
        createProductView(order,date);
        setAddress(order.customerInfo);
    }

    /**
     * Writes the three address views from the customer info.
     */
    private void setAddress(UserInfo customerInfo) {

        // The label is used only when both pincode and label are present. Otherwise "Home" is
        // shown after the pincode.
        if (customerInfo.pincode!=null && customerInfo.label!=null) {
            address_username_text.setText(customerInfo.pincode + " - " + customerInfo.label);
        } else {
            address_username_text.setText(customerInfo.pincode +" - Home");
        }
        // Without a building, the first line starts with locality. Without a locality, it starts
        // with building. With both, it shows building, locality and street.
        if (customerInfo.building==null) {
            adddres_full_textview.setText(customerInfo.locality+ ", " +customerInfo.street + "\n" +customerInfo.city+", "+customerInfo.state + ", "+customerInfo.country);
        }else if (customerInfo.locality==null)
        {
            adddres_full_textview.setText(customerInfo.building+ ", " +customerInfo.street + "\n" +customerInfo.city+", "+customerInfo.state + ", "+customerInfo.country);
        }
        else{
            adddres_full_textview.setText(customerInfo.building+ ", " +customerInfo.locality+ ", " +customerInfo.street + "\n" +customerInfo.city+", "+customerInfo.state + ", "+customerInfo.country);
        }
        user_mobile_number.setText(customerInfo.getName() + " (" +customerInfo.contact+ " )");
    }

    private void timeLineInit() {
        recycler_timeline.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds one row per product of the first shipment. The delivery date text is passed in by
     * init.
     */
    private void createProductView(Order order, String date) {
        product_list_view.removeAllViews();//remove all views for next updated list

        LayoutInflater inflater = LayoutInflater.from(this);


        for (int i = 0; i < order.getShipments().get(0).getProducts().size(); i++) {
            final Product product = order.getShipments().get(0).getProducts().get(i);
            // Each product gets its own inflated row, so the per-row views found below are
            // independent.
            View view = inflater.inflate(R.layout.order_history_view_action, null);//inflate new view for all products
            ImageView img_pr = view.findViewById(R.id.img_pr);
            ImageView img_help_circle = view.findViewById(R.id.img_help_circle);
            CustomViewTextView txt_product_name_with_qty = view.findViewById(R.id.txt_product_name_with_qty);
            CustomViewTextView txt_order_place_date = view.findViewById(R.id.txt_order_place_date);
            CustomViewTextView btn_status = view.findViewById(R.id.btn_status);
            CustomViewTextView with_qty = view.findViewById(R.id.with_qty);
            CustomViewTextView btn_action = view.findViewById(R.id.btn_action);

            // Values that already look like absolute URLs are loaded unchanged. Both the "https"
            // and "http" checks load the same way.
            if (product!=null && product.getImage()!=null && product.getImage().length()>0 && product.getImage().contains("https")){
                Picasso.get()
                        .load(product.getImage())
                        .error(R.drawable.ic_product_placeholder)
                        .placeholder(R.drawable.ic_product_placeholder)
                        .into(img_pr);
            }else if (product!=null && product.getImage()!=null && product.getImage().length()>0 && product.getImage().contains("http")){
                Picasso.get()
                        .load(product.getImage())
                        .error(R.drawable.ic_product_placeholder)
                        .placeholder(R.drawable.ic_product_placeholder)
                        .into(img_pr);
            }else {
                // Any other value is treated as an image path and expanded to the medium-size URL.
                String imageUrl = URLConstants.getImageUrl(product.getImage(), URLConstants.ImageType.MEDIUM);
                Picasso.get()
                        .load(imageUrl)
                        .error(R.drawable.ic_product_placeholder)
                        .placeholder(R.drawable.ic_product_placeholder)
                        .into(img_pr);
            }

            // Status and action buttons are hidden on this screen. The status text set below is
            // kept but not visible.
            btn_status.setVisibility(View.GONE);
            btn_action.setVisibility(View.GONE);

            txt_product_name_with_qty.setText(product.getName());

            // The variant name is added inside the quantity brackets only when it is non-empty.
            if (product.variantName!=null && product.variantName.length()>0){
                with_qty.setText(String.valueOf("( "+product.getQty()+" Qty "+product.variantName+")"));

            }else {
                with_qty.setText(String.valueOf("( "+product.getQty()+" Qty )"));
            }

            txt_order_place_date.setText("Delivery by "+date);

            btn_status.setText(product.statusLabel);


        // The product index is stored on the help icon, so the shared click handler can find which
        // product was tapped.
        img_help_circle.setTag(i);
        img_help_circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The tag holds an Integer, so parsing its string form gives back the loop
                   // index.
                   int position = Integer.parseInt(v.getTag().toString());
                    Shipment shipment = order.getShipments().get(0);
                    Intent intent = new Intent(v.getContext(),RaiseTicket.class);
                    // Shipment, order and product each go out as a one-element list, because they
                    // are passed with putParcelableArrayListExtra. Only the tapped product is
                    // sent, not the whole shipment's products.
                    ArrayList<Shipment> shipmentArrayList = new ArrayList<>();
                    shipmentArrayList.add(shipment);
                    ArrayList<Order> orderArrayList = new ArrayList<>();
                    orderArrayList.add(order);
                    ArrayList<Product> productArrayList = new ArrayList<>();
                    productArrayList.add(order.getShipments().get(0).getProducts().get(position));
                    intent.putParcelableArrayListExtra("shipment",shipmentArrayList);
                    intent.putParcelableArrayListExtra("order", orderArrayList);
                    intent.putParcelableArrayListExtra("product", productArrayList);
                    // Sent as the string "true", not a boolean.
                    intent.putExtra("pr_detail", "true");
                    v.getContext().startActivity(intent);
                }
            });

            product_list_view.addView(view);
        }

    }

    /**
     * Only the back arrow is registered with this listener, so no other ids need handling.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_arrow) {
            onBackPressed();
        }
    }

    private TrackShipmentPresenterImpl presenter;

    /**
     * Error, progress and failure callbacks are no-ops here. A failed fetch leaves the timeline
     * with whatever rows it already has.
     */
    @Override
    public void toggleError(boolean show, String error_message, boolean show_retry_button) {

    }

    @Override
    public void toggleProgress(boolean inProgress, boolean isOrderListVisible) {

    }

    @Override
    public void onFailureMessage(String error_message) {

    }

    /**
     * Tracking-details callback. The courier name is shown only when s is 1 and d carries a name.
     * Any other case shows the label with an empty value.
     */
    @Override
    public void setData(TrackingDetailsV2 trackingDetailsV2) {

        Log.d("setData===>",String.valueOf(trackingDetailsV2.d));
        Log.d("setData===>",String.valueOf(trackingDetailsV2.s));
        if (trackingDetailsV2.s != null && trackingDetailsV2.s == 1 && trackingDetailsV2.d!=null && trackingDetailsV2.d.courier_name!=null){
            txt_courier_name.setText("Courier Name: "+trackingDetailsV2.d.courier_name);
        }else {
            txt_courier_name.setText("Courier Name: ");
        }

        // The timeline is built only when the first shipment has a status.
        if (order.getShipments().get(0).getStatus()!=null){
            setStatus(trackingDetailsV2.d != null ? trackingDetailsV2.d.trackingHistory : null);
        }
    }

    /**
     * The callbacks from here on belong to other screens sharing ShipmentsStatusView. This screen
     * ignores them.
     */
    @Override
    public void setData(List<OrderAdapterModel> listData, int count) {

    }

    @Override
    public void setData(List<Order> orderModels) {

    }

    @Override
    public void setOfflineData(List<OfflineOrder> listOfflineData, int count) {

    }

    @Override
    public void setAllOrdersLoadCompleted() {

    }

    @Override
    public void showLoadingIndicator(String message) {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showAddresses(ArrayList<Address> list, Order order) {

    }

    @Override
    public void showAddressUpdateStatus(String message, Address address, String error_message) {

    }

    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddress) {

    }

    @Override
    public void getAddressFromPinCodeFailure(String error) {

    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel addNoteDetailsResponseModel) {

    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel noteDetailsResponseModel, int position) {

    }

    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel, String note, int position) {

    }

    @Override
    public void onSuccessAgentLiveLocation(AgentLocationListResponseBody agentLocationListResponseBody) {

    }
}
