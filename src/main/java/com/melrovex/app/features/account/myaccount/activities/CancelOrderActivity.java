package com.melrovex.app.features.account.myaccount.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.CancelReasonListAdapter;
import com.melrovex.app.features.account.myaccount.interactors.ShipmentCancellationInteractorImpl;
import com.melrovex.app.features.account.myaccount.listeners.CancelReasonInterface;
import com.melrovex.app.features.account.myaccount.listeners.CancellationInteractions;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentRequest;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentResponse;
import com.melrovex.app.features.account.myaccount.models.CancellationReason;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.presenters.CancelShipmentListener;
import com.melrovex.app.features.account.myaccount.presenters.CancellationReasonsPresenter;
import com.melrovex.app.features.account.myaccount.presenters.CancellationReasonsPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.CancellationReasonView;
import com.melrovex.app.features.base.NetworkUtil;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.oba.ui.raiseticket.activity.RaiseTicket;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.networking.URLConstants;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderActivity extends AppCompatActivity implements View.OnClickListener, CancellationReasonView, CancellationListener, CancelReasonInterface , CancelShipmentListener {

    @BindView(R.id.left_arrow)
    ImageView left_arrow;

    @BindView(R.id.txt_login_level_h)
    CustomViewTextView txt_login_level_h;

    @BindView(R.id.txt_status)
    CustomViewTextView txt_status;

    @BindView(R.id.img_pr)
    ImageView img_pr;

    @BindView(R.id.txt_product_name_with_qty)
    CustomViewTextView txt_product_name_with_qty;

    @BindView(R.id.with_qty)
    CustomViewTextView with_qty;

    @BindView(R.id.txt_order_place_date)
    CustomViewTextView txt_order_place_date;

    @BindView(R.id.btn_status)
    CustomViewTextView btn_status;

    @BindView(R.id.reason_for_)
    CustomViewTextView reason_for_;

    @BindView(R.id.img_help_circle)
    ImageView img_help_circle;

    @BindView(R.id.btn_cancel_order)
    CustomViewTextView btn_cancel_order;

    @BindView(R.id.recycler_reason)
    RecyclerView recycler_reason;

    @BindView(R.id.rl_cancel)
    RelativeLayout rl_cancel;

    private Product product;
    CancellationInteractions cancellationInteractions;
    CancellationReasonsPresenter presenter;
    private CancelReasonListAdapter adapter;
    private CancellationReason reason;
    private Order order;
    private String reason_id;

    private ShipmentCancellationInteractorImpl intractor;

    private String product_id;

    private String order_status;

    private String order_status_ac;

    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        ButterKnife.bind(this);
        click();

        if (getIntent().hasExtra("product")) {
            product = getIntent().getParcelableExtra("product");
        }
        if (getIntent().hasExtra("product_id")) {
            product_id = getIntent().getStringExtra("product_id");
        }

        // The order extra is read only when the intent also carries order_status, so callers must
        // send both.
        if (getIntent().hasExtra("order_status")) {
            order = getIntent().getParcelableExtra("order");
        }
        if (getIntent().hasExtra("order_status_ac")) {
            order_status_ac = getIntent().getStringExtra("order_status_ac");
        }
        // order_status also picks the cancel or return texts here, in setUpInit and in the
        // confirmation sheet, so every caller is expected to supply it.
        if (getIntent().hasExtra("order_status")) {
            order_status = getIntent().getStringExtra("order_status");

            if (order_status.equalsIgnoreCase("Cancel")){
                btn_cancel_order.setText(getResources().getString(R.string.cancel_orde));
                txt_login_level_h.setText(getResources().getString(R.string.cancel_orde));
            }else {
                txt_login_level_h.setText(getResources().getString(R.string.return_orde));
                btn_cancel_order.setText(getResources().getString(R.string.return_orde));
            }
            // The cancel button is styled only when order_status is present.
            CustomStyles.btn_box_fill(rl_cancel);
        }

        setUpInit();
        intractor = new ShipmentCancellationInteractorImpl();
        // Requires product and order to be non-null and the order to have at least one shipment;
        // only the first shipment is passed to the presenter.
        presenter = new CancellationReasonsPresenterImpl(this, product.getOrderItemId()+"",
                order, order.getShipments().get(0),
                new ShipmentCancellationInteractorImpl(), this,
                PreferenceManager.getInstance(this), this);
        presenter.fetchCancellationReasons();
    }

    /**
     * Must run after the intent extras are read, because it branches on order_status and reads
     * product and order_status_ac.
     */
    private void setUpInit() {
        rl_cancel.setOnClickListener(this);
        adapter = new CancelReasonListAdapter(this, this);
        recycler_reason.setLayoutManager(new LinearLayoutManager(this));
        recycler_reason.setAdapter(adapter);

        if (order_status.equalsIgnoreCase("Cancel")){
            // The "1 " prefix is the item count: this screen always acts on one product.
            txt_status.setText("1 "+getResources().getString(R.string.cancel_order_page_header));
            setStatus(order_status_ac);
            btn_status.setTextColor(Color.WHITE);
            reason_for_.setText(getResources().getString(R.string.reason_for_));
        }else {
            txt_status.setText("1 "+getResources().getString(R.string.return_order_page_header));
            // Sets the raw status first so that a value setStatus does not map still shows on the
            // badge; setStatus then replaces it for known values.
            btn_status.setText(order_status_ac);
            btn_status.setTextColor(Color.WHITE);
            setStatus(order_status_ac);
            reason_for_.setText(getResources().getString(R.string.reason_for_return));
        }


        // A string containing "https" is loaded as a full URL. Any other non-empty string is
        // treated as an image path and resolved at MEDIUM size.
        if (product != null && product.getImage() != null && product.getImage().length() > 0 && product.getImage().contains("http") && product.getImage().contains("https")) {
            Picasso.get().load(product.getImage()).into(img_pr);
        } else if (product != null && product.getImage() != null && product.getImage().length() > 0) {
            String url = URLConstants.getImageUrl(product.getImage(), URLConstants.ImageType.MEDIUM);
            Picasso.get().load(url).into(img_pr);
        }
        if (product!=null){
            txt_product_name_with_qty.setText(product.getName());
            if (product.variantName!=null && product.variantName.length()>0){
                // With quantity 2 and variant "Red" this shows "( 2, Red".
                with_qty.setText("( "+product.getQty()+", "+product.variantName);
            }else {
                with_qty.setText("( "+product.getQty());
            }
        }
    }

    // Maps the backend status to the label and background shown on the status badge.
    private void setStatus(String orderAdapterModel) {

        if(orderAdapterModel != null && orderAdapterModel.length() > 0) {
           switch (orderAdapterModel){
                case "Pending":
                    btn_status.setText("Processing");
                    btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_82));
                    break;
                case "Processing":
                    btn_status.setText("Processing");
                    btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_82));
                    break;
                case "Pending for Cancellation":
                    btn_status.setText("Pending for Cancellation");
                    btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_82));
                    break;
                case "Ready for Pickup":
                    btn_status.setText("Packed");
                    btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_82));
                    break;
                case "Dispatched":
                    btn_status.setText("Shipped");
                    btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_82));
                    break;
                case "Delivered":
                    btn_status.setText("Delivered");
                    btn_status.setBackground(getResources().getDrawable(R.drawable.rectangle_81));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The submit button's listener is set in setUpInit, not here.
     */
    private void click() {
        left_arrow.setOnClickListener(this);
        img_help_circle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_arrow:
                onBackPressed();
                break;
            case R.id.img_help_circle:
                // The help icon's tag must hold an integer that indexes the products of the first
                // shipment. A missing or non-numeric tag throws.
                int adapterPosition = Integer.parseInt(v.getTag().toString());
                Shipment shipment = order.getShipments().get(0);
                Intent intent = new Intent(v.getContext(), RaiseTicket.class);
                ArrayList<Shipment> data = new ArrayList<>();
                data.add(shipment);

                ArrayList<Order> order1 = new ArrayList<>();
                order1.add(order);
                ArrayList<Product> product = new ArrayList<>();
                product.add(order.getShipments().get(0).getProducts().get(adapterPosition));


                intent.putParcelableArrayListExtra("shipment", data);
                intent.putParcelableArrayListExtra("order", order1);
                intent.putParcelableArrayListExtra("product", product);
                intent.putExtra("pr_detail", "true");
                v.getContext().startActivity(intent);
                break;
            case R.id.rl_cancel:
                // reason_id is set only through selectReasonId when the user picks a row, so
                // submitting is blocked until a reason is chosen.
                if (!TextUtils.isEmpty(reason_id)) {
                    cancelShipment();
                } else {
                    Toast.makeText(v.getContext(), "please select at least once reason", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void toggleProgress(boolean show) {

    }

    @Override
    public void toggleError(String message) {

    }

    @Override
    public void setData(List<OrderAdapterModel> cancellationReasons) {
        // Only the first row of type row_cancellation_reason is used; its shipment's reasons fill
        // the adapter and the loop stops.
        for (int i = 0; i < cancellationReasons.size(); i++) {
            if (cancellationReasons.get(i).type == R.layout.row_cancellation_reason) {
                GenericWrapperCartAdapterModel cartData = (GenericWrapperCartAdapterModel) cancellationReasons.get(i).data;
                Shipment shipment = (Shipment) cartData.getData();
                ArrayList<CancellationReason> cancellationReasons_ = shipment.getCancellationReasons();
                adapter.addItem(cancellationReasons_);
                return;
            }
        }
    }

    @Override
    public void showConfirmationDialog() {

    }

    @Override
    public String getMessage(int res) {
        return null;
    }

    @Override
    public void abortAndNotify(String reason) {

    }

    @Override
    public void storeCancellationReason(CancellationReason cancellationReason) {
        reason = cancellationReason;
    }

    @Override
    public void handleEvent(GenericWrapperCartAdapterModel adapterModel) {

    }

    @Override
    public void fetchCancellationReasons() {

    }

    @Override
    public void selectReasonId(String cancellationReasonId) {
        reason_id = cancellationReasonId;
    }

    @Override
    public void uploadImage() {

    }

    /**
     * Reuses the delete-address bottom sheet layout and replaces its title, message and button
     * texts for cancel or return.
     */
    public void cancelShipment() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.app_delete_address_modal);
        CustomViewTextView delete_addr = bottomSheetDialog.findViewById(R.id.delete_addr);
        CustomViewTextView are_you_sur = bottomSheetDialog.findViewById(R.id.are_you_sur);
        CustomViewButtonView do_not_dele = bottomSheetDialog.findViewById(R.id.do_not_dele);
        CustomViewButtonView btn_delete = bottomSheetDialog.findViewById(R.id.btn_delete);
        ImageView img_alert = bottomSheetDialog.findViewById(R.id.img_alert);

        if (order_status.contains("Cancel")){
            delete_addr.setText(getResources().getString(R.string.cancel_orde));
            are_you_sur.setText("Are you sure you want to cancel this order?");
            // The onClick below branches on this label, so the return label must keep containing
            // "Return".
            btn_delete.setText("Cancel");
        }else {
            delete_addr.setText(getResources().getString(R.string.return_orde));
            are_you_sur.setText("Are you sure you want to return this order?");
            btn_delete.setText("Return");
        }

        CustomStyles.icon_location(img_alert);
        CustomStyles.txtDarkColor_16SP(delete_addr);
        CustomStyles.txtDarkColorRegular_12SP(are_you_sur);
        CustomStyles.btn_box_stroke(btn_delete);
        CustomStyles.btn_box_fill(do_not_dele);

        do_not_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                if (btn_delete.getText().toString().contains("Return")){
                    proceedWithCReturn();
                }else {
                    proceedWithCancellation();
                }
            }
        });
        // Only the two buttons close the sheet; back press and outside taps do not.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();

    }
    private void proceedWithCancellation() {
        if (NetworkUtil.isConnected(this)) {
            // A new non-cancelable progress dialog is created on each attempt. The outcome
            // dismisses it.
            pd = new ProgressDialog(this);
            pd.setMessage(getResources().getString(R.string.please_wait));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            CancelShipmentRequest request = new CancelShipmentRequest();
            request.setCustomerId(PreferenceManager.getInstance(this).getCustomerId());
            request.setCancellationReasonId(reason_id);
            // The order item id is sent as the shipment id.
            request.setShipmentId(product.getOrderItemId()+"");
            // A cancellation sends product.getId(). A return sends the product_id intent extra
            // instead.
            request.setProductId(product.getId());
            request.setType("cancel");
            // The third argument differs from the return path: "cancle" here, "return" there.
            intractor.cancelShipment(request, this,"cancle");
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void proceedWithCReturn() {
        if (NetworkUtil.isConnected(this)) {
            pd = new ProgressDialog(this);
            pd.setMessage(getResources().getString(R.string.please_wait));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            CancelShipmentRequest request = new CancelShipmentRequest();
            request.setCustomerId(PreferenceManager.getInstance(this).getCustomerId());
            request.setCancellationReasonId(reason_id);
            request.setShipmentId(product.getOrderItemId()+"");
            request.setProductId(product_id);
            request.setType("return");
            intractor.cancelShipment(request, this,"return");
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCancellationSuccess(CancelShipmentResponse cancelShipmentResponse) {
        // The screen closes only if the progress dialog is still showing. A success that arrives
        // after the dialog has gone leaves the screen open.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            onBackPressed();
        }
    }

    @Override
    public void onCancellationFailure(String message) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
