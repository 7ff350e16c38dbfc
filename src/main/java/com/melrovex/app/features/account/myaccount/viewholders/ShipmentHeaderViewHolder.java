package com.melrovex.app.features.account.myaccount.viewholders;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.listeners.OrdersListListener;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.ShipmentWrapper;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Binds one shipment's header row: a status label, an optional three-step progress tracker, and
 * return or cancellation actions. The same holder is reused for many shipments, so setData must
 * reset every view it conditionally changes.
 */
public class ShipmentHeaderViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.order_state)
  ProximaNovaTextViewBold orderState;
  @BindView(R.id.next_steps)
  ProximaNovaTextViewRegular nextSteps;
  @BindView(R.id.add_courier_detail)
  TextView addCourierButton;
  @BindView(R.id.shipment_summary)
  TextView shipmentSummary;
  @BindView(R.id.latest_update_summary)
  ProximaNovaTextViewRegular latestUpdateSummary;
  @BindView(R.id.icon1)
  ImageView statusIcon1;
  @BindView(R.id.icon2)
  ImageView statusIcon2;
  @BindView(R.id.icon3)
  ImageView statusIcon3;
  @BindView(R.id.information_back)
  LinearLayout information_back;
  @BindView(R.id.information_text)
  TextView information_text;
  @BindView(R.id.text1)
  ProximaNovaTextViewRegular statusText1;
  @BindView(R.id.text2)
  ProximaNovaTextViewRegular statusText2;
  @BindView(R.id.text3)
  ProximaNovaTextViewRegular statusText3;
  @BindView(R.id.order_state_pending)
  TextView orderStatePending;
  @BindView(R.id.tristate_connector1)
  View connector1;
  @BindView(R.id.tristate_connector2)
  View connector2;
  @BindView(R.id.tristate_container)
  LinearLayout statusContainer;
  @BindView(R.id.shipmentHeaderContainer)
  View shipmentheadContainer;
  @BindView(R.id.shipmentHeadSeparator)
  View shipmentHeadSeparator;
  @BindView(R.id.arrowRight)
  ImageView arrowRight;
  @BindView(R.id.arrowBack)
  RelativeLayout arrowBack;


  Shipment data;
  OrdersListListener ordersListListener;
  ShipmentWrapper shipmentWrapper;
  private Order dataOrder;
  boolean showDetails, shouldHideShipmentStatus;

  /**
   * Font faces taken from the two custom text views, so the tracker labels can switch between bold
   * and regular without new views.
   */
  Typeface bold, normal;


  /**
   * Click handlers are attached once here. They read dataOrder and shipmentWrapper when clicked,
   * so a click acts on whatever shipment was bound last. If cancellationListener is null, the
   * next-steps and courier views get no click handler.
   */
  public ShipmentHeaderViewHolder(View itemView, Boolean showDetails, OrdersListListener ordersListListener, boolean hideShipmentStatus, CancellationListener cancellationListener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    shouldHideShipmentStatus = hideShipmentStatus;
    this.showDetails = showDetails;
    this.ordersListListener = ordersListListener;
    if (hideShipmentStatus) {
      orderState.setVisibility(View.GONE);
    }
    if (showDetails) {
      arrowRight.setVisibility(View.VISIBLE);
      arrowBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ordersListListener.onViewDetailsClicked(dataOrder);
        }
      });
    }


    if (cancellationListener != null) {
      nextSteps.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          GenericWrapperCartAdapterModel model = new GenericWrapperCartAdapterModel(107);
          model.setData(shipmentWrapper);
          cancellationListener.handleEvent(model);
        }
      });
      addCourierButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          GenericWrapperCartAdapterModel model = new GenericWrapperCartAdapterModel(105);
          model.setData(shipmentWrapper);
          cancellationListener.handleEvent(model);
        }
      });
    }
    // These throwaway views are built only to read the typeface each custom class applies.
    bold = new ProximaNovaTextViewBold(itemView.getContext()).getTypeface();
    normal = new ProximaNovaTextViewRegular(itemView.getContext()).getTypeface();
  }

  /**
   * Requires shipmentwrapper.shipment and shipmentwrapper.order to be non-null, because both are
   * dereferenced without checks.
   */
  public void setData(ShipmentWrapper shipmentwrapper) {
    data = shipmentwrapper.shipment;
    dataOrder = shipmentwrapper.order;
    shipmentWrapper = shipmentwrapper;
    Context context = orderState.getContext();
    // The shipment's own status wins. Otherwise the first product's label is used, lowercased for
    // lookup. If both are missing, orderStatus stays null, the label is cleared and the default
    // colors are used, with no tracker.
    Shipment.Status orderStatus = null;
    if (data.getStatus() != null) {
      orderStatus = Shipment.Status.getStatus(data.getStatus());
    } else if (data.getProducts() != null && data.getProducts().size() > 0) {
      if (data.getProducts().get(0).statusLabel != null) {
        orderStatus = Shipment.Status.getStatus(data.getProducts().get(0).statusLabel.toLowerCase());
      }
    }
    // The header container and the separator are mutually exclusive: a hidden header leaves only
    // the separator visible.
    shipmentheadContainer.setVisibility(shipmentwrapper.isShipmentHeaderHidden ? View.GONE : View.VISIBLE);

    shipmentHeadSeparator.setVisibility(shipmentwrapper.isShipmentHeaderHidden ? View.VISIBLE : View.GONE);
    // Every optional view is hidden first, so a recycled holder does not keep views shown for a
    // previous shipment.
    statusContainer.setVisibility(View.GONE);
    information_back.setVisibility(View.GONE);
    nextSteps.setVisibility(View.GONE);
    addCourierButton.setVisibility(View.GONE);
    orderStatePending.setVisibility(View.GONE);
    // The pending label's icon is set again on each bind.
    orderStatePending.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.info_orange_svg), null, null, null);

    // The order message banner appears only when the text is non-empty.
    if (!TextUtils.isEmpty(dataOrder.getOrderMessege())) {
      information_back.setVisibility(View.VISIBLE);
      information_text.setText(dataOrder.getOrderMessege());
    }

    if (!TextUtils.isEmpty(data.getId())) {
      // An id of "A12" displays as "Shipment id : A12".
      String shipmentSummaryText = "Shipment id : " + data.getId();
      shipmentSummary.setText(shipmentSummaryText);
      shipmentSummary.setVisibility(View.VISIBLE);
    } else {
      shipmentSummary.setVisibility(View.GONE);
    }


    latestUpdateSummary.setText(data.orderDateText);

    // The displayed text is the status as received. When falling back to a product label, the
    // original casing is shown, not the lowercased lookup key.
    if (orderStatus != null) {
      switch (orderStatus) {

        case DISPATCHED:
          orderState.setTextColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.teal_color));
          arrowBack.setBackgroundColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.teal_color_super_light));
          if (data.getStatus() != null && data.getStatus().length() > 0)
            orderState.setText(data.getStatus());
          else
            orderState.setText(data.getProducts().get(0).statusLabel);
          break;

        case DELIVERED:
          orderState.setTextColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.money_color));
          arrowBack.setBackgroundColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.melrovex_money_bac));
          if (data.getStatus() != null && data.getStatus().length() > 0)
            orderState.setText(data.getStatus());
          else
            orderState.setText(data.getProducts().get(0).statusLabel);
          break;

        case RETURN_INITIATED:
          orderState.setTextColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.color_dc4e41));
          arrowBack.setBackgroundColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.red_superLight));
          if (data.getStatus() != null && data.getStatus().length() > 0)
            orderState.setText(data.getStatus());
          else
            orderState.setText(data.getProducts().get(0).statusLabel);
          break;
        case CANCELLED:
          orderState.setTextColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.red_btn_bg_color));
          arrowBack.setBackgroundColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.red_superLigh));
          if (data.getStatus() != null && data.getStatus().length() > 0)
            orderState.setText(data.getStatus());
          else
            orderState.setText(data.getProducts().get(0).statusLabel);
          break;
        case PROCESSING:
          orderState.setTextColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.teal_color));
          arrowBack.setBackgroundColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.teal_color_super_light));
          if (data.getStatus() != null && data.getStatus().length() > 0)
            orderState.setText(data.getStatus());
          else
            orderState.setText(data.getProducts().get(0).statusLabel);
          break;
        case RETURNED_TO_ORIGIN:
          orderState.setTextColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.grey_40));
          arrowBack.setBackgroundColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.white));
          if (data.getStatus() != null && data.getStatus().length() > 0)
            orderState.setText(data.getStatus());
          else
            orderState.setText(data.getProducts().get(0).statusLabel);
          break;
        case READY_FOR_PICKUP:
          orderState.setTextColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.color_dc4e41));
          arrowBack.setBackgroundColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.red_superLight));
          if (data.getStatus() != null && data.getStatus().length() > 0)
            orderState.setText(data.getStatus());
          else
            orderState.setText(data.getProducts().get(0).statusLabel);
          break;
        // Other statuses get the blue colors.
        default:
          orderState.setTextColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.color_3671ff));
          arrowBack.setBackgroundColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.color_blue_superlight));
          if (data.getStatus() != null)
            orderState.setText(data.getStatus());
          else
            orderState.setText(data.getProducts().get(0).statusLabel);
          break;
      }

      // Only PROCESSING, SHIPPED and DELIVERED get the three-step tracker. It is fully configured
      // even when shouldHideShipmentStatus keeps it hidden.
      if (orderStatus == Shipment.Status.PROCESSING || orderStatus == Shipment.Status.SHIPPED ||
        (orderStatus == Shipment.Status.DELIVERED && orderStatus != Shipment.Status.UNAVAILABLE)) {
        statusContainer.setVisibility(shouldHideShipmentStatus ? View.GONE : View.VISIBLE);
        // Pending steps use the 12dp size and completed steps the 18dp size. All three icons,
        // connectors and fonts are reset to the pending look before marking progress.
        int dimen = (int) context.getResources().getDimension(R.dimen.dimen_12dp);
        int dimen2 = (int) context.getResources().getDimension(R.dimen.dimen_18dp);
        statusIcon1.getLayoutParams().width = statusIcon1.getLayoutParams().height = dimen;
        statusIcon2.getLayoutParams().width = statusIcon2.getLayoutParams().height = dimen;
        statusIcon3.getLayoutParams().width = statusIcon3.getLayoutParams().height = dimen;
        statusIcon1.setImageResource(R.drawable.solid_circle);
        statusIcon2.setImageResource(R.drawable.solid_circle);
        statusIcon3.setImageResource(R.drawable.solid_circle);
        statusIcon1.setColorFilter(ContextCompat.getColor(context, R.color.color_dfdfdf));
        statusIcon2.setColorFilter(ContextCompat.getColor(context, R.color.color_dfdfdf));
        statusIcon3.setColorFilter(ContextCompat.getColor(context, R.color.color_dfdfdf));
        connector1.setBackgroundColor(ContextCompat.getColor(context, R.color.color_26000000));
        connector2.setBackgroundColor(ContextCompat.getColor(context, R.color.color_26000000));
        statusText1.setTypeface(normal);
        statusText2.setTypeface(normal);
        statusText3.setTypeface(normal);
        // Cases fall through so a later step also marks the earlier steps as done
        switch (orderStatus) {
          case DELIVERED:
            statusIcon3.setImageResource(R.drawable.circle_tick_black);
            statusIcon3.setColorFilter(ContextCompat.getColor(context, R.color.color_535353));
            connector2.setBackgroundColor(ContextCompat.getColor(context, R.color.color_535353));
            statusText3.setTypeface(bold);
            statusIcon3.getLayoutParams().width = statusIcon3.getLayoutParams().height = dimen2;
          case SHIPPED:
            statusIcon2.setImageResource(R.drawable.circle_tick_black);
            statusIcon2.setColorFilter(ContextCompat.getColor(context, R.color.color_535353));
            connector1.setBackgroundColor(ContextCompat.getColor(context, R.color.color_535353));
            // Only the current step's label is bold. For SHIPPED, icons 1 and 2 become 18dp ticks,
            // connector1 turns dark and text2 is bold, while icon3 stays a grey 12dp dot.
            if (orderStatus == Shipment.Status.SHIPPED) {
              statusText2.setTypeface(bold);
            }
            statusIcon2.getLayoutParams().width = statusIcon2.getLayoutParams().height = dimen2;

          case PROCESSING:
            statusIcon1.setImageResource(R.drawable.circle_tick_black);
            statusIcon1.setColorFilter(ContextCompat.getColor(context, R.color.color_535353));
            statusIcon1.getLayoutParams().width = statusIcon1.getLayoutParams().height = dimen2;
            if (orderStatus == Shipment.Status.PROCESSING) {
              statusText1.setTypeface(bold);
            }
        }
      } else if (orderStatus == Shipment.Status.CANCELLED || orderStatus == Shipment.Status.RETURN_INITIATED || orderStatus == Shipment.Status.REFUND_INITIATED) {
        // For a return with no pickup and no courier details recorded yet, the user is asked to
        // add courier details and a pending notice is shown.
        if (orderStatus == Shipment.Status.RETURN_INITIATED && !data.isPickupAvailable()
          && Shipment.Status.getStatus(data.getSubStatus()) != Shipment.Status.COURIER_DETAILS_ADDED) {
          addCourierButton.setVisibility(View.VISIBLE);
          orderStatePending.setVisibility(View.VISIBLE);
          orderStatePending.setText(R.string.myaccount_shipment_courier_pending);
        } else if (orderStatus == Shipment.Status.RETURN_INITIATED) {
          nextSteps.setVisibility(View.VISIBLE);
        }
      }
    } else {
      orderState.setText("");
      orderState.setTextColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.color_3671ff));
      arrowBack.setBackgroundColor(ContextCompat.getColor(shipmentSummary.getContext(), R.color.color_blue_superlight));
    }
  }
}
