package com.melrovex.app.features.account.myaccount.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.listeners.ExpandableMessageClickListener;
import com.melrovex.app.features.account.myaccount.listeners.OrdersListListener;
import com.melrovex.app.features.account.myaccount.models.ExpandableMessage;
import com.melrovex.app.features.account.myaccount.models.InfoAction;
import com.melrovex.app.features.account.myaccount.models.NextStep;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.ShipmentStatus;
import com.melrovex.app.features.account.myaccount.models.ShipmentWrapper;
import com.melrovex.app.features.account.myaccount.models.Timeline;
import com.melrovex.app.features.account.myaccount.models.TitleAndIcon;
import com.melrovex.app.features.account.myaccount.presenters.OrderDetailPresenter;
import com.melrovex.app.features.account.myaccount.presenters.OrdersPresenter;
import com.melrovex.app.features.account.myaccount.viewholders.ExpandableMessageHolder;
import com.melrovex.app.features.account.myaccount.viewholders.InfoActionViewHolder;
import com.melrovex.app.features.account.myaccount.viewholders.NextStepViewHolder;
import com.melrovex.app.features.account.myaccount.viewholders.OrderHeaderHolder;
import com.melrovex.app.features.account.myaccount.viewholders.ShipmentHeaderViewHolder;
import com.melrovex.app.features.account.myaccount.viewholders.ShipmentProductViewHolder;
import com.melrovex.app.features.account.myaccount.viewholders.SingleActionsViewHolder;
import com.melrovex.app.features.account.myaccount.viewholders.TimelineViewHolder;
import com.melrovex.app.features.account.myaccount.viewholders.TitleAndIconHolder;
import com.melrovex.app.features.account.myaccount.viewholders.TitleAndSpinnerViewHolder;
import com.melrovex.app.features.account.myaccount.viewholders.TitleViewHolder;
import com.melrovex.app.features.account.myaccount.viewholders.TrackingHeaderViewHolder;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.oba.ui.stores.Store;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.features.purchase.checkout.viewholders.ButtonViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.OrderSummaryViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.PickupViewholder;
import com.melrovex.app.features.purchase.checkout.viewholders.ShippingAddressViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.TitleAndMessageViewHolder;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;
import com.melrovex.app.features.purchase.payment.model.TitleAndMessage;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.utils.UpdateComments;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows mixed rows for order screens. Each item's view type is a layout resource id, and its data
 * object must be of the type the matching holder's setData casts to.
 */
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private List<OrderAdapterModel> data;
    private ImageLoader imageLoader;

    private OrdersListListener ordersListListener;
    private CancellationListener cancellationListener;
    private int titleBackgroundResource;
    private ExpandableMessageClickListener expandableMessageClickListener;
    boolean showDetails;
    Context mContext;
    private boolean shouldHideViewDetails;
    private boolean shouldHideShipmentStatus;
    OrdersPresenter presenter;
    OrderDetailPresenter presenters;
    /**
     * 0 when built with OrdersPresenter or without a presenter, 1 when built with
     * OrderDetailPresenter. It is passed on to ShipmentProductViewHolder.
     */
    int screen_state=0;
    private UpdateComments updateComments;
    OrderSummaryViewHolder orderSummaryViewHolder;
    ShipmentProductViewHolder shipmentProductViewHolder;

    private String image_uploded;
    private Bitmap image_uploded_bitmap;

    /**
     * Both presenters stay null here, so note callbacks in onSuccessFetchNotes are ignored.
     */
    public OrderListAdapter(List<OrderAdapterModel> data, boolean showDetails, ImageLoader imageLoader) {
        this.data = data;
        this.imageLoader = imageLoader;
        this.showDetails=showDetails;
    }

    public OrderListAdapter(List<OrderAdapterModel> data, boolean showDetails, ImageLoader imageLoader, OrderDetailPresenter presenter1) {
        this.data = data;
        this.imageLoader = imageLoader;
        this.showDetails=showDetails;
        presenters = presenter1;
        screen_state=1;
    }

    public OrderListAdapter(List<OrderAdapterModel> data, boolean showDetails, ImageLoader imageLoader, OrdersPresenter presenter1) {
        this.data = data;
        this.imageLoader = imageLoader;
        this.showDetails=showDetails;
        presenter = presenter1;
        screen_state=0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself the layout id, so it can be inflated directly.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType,parent,false);
        // Stays null for any type not listed below, so every type produced by the data must have a
        // case here.
        RecyclerView.ViewHolder viewHolder = null;
        // Taken from the latest inflated row.
        mContext = itemView.getContext();
        switch (viewType){
            case R.layout.row_item_title_and_message:
                // Listeners and flags are read when a holder is created, not at bind time. The
                // setters must be called before rows are first created, or recycled holders keep
                // the old values.
                viewHolder = new TitleAndMessageViewHolder(itemView, cancellationListener);
                break;
            case R.layout.row_order_head:
                viewHolder = new OrderHeaderHolder(itemView,shouldHideViewDetails,ordersListListener);
                break;
            case R.layout.row_title:
                viewHolder = new TitleViewHolder(itemView,titleBackgroundResource);
                break;
            case R.layout.row_item_address:
                viewHolder = new ShippingAddressViewHolder(itemView,ordersListListener);
                break;
            case R.layout.row_tracking_head:
                viewHolder = new TrackingHeaderViewHolder(itemView);
                break;
            case R.layout.row_shipment_head:
                viewHolder = new ShipmentHeaderViewHolder(itemView,showDetails,ordersListListener,shouldHideShipmentStatus,cancellationListener);
                break;
            case R.layout.row_shipment_product:
                viewHolder = new ShipmentProductViewHolder(itemView, imageLoader, ordersListListener, presenter, presenters, screen_state);
                break;
            case R.layout.list_item_checkout_button:
                viewHolder = new ButtonViewHolder(itemView,cancellationListener);
                break;
            case R.layout.list_item_order_summary_for_order:
                viewHolder = new OrderSummaryViewHolder(itemView, 11, presenter, presenters);

                break;
            case R.layout.row_timeline_item:
                viewHolder = new TimelineViewHolder(itemView);
                break;
            case R.layout.row_icon_text:
                viewHolder = new TitleAndIconHolder(itemView);
                break;
            case R.layout.row_next_step:
                viewHolder = new NextStepViewHolder(itemView);
                break;
            case R.layout.row_single_actions:
                viewHolder = new SingleActionsViewHolder(itemView,ordersListListener);
                break;
            case R.layout.row_infoaction:
                viewHolder = new InfoActionViewHolder(itemView);
                break;
            case R.layout.row_expandable_message:
                viewHolder =   new ExpandableMessageHolder(itemView,expandableMessageClickListener);
                break;
            case R.layout.list_item_stores_address:
                viewHolder = new PickupViewholder(itemView);
                break;
            case R.layout.row_cancellation_reason:
                viewHolder = new TitleAndSpinnerViewHolder(itemView, cancellationListener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts the item's data to the class its layout expects, so a mismatched type
        // and data pair throws ClassCastException.
        switch (getItemViewType(position)){
            case R.layout.row_item_address:
                ( ( ShippingAddressViewHolder) holder).setData(((Order) data.get(position).data).getAddress(), (Order) data.get(position).data);
                break;
            case R.layout.list_item_order_summary_for_order:
                // Keeps the most recently bound summary holder so that note callbacks can reach
                // it. Only the last one bound is remembered.
                orderSummaryViewHolder = (OrderSummaryViewHolder) holder;
                orderSummaryViewHolder.setData( (CartSummary) data.get(position).data);
                break;
            case R.layout.row_item_title_and_message:
                ((TitleAndMessageViewHolder) holder).setData( (TitleAndMessage) data.get(position).data);
                break;
            case R.layout.row_order_head:
                ((OrderHeaderHolder) holder).setData( (Order) data.get(position).data);
                break;
            case R.layout.row_shipment_product:
                // Kept, like the summary holder, so that onSuccessFetchNotes reaches the last
                // product row bound. The position passed to setData is what identifies the row.
                shipmentProductViewHolder = ((ShipmentProductViewHolder) holder);
                Product product = null;
                if (presenter != null) {
                    product = (Product) data.get(position).data;
                }
                shipmentProductViewHolder.setData( (Product) data.get(position).data, shouldHideViewDetails,updateComments, position);
                break;
            case R.layout.row_tracking_head:
                ( ( TrackingHeaderViewHolder) holder).setData( (ShipmentStatus) data.get(position).data);
                break;
            case R.layout.row_shipment_head:
                ( ( ShipmentHeaderViewHolder) holder).setData( (ShipmentWrapper) data.get(position).data);
                break;
            case R.layout.row_title:
                ( ( TitleViewHolder) holder).setData( (String) data.get(position).data);
                break;
            case R.layout.row_timeline_item:
                ( ( TimelineViewHolder) holder).setData( (Timeline) data.get(position).data);
                break;
            case R.layout.row_icon_text:
                ( ( TitleAndIconHolder) holder).setData( (TitleAndIcon) data.get(position).data);
                break;
            case R.layout.row_next_step:
                ( ( NextStepViewHolder) holder).setData( (NextStep) data.get(position).data);
                break;
            case R.layout.row_single_actions:
                ( ( SingleActionsViewHolder) holder).setData( (Order) data.get(position).data);
                break;
            case R.layout.row_infoaction:
                ( (InfoActionViewHolder) holder).setData( (InfoAction) data.get(position).data);
                break;
            case R.layout.row_expandable_message:
                ( (ExpandableMessageHolder) holder).setData( (ExpandableMessage) data.get(position).data);
                break;
            case R.layout.list_item_checkout_button:
                ((ButtonViewHolder) holder).setData( (GenericWrapperCartAdapterModel) data.get(position).data);
                break;
            case R.layout.list_item_stores_address:
                ( (PickupViewholder) holder).setData( (Store) data.get(position).data);
                break;
            case R.layout.row_cancellation_reason:
                ((TitleAndSpinnerViewHolder) holder).setData( (GenericWrapperCartAdapterModel<String, String>) data.get(position).data, image_uploded, image_uploded_bitmap);
                break;
        }
    }

    /**
     * Requires that a summary row has been bound at least once, otherwise the holder reference is
     * still null.
     */
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel response){
        orderSummaryViewHolder.onSuccessUpdateNotes(context, response);
    }

    /**
     * Routes the result by which presenter this adapter was built with: product rows for the order
     * list, the summary for order detail. With no bound holder of the matching kind, the result is
     * dropped.
     */
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel response, int position) {
        if (presenter != null && shipmentProductViewHolder != null) {
            shipmentProductViewHolder.onSuccessFetchNotes(context, response, position);
        } else if (presenters != null && orderSummaryViewHolder != null) {
            orderSummaryViewHolder.onSuccessFetchNotes(context, response, orderSummaryViewHolder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Appends into the list the adapter holds, which for the constructors is the caller's own
     * list. An empty batch sends no change notification.
     */
    public void addMoreData(List<OrderAdapterModel> newData){
        int initialPosition = data.size();
        data.addAll(newData);
        if(newData.size()>0){
            notifyItemRangeInserted(initialPosition, newData.size());
        }
    }
    public void setExpandableMessageClickListener(ExpandableMessageClickListener expandableMessageClickListener){
        this.expandableMessageClickListener = expandableMessageClickListener;
    }

    public void setOrdersListListener(OrdersListListener listListener){
        this.ordersListListener=listListener;
    }

    public void setButtonInteractions(CancellationListener cancellationListener){
        this.cancellationListener = cancellationListener;
    }
    public void setShouldHideViewDetails(boolean shouldHideViewDetails){
        this.shouldHideViewDetails = shouldHideViewDetails;
    }
    public void setShouldHideShipmentStatus(boolean shouldHideShipmentStatus){
        this.shouldHideShipmentStatus = shouldHideShipmentStatus;
    }
    public void setTitleBackgroundResource(int titleBackgroundResource){
        this.titleBackgroundResource = titleBackgroundResource;
    }
    /**
     * Copies the list, so later changes to the caller's list no longer affect the adapter, and
     * later addMoreData calls grow only this copy.
     */
    public void setData(List<OrderAdapterModel> data) {
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Sends no notification. The values are only read when a cancellation reason row is next
     * bound.
     */
    public void setImageUploaded(String image_uploded, Bitmap image_uploded_bitmap) {
        this.image_uploded = image_uploded;
        this.image_uploded_bitmap = image_uploded_bitmap;
    }
}
