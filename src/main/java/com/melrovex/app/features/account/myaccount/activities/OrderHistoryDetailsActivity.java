package com.melrovex.app.features.account.myaccount.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.interactors.OrderDetailInteractorImpl;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.presenters.OrderDetailPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.OrderDetailView;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.oba.ui.raiseticket.activity.RaiseTicket;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewTextHtmlView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.networking.URLConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryDetailsActivity extends AppCompatActivity implements View.OnClickListener, OrderDetailView {
    @BindView(R.id.left_arrow)
    ImageView left_arrow;
    @BindView(R.id.product_list_view)
    LinearLayout product_list_view;
    @BindView(R.id.txt_order_count_)
    CustomViewTextView txt_order_count_;
    @BindView(R.id.txt_order_place_date)
    CustomViewTextView txt_order_place_date;
    @BindView(R.id.txt_track)
    CustomViewTextView txt_track;
    @BindView(R.id.img_action_icon)
    ImageView img_action_icon;
    @BindView(R.id.txt_status)
    CustomViewTextView txt_status;
    @BindView(R.id.txt_val_total_mrp)
    CustomViewTextHtmlView txt_val_total_mrp;
    @BindView(R.id.discount_on_val)
    CustomViewTextHtmlView discount_on_val;
    @BindView(R.id.delivery_ch_val)
    CustomViewTextHtmlView delivery_ch_val;
    @BindView(R.id.packaging_c_val)
    CustomViewTextHtmlView packaging_c_val;
    @BindView(R.id.taxes_val)
    CustomViewTextHtmlView taxes_val;
    @BindView(R.id.convenience_val)
    CustomViewTextHtmlView convenience_val;
    @BindView(R.id.coupon_disc_val)
    CustomViewTextHtmlView coupon_disc_val;
    @BindView(R.id.order_value_val)
    CustomViewTextHtmlView order_value_val;
    @BindView(R.id.address_username_text)
    CustomViewTextView address_username_text;
    @BindView(R.id.adddres_full_textview)
    CustomViewTextView adddres_full_textview;
    @BindView(R.id.user_mobile_number)
    CustomViewTextView user_mobile_number;
    @BindView(R.id.address_item_slector_radion_btn_un)
    ImageView address_item_slector_radion_btn_un;
    @BindView(R.id.paymentMethodType)
    CustomViewTextView paymentMethodType;
    @BindView(R.id.txtEdit)
    CustomViewTextView txtEdit;
    @BindView(R.id.txtRemove)
    CustomViewTextView txtRemove;
    @BindView(R.id.line4)
    View line4;

    private OrderDetailPresenterImpl presenter;
    private boolean isReturnable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history_details);
        ButterKnife.bind(this);
        left_arrow.setOnClickListener(OrderHistoryDetailsActivity.this);
        // The address block's edit, remove, divider and selector views are hidden. This screen
        // attaches no handlers to them.
        txtEdit.setVisibility(View.GONE);
        txtRemove.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        address_item_slector_radion_btn_un.setVisibility(View.GONE);
        // Without an "order_id" extra, presenter stays null and the screen shows only its layout
        // defaults.
        if (getIntent().hasExtra("order_id")) {
            presenter = new OrderDetailPresenterImpl(this, this, getIntent().getStringExtra("order_id"));
            presenter.bindInteractor(new OrderDetailInteractorImpl(presenter, MelrovexApplication.getInstance(),
                    PreferenceManager.getInstance(this).getCustomerId()));
            presenter.fetchOrder();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate on every start, so the first display creates a second
        // presenter and fetches twice. Each return from another screen rebuilds the presenter and
        // reloads the order.
        if (getIntent().hasExtra("order_id")) {
            presenter = new OrderDetailPresenterImpl(this, this, getIntent().getStringExtra("order_id"));
            presenter.bindInteractor(new OrderDetailInteractorImpl(presenter, MelrovexApplication.getInstance(),
                    PreferenceManager.getInstance(this).getCustomerId()));
            presenter.fetchOrder();
        }
    }

    /**
     * Only the first shipment is rendered, and its product list must be non-null. txt_track is the
     * screen-level view, not a row view, so the last product's status decides whether tracking
     * shows.
     */
    private void createProductView(final Order order, String date) {
        // setShipmentList can run again on every resume. Clearing first keeps rows from stacking
        // up.
        product_list_view.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < order.getShipments().get(0).getProducts().size(); i++) {
            Product products = order.getShipments().get(0).getProducts().get(i);
            // With no parent passed, the row root's layout params are dropped. addView then
            // applies the LinearLayout defaults.
            View childView = inflater.inflate(R.layout.order_history_view_action, null);
            ImageView product_image_view = childView.findViewById(R.id.img_pr);
            ImageView img_help_circle = childView.findViewById(R.id.img_help_circle);
            CustomViewTextView txt_product_name = childView.findViewById(R.id.txt_product_name_with_qty);
            CustomViewTextView txt_order_place_date = childView.findViewById(R.id.txt_order_place_date);
            CustomViewTextView btn_status = childView.findViewById(R.id.btn_status);
            CustomViewTextView with_qty = childView.findViewById(R.id.with_qty);
            CustomViewTextView btn_action = childView.findViewById(R.id.btn_action);

            // A null or empty label skips the switch, and btn_status keeps its layout defaults.
            // Unknown labels are shown verbatim on the rectangle_8 background.
            if (products.statusLabel != null && products.statusLabel.length() > 0) {
                switch (products.statusLabel) {
                    case "Processing":
                        btn_status.setText("Processing");
                        txt_track.setVisibility(View.VISIBLE);
                        btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_82));
                        break;
                    case "Dispatched":
                        txt_track.setVisibility(View.VISIBLE);
                        btn_status.setText("Shipped");
                        btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_82));
                        break;
                    case "Delivered":
                        txt_track.setVisibility(View.VISIBLE);
                        btn_status.setText("Delivered");
                        btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_81));
                        break;
                    case "Cancelled":
                        txt_track.setVisibility(View.GONE);
                        btn_status.setText("Cancelled");
                        btn_action.setVisibility(View.GONE);
                        btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_8));
                        break;
                    case "Ready for Pickup":
                        txt_track.setVisibility(View.VISIBLE);
                        btn_status.setText("Packed");
                        btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_82));
                        break;
                    case "Pending for Cancellation":
                        txt_track.setVisibility(View.GONE);
                        btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_8));
                        btn_status.setText("Pending for Cancellation");
                        break;
                    default:
                        txt_track.setVisibility(View.VISIBLE);
                        btn_status.setText(products.statusLabel);
                        btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_8));
                        break;
                }
            }

            // Any image string containing "http" is loaded as given. Anything else, including null
            // or empty, is treated as a path and expanded through getImageUrl at MEDIUM size.
            if (products != null && products.getImage() != null && products.getImage().length() > 0 && products.getImage().contains("https")) {
                Picasso.get().load(products.getImage())
                        .error(R.drawable.ic_product_placeholder)
                        .placeholder(R.drawable.ic_product_placeholder)
                        .into(product_image_view);
            } else if (products != null && products.getImage() != null && products.getImage().length() > 0 && products.getImage().contains("http")) {
                Picasso.get().load(products.getImage())
                        .error(R.drawable.ic_product_placeholder)
                        .placeholder(R.drawable.ic_product_placeholder)

                        .into(product_image_view);
            } else {
                String img = URLConstants.getImageUrl(products.getImage(), URLConstants.ImageType.MEDIUM);
                Picasso.get().load(img)
                        .error(R.drawable.ic_product_placeholder)
                        .placeholder(R.drawable.ic_product_placeholder)
                        .into(product_image_view);
            }


            // Return is offered only when this product's isReturnable is "true", the shipment is
            // not cancelled, and this product's label is "Delivered". The cancelled branch reads
            // product 0's statusLabel.
            if (order.getShipments().get(0).getStatus() != null && order.getShipments().get(0).getStatus().equalsIgnoreCase("cancelled")
                    && products.getIsReturnable() != null) {
                isReturnable = false;
            } else if (order.getShipments().get(0).getProducts() != null && order.getShipments().get(0).getProducts().size() > 0 && order.getShipments().get(0).getProducts().get(0).statusLabel != null
                    && (order.getShipments().get(0).getProducts().get(0).statusLabel).equalsIgnoreCase("cancelled") && products.getIsReturnable() != null) {
                isReturnable = false;
            } else if ("true".equalsIgnoreCase(products.getIsReturnable()) && "Processing".equalsIgnoreCase(products.statusLabel)) {
                isReturnable = false;
            } else if ("true".equalsIgnoreCase(products.getIsReturnable()) && "Delivered".equalsIgnoreCase(products.statusLabel)) {
                Log.d("statusLabel===>", products.statusLabel);
                isReturnable = true;
            } else {
                isReturnable = false;
            }


            // The loop variable i changes each pass, so the anonymous listeners cannot capture it.
            // The index travels in the view tag instead and is parsed back on click.
            if (isReturnable) {
                btn_action.setVisibility(View.VISIBLE);
                btn_action.setText("Return");
                btn_action.setTag(i);
                btn_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int i = Integer.parseInt((v.getTag().toString()));
                        // CancelOrderActivity receives the tapped product, its label, the whole
                        // order and the product id. The "order_status" extra is the only
                        // difference from the Cancel handler below.
                        startActivity(new Intent(v.getContext(), CancelOrderActivity.class).putExtra("product", order.getShipments().get(0).getProducts().get(i)).
                                putExtra("order_status_ac", order.getShipments().get(0).getProducts().get(i).statusLabel)
                                .putExtra("order", order).putExtra("product_id", order.getShipments().get(0).getProducts().get(i).getId())
                                .putExtra("order_status", "Return"));
                    }
                });


            } else {
                // This runs after the status switch, so it sets the button's final visibility. The
                // button stays hidden for a product labelled Cancelled or when product 0 is
                // "Pending for Cancellation".
                if ("Pending for Cancellation".equalsIgnoreCase(order.getShipments().get(0).getProducts().get(0).statusLabel)
                        || "Cancelled".equalsIgnoreCase(products.statusLabel)) {
                    btn_action.setVisibility(View.GONE);
                } else {
                    btn_action.setVisibility(View.VISIBLE);
                    btn_action.setText("Cancel");
                    btn_action.setTag(i);
                    btn_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int i = Integer.parseInt((v.getTag().toString()));
                            startActivity(new Intent(v.getContext(), CancelOrderActivity.class).putExtra("product", order.getShipments().get(0).getProducts().get(i)).
                                    putExtra("order_status_ac", order.getShipments().get(0).getProducts().get(i).statusLabel)
                                    .putExtra("order", order).putExtra("product_id", order.getShipments().get(0).getProducts().get(i).getId())
                                    .putExtra("order_status", "Cancel"));
                        }
                    });

                }
            }

            txt_product_name.setText(products.getName());

            if (products.variantName != null && products.variantName.length() > 0) {
                // The variant name is appended after the quantity only when it is non-empty.
                with_qty.setText(String.valueOf("( " + products.getQty() + " Qty " + products.variantName + ")"));
            } else {
                with_qty.setText(String.valueOf("( " + products.getQty() + " Qty )"));
            }

            // date comes from the expected-delivery text parsed in setShipmentList.
            txt_order_place_date.setText("Delivery by " + date);
            img_help_circle.setTag(i);
            // RaiseTicket receives single-element lists holding shipment 0, the order and the
            // tapped product. "pr_detail" is passed as the string "true", not a boolean.
            img_help_circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = Integer.parseInt((v.getTag().toString()));

                    Shipment shipments = order.getShipments().get(0);
                    Intent i1 = new Intent(v.getContext(), RaiseTicket.class);
                    ArrayList<Shipment> shipments1 = new ArrayList<>();
                    shipments1.add(shipments);
                    ArrayList<Order> orders = new ArrayList<>();
                    orders.add(order);
                    ArrayList<Product> products = new ArrayList<>();
                    products.add(order.getShipments().get(0).getProducts().get(i));

                    i1.putParcelableArrayListExtra("shipment", shipments1);
                    i1.putParcelableArrayListExtra("order", orders);
                    i1.putParcelableArrayListExtra("product", products);
                    i1.putExtra("pr_detail", "true");
                    v.getContext().startActivity(i1);
                }
            });
            product_list_view.addView(childView);
        }
    }


    @Override
    public void onClick(View v) {

        // Only the back arrow uses this listener. Any other id does nothing.
        switch (v.getId()) {
            case R.id.left_arrow:
                onBackPressed();
                break;
        }

    }

    @Override
    public void setShipmentList(final Order order) {
        if (order.getShipments() != null && order.getShipments().size() > 0) {
            Shipment shipments = order.getShipments().get(0);
            paymentMethodType.setText(order.getPaymentMode());
            // customerInfo must be non-null. An empty or null label falls back to "Home" after the
            // pincode.
            if (!TextUtils.isEmpty(order.customerInfo.label))
                address_username_text.setText(String.valueOf(order.customerInfo.pincode + " - " + order.customerInfo.label));
            else
                address_username_text.setText(String.valueOf(order.customerInfo.pincode + " - Home"));

            adddres_full_textview.setText(String.valueOf(order.customerInfo.building + ", " + order.customerInfo.locality + ", " + order.customerInfo.street
                    + ", " + order.customerInfo.city + ", " + order.customerInfo.state + ", " + order.customerInfo.country));
            user_mobile_number.setText(String.valueOf(order.customerInfo.name + " (" + order.customerInfo.contact + ")"));

            // A null status falls to the default branch. Unlisted statuses get pink text and, on
            // Lollipop and later, a pink-tinted checkmark.
            switch (String.valueOf(shipments.getStatus())) {
                case "Processing":
                    txt_status.setText(shipments.getStatus());
                    img_action_icon.setImageResource(R.drawable.checkmark_circle_png);
                    txt_status.setTextColor(getResources().getColor(R.color.primary_success_color));
                    break;
                case "Pending":
                    txt_status.setText(shipments.getStatus());
                    img_action_icon.setImageResource(R.drawable.checkmark_circle_png);
                    txt_status.setTextColor(getResources().getColor(R.color.primary_success_color));
                    break;
                case "Completed":
                    txt_status.setText(shipments.getStatus());
                    img_action_icon.setImageResource(R.drawable.checkmark_circle_png);
                    txt_status.setTextColor(getResources().getColor(R.color.primary_success_color));
                    break;
                case "Cancelled":
                    txt_status.setText(shipments.getStatus());
                    img_action_icon.setImageResource(R.drawable.close_circle_red);
                    txt_status.setTextColor(getResources().getColor(R.color.pink_color));
                    break;
                default:
                    txt_status.setText(shipments.getStatus());
                    txt_status.setTextColor(getResources().getColor(R.color.pink_color));
                    img_action_icon.setImageResource(R.drawable.checkmark_circle_png);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        img_action_icon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.pink_color)));
                    }
                    break;
            }
            // Zero or one product both use the singular "Item".
            if (shipments.getProducts().size() > 1) {
                txt_order_count_.setText("Order: " + order.getOrderID() + " (" + shipments.getProducts().size() + " Item(s))");
            } else {
                txt_order_count_.setText("Order: " + order.getOrderID() + " (" + shipments.getProducts().size() + " Item)");
            }
            // The date derived next reads getExpectedDelivery(). The space after the first comma
            // leaves an empty first token, so tokens 1 and 2 are the first two words after the
            // comma. A null value, text without a comma, or fewer than two words after it is shown
            // as it is.
            txt_order_place_date.setText("Placed on " + order.getOrderDate());
            // Second and third space-separated words after the first comma of the expected delivery text
            String date = shipments.getExpectedDelivery() != null ? shipments.getExpectedDelivery() : "";
            String[] dateParts = date.split(",");
            if (dateParts.length > 1 && dateParts[1].split(" ").length > 2)
                date = dateParts[1].split(" ")[1] + " " + dateParts[1].split(" ")[2];
            txt_track.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(v.getContext(), OrderTrackingActivity.class).putExtra("order", order));
                }
            });
            createProductView(order, date);

            // Without orderSummaryV1, the price rows keep their layout defaults. Each value is
            // prefixed with the stored currency icon.
            if (order.orderSummaryV1 != null) {
                txt_val_total_mrp.setText(String.valueOf(PreferenceManager.getInstance(OrderHistoryDetailsActivity.this).getCurrencyIcon(OrderHistoryDetailsActivity.this) + order.orderSummaryV1.mrpTotal));
                discount_on_val.setText(String.valueOf(PreferenceManager.getInstance(OrderHistoryDetailsActivity.this).getCurrencyIcon(OrderHistoryDetailsActivity.this) + order.orderSummaryV1.mrpDiscount));
                delivery_ch_val.setText(String.valueOf(PreferenceManager.getInstance(OrderHistoryDetailsActivity.this).getCurrencyIcon(OrderHistoryDetailsActivity.this) + order.orderSummaryV1.deliveryCharge));
                packaging_c_val.setText(String.valueOf(PreferenceManager.getInstance(OrderHistoryDetailsActivity.this).getCurrencyIcon(OrderHistoryDetailsActivity.this) + order.orderSummaryV1.totalPackingCharge));
                taxes_val.setText(String.valueOf(PreferenceManager.getInstance(OrderHistoryDetailsActivity.this).getCurrencyIcon(OrderHistoryDetailsActivity.this) + order.orderSummaryV1.tax));
                convenience_val.setText(String.valueOf(PreferenceManager.getInstance(OrderHistoryDetailsActivity.this).getCurrencyIcon(OrderHistoryDetailsActivity.this) + order.orderSummaryV1.convenientFee));
                coupon_disc_val.setText(String.valueOf(PreferenceManager.getInstance(OrderHistoryDetailsActivity.this).getCurrencyIcon(OrderHistoryDetailsActivity.this) + order.orderSummaryV1.couponDiscount));
                order_value_val.setText(String.valueOf(PreferenceManager.getInstance(OrderHistoryDetailsActivity.this).getCurrencyIcon(OrderHistoryDetailsActivity.this) + order.orderSummaryV1.order_value));

            }
        }
    }

    /**
     * These OrderDetailView callbacks are no-ops on this screen. Progress, errors and address and
     * note results from the presenter are ignored.
     */
    @Override
    public void toggleProgress(boolean toggle) {

    }

    @Override
    public void toggleError(String error) {

    }

    @Override
    public void setData(List<OrderAdapterModel> data) {

    }

    @Override
    public void showLoadingIndicator(String message) {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddress) {

    }

    @Override
    public void getAddressFromPinCodeFailure(String msg) {

    }

    @Override
    public void showAddresses(ArrayList<Address> addresses, Order order) {

    }

    @Override
    public void showAddressUpdateStatus(String status, Address address, String errorMessage) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel noteDetailsResponseModel) {

    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel addNoteDetailsResponseModel) {

    }

    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel) {

    }
}
