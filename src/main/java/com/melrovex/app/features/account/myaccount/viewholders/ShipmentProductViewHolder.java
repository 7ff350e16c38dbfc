package com.melrovex.app.features.account.myaccount.viewholders;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.listeners.OrdersListListener;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.presenters.OrderDetailPresenter;
import com.melrovex.app.features.account.myaccount.presenters.OrdersPresenter;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.UpdateComments;
import com.melrovex.app.utils.networking.URLConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * One product row of a shipment in the orders list. Views are bound by ButterKnife; click handlers
 * are created once per holder and read the current bind's fields when clicked.
 */
public class ShipmentProductViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.product_image)
    AppCompatImageView productImage;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.expected_delivery)
    TextView expectedDelivery;
    @BindView(R.id.price_and_qty)
    ProximaNovaTextViewRegular priceAndQty;
    @BindView(R.id.track)
    TextView track;
    @BindView(R.id.dispute_section)
    LinearLayout
            dispute_section;
    @BindView(R.id.raise_dispute)
    TextView raise_dispute;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.a_container)
    LinearLayout a_container;
    @BindView(R.id.recieved_package)
    ProximaNovaTextViewRegular recievedPackage;
    @BindView(R.id.initiate_return)
    TextView initiateReturn;
    @BindView(R.id.shipment_recieved_part)
    LinearLayout shipmentRecievedPart;
    @BindView(R.id.action_button_container)
    View actionButtonContainer;

    View.OnClickListener cancellationListener, trackListener, editListener, disputeListner;
    int pos = 0;
    OrderDetailPresenter presenters;
    String fetch_notes = "";
    int screen_state = 0;
    Shipment shipment;
    Order order;
    Product data;
    View container;
    ImageLoader imageLoader;
    private ProximaNovaTextViewRegular txt_add_notes;
    OrdersListListener ordersListListener;
    private boolean shouldHideViewDetails;
    private boolean isReturnable;
    private RelativeLayout notes_part;
    private ImageView img_src;
    private OrdersPresenter presenter;

    /**
     * The action buttons start hidden; initShipmentViews makes them visible on each bind. The
     * listeners read shipment, order and data at click time, so a click before the first setData
     * would dereference null.
     */
    public ShipmentProductViewHolder(View container, ImageLoader imageLoader, OrdersListListener ordersListListener, OrdersPresenter presenter, OrderDetailPresenter presenters, int screen_state) {
        super(container);
        ButterKnife.bind(this, container);
        this.container = container;
        this.screen_state = screen_state;
        this.imageLoader = imageLoader;
        this.presenters = presenters;
        this.ordersListListener = ordersListListener;
        notes_part = container.findViewById(R.id.notes_part);
        img_src = container.findViewById(R.id.img_src);
        // Only a non-null presenter is kept in this.presenter. Which of presenter or presenters is
        // non-null decides how notes are fetched in setData and onSuccessUpdateNotes.
        if (presenter != null) {
            this.presenter = presenter;
        } else if (presenters != null) {
            this.presenters = presenters;

        }
        this.container = container;
        actionButtonContainer.setVisibility(View.GONE);
        cancellationListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the item id both as an argument and on the shared shipment
                // object, so it is written there first.
                shipment.indlItemOrderId = String.valueOf(data.getOrderItemId());
                ordersListListener.onCancelShipment(order, shipment, String.valueOf(data.getOrderItemId()));
            }
        };

        trackListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shipment.indlItemOrderId = String.valueOf(data.getOrderItemId());
                // Tracking passes data.getId(), while cancel passes getOrderItemId().
                ordersListListener.onTrackShipment(shipment, order, String.valueOf(data.getId()));
            }
        };


        editListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordersListListener.onAddressEdit(order);
            }
        };
        disputeListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordersListListener.onDisputeRaise(order, shipment, data);
            }
        };
        // Initiate return and cancel share one listener, so both end in onCancelShipment.
        initiateReturn.setOnClickListener(cancellationListener);
        cancel.setOnClickListener(cancellationListener);
        track.setOnClickListener(trackListener);
        raise_dispute.setOnClickListener(disputeListner);
    }


    /**
     * After notes are saved, they are fetched again. With presenter the fetch is keyed by order
     * item id and this row's pos; with presenters it is keyed by the stored place id.
     */
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel, String s, int adapterPosition) {
        fetch_notes = updateNoteDetailsResponseModel.d.notes;
        if (presenter != null) {
            presenter.fetchQuotesNotes(context, String.valueOf(data.getOrderItemId()), pos);
        } else if (presenters != null) {
            presenters.fetchQuotesNotes(context, PreferenceManager.getInstance(context).getPlaceID());
        }

    }

    /**
     * Fetched notes are shown only when the response's position matches this holder's pos;
     * otherwise the text resets to "Add Notes". Nothing happens while txt_add_notes is null.
     */
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel noteDetailsResponseModel, int adapterposition) {
        if (txt_add_notes != null && pos == adapterposition)
            txt_add_notes.setText(noteDetailsResponseModel.d.noteDetails.notes);
        else if (txt_add_notes != null)
            txt_add_notes.setText("Add Notes");
    }

    /**
     * The fields must be assigned before the fetch and the two init calls, which all read them.
     * data.shipment must be non-null because initShipmentViews dereferences it.
     */
    public void setData(Product data, boolean shouldHideViewDetails, UpdateComments updateComments, int pos) {
        this.pos = pos;
        this.data = data;
        this.shipment = data.shipment;
        this.order = data.order;
        this.shouldHideViewDetails = shouldHideViewDetails;
        if (presenter != null) {
            presenter.fetchQuotesNotes(itemView.getContext(), String.valueOf(data.getOrderItemId()), pos);
        } else if (presenters != null) {
            presenters.fetchQuotesNotes(itemView.getContext(), PreferenceManager.getInstance(container.getContext()).getPlaceID());
        }
        initViews();
        initShipmentViews();
    }

    /**
     * Recycled rows keep old state, so track, its listener and the button container are reset
     * here. The switch cases below then override this state per status.
     */
    private void initShipmentViews() {
        final Context context = track.getContext();
        String statusDisplay = "";
        // A null or empty status display stays "", which reaches the default case instead of a
        // null switch.
        if (!TextUtils.isEmpty(shipment.getStatusDisplay())) {
            statusDisplay = shipment.getStatusDisplay();
        }
        track.setVisibility(View.VISIBLE);
        track.setOnClickListener(trackListener);
        actionButtonContainer.setVisibility(View.VISIBLE);
        shipmentRecievedPart.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(shipment.getExpectedDelivery())) {
            expectedDelivery.setText("Expected Delivery : " + shipment.getExpectedDelivery());
        } else {
            expectedDelivery.setText("");
        }
        if (shouldHideViewDetails) {
            a_container.setVisibility(View.GONE);
        }


        // A cancelled shipment, or a first product labelled cancelled, forces false only when
        // isReturnable is non-null. With null, the last branch also yields false. Returnable only
        // when the value equals "true", ignoring case.
        if (shipment.getStatus() != null && shipment.getStatus().equalsIgnoreCase("cancelled") && data.getIsReturnable() != null) {
            isReturnable = false;
        } else if (shipment.getProducts() != null && shipment.getProducts().size() > 0 && shipment.getProducts().get(0).statusLabel != null && shipment.getProducts().get(0).statusLabel.equalsIgnoreCase("cancelled") && data.getIsReturnable() != null) {
            isReturnable = false;
        } else if (data != null && data.getIsReturnable() != null && data.getIsReturnable().equalsIgnoreCase("true")) {
            isReturnable = true;
        } else
            isReturnable = false;

        // The dispute section is shown only when the flag is exactly 1.
        if (data.getRaiseTicketOptionAvailable() == 1) {
            dispute_section.setVisibility(View.VISIBLE);
        } else {
            dispute_section.setVisibility(View.GONE);
        }


        // String switch matching is case-sensitive: "Shipped" matches but "shipped" falls to
        // default.
        switch (statusDisplay) {
            case "Shipped":
                track.setClickable(false);
                track.setEnabled(false);
                cancel.setVisibility(View.GONE);
                track.setText(R.string.myaccount_shipment_track);
                recievedPackage.setText(R.string.myaccount_shipment_recieved_package);
                initiateReturn.setText(R.string.myaccounts_shipment_initiate_return);
                shipmentRecievedPart.setVisibility(View.VISIBLE);
                break;
            case "unavailable":
                track.setClickable(false);
                track.setEnabled(false);
                cancel.setVisibility(View.GONE);
                track.setText(R.string.myaccount_shipment_track);
                recievedPackage.setText(R.string.myaccount_shipment_recieved_package);
                initiateReturn.setText(R.string.myaccounts_shipment_initiate_return);
                shipmentRecievedPart.setVisibility(View.VISIBLE);
                break;
            case "Processing":
                track.setClickable(true);
                track.setEnabled(true);
                cancel.setVisibility(View.VISIBLE);
                track.setText(R.string.myaccount_shipment_track);
                break;
            // Delivered hides track and points its listener at cancellation. The returnable-by
            // text is replaced when the item is returnable.
            case "Delivered":
                track.setClickable(false);
                track.setEnabled(false);
                cancel.setVisibility(View.GONE);
                track.setVisibility(View.GONE);
                track.setText(R.string.myaccount_shipment_return);
                track.setOnClickListener(cancellationListener);
                String returnableBy = "";
                if (shipment.getReturnableBy() != null) {
                    returnableBy = context.getString(R.string.myaccount_cancel_returnable_by, shipment.getReturnableBy());
                }
                recievedPackage.setText(Html.fromHtml(returnableBy));
                if (isReturnable) {
                    shipmentRecievedPart.setVisibility(View.VISIBLE);
                    recievedPackage.setText(R.string.myaccount_shipment_recieved_package);
                    initiateReturn.setText(R.string.myaccounts_shipment_initiate_return);
                } else {
                    actionButtonContainer.setVisibility(View.GONE);
                    shipmentRecievedPart.setVisibility(View.GONE);
                }
                break;
            case "Dispatched":
                actionButtonContainer.setVisibility(View.VISIBLE);
                track.setClickable(true);
                track.setEnabled(true);
                cancel.setVisibility(View.GONE);
                track.setText(R.string.myaccount_shipment_track);
                break;
            default:
                track.setClickable(false);
                track.setEnabled(false);
                cancel.setVisibility(View.GONE);
                track.setVisibility(View.GONE);
                break;
        }

        // This runs after the switch and decides the received part's visibility. For example,
        // Shipped shows it, but it is hidden again here unless isReturnable.
        if (isReturnable) {
            shipmentRecievedPart.setVisibility(View.VISIBLE);
            recievedPackage.setText(R.string.myaccount_shipment_recieved_package);
            initiateReturn.setText(R.string.myaccounts_shipment_initiate_return);
        } else {
            shipmentRecievedPart.setVisibility(View.GONE);
        }


    }

    private void initViews() {

        final Context context = priceAndQty.getContext();
        productName.setText(data.getName());
        priceAndQty.setText(context.getString(R.string.myaccount_shipment_product_price_and_qty, data.getPrice(), data.getQty()));
        expectedDelivery.setVisibility(View.GONE);
        final ImageViewAware imageViewAware = new ImageViewAware(productImage, false);
        imageLoader.displayImage(URLConstants.getImageUrl(data.getImage(), URLConstants.ImageType.SMALL), imageViewAware);
        // borderType is used as a drawable resource id.
        container.setBackgroundResource(data.borderType);
        ShipmentProductViewHolder holder = this;


        // The listener reads holder.data at click time, so it follows the latest bind. Exceptions
        // thrown by the listener are printed and swallowed.
        productImage.setOnClickListener(view -> {
            try {
                if (holder.data != null) {
                    holder.ordersListListener.onProductDetailsClicked(holder.data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Expected delivery is shown only for shipped, processing or unavailable items without
        // full content. getDimension returns pixels, so COMPLEX_UNIT_PX keeps 12sp from being
        // scaled twice.
        if ((data.status == Shipment.Status.SHIPPED || data.status == Shipment.Status.PROCESSING || data.status == Shipment.Status.UNAVAILABLE) && !data.displayFullContent) {
            productName.setVisibility(View.VISIBLE);
            priceAndQty.setVisibility(View.VISIBLE);
            expectedDelivery.setVisibility(View.VISIBLE);
            expectedDelivery.setTextSize(TypedValue.COMPLEX_UNIT_PX , context.getResources().getDimension(R.dimen.dimen_12sp));
            expectedDelivery.setTextSize(TypedValue.COMPLEX_UNIT_PX , context.getResources().getDimension(R.dimen.dimen_12sp));
        } else {
            expectedDelivery.setVisibility(View.GONE);
            productName.setVisibility(View.VISIBLE);
            priceAndQty.setVisibility(View.VISIBLE);
        }

    }


}
