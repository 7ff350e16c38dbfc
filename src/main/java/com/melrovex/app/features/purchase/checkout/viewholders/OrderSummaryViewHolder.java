package com.melrovex.app.features.purchase.checkout.viewholders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.presenters.OrderDetailPresenter;
import com.melrovex.app.features.account.myaccount.presenters.OrdersPresenter;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.pickup.PickupHubListDataMdodel;
import com.melrovex.app.features.purchase.payment.presenter.PaymentPresenter;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.BackgroundAddButtonShape;
import com.melrovex.app.helper.customViews.BackgroundShapes;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.UpdateComments;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Binds one order-summary row. The int "state" picks the layout: 0 shows the cart totals, 1 shows
 * the full checkout breakdown, and any state above 0 can also show the address and pickup section.
 * The pickup handlers call paymentPresenter, which only the third constructor stores.
 */
public class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
    public int coupondict = 0;
    public int total = 0;
    int state = 0;
    @BindView(R.id.adddres_full_textview)
    AppCompatTextView adddres_full_textview;
    @BindView(R.id.address_username_text)
    AppCompatTextView address_username_text;
    @BindView(R.id.user_mobile_number)
    AppCompatTextView user_mobile_number;
    @BindView(R.id.rl_deliver_this_address)
    MelrovexButton rl_deliver_this_address;
    @BindView(R.id.btn_change)
    MelrovexButton btn_change;
    @BindView(R.id.discount_text)
    AppCompatTextView discount_text;
    @BindView(R.id.parent_address_content)
    RelativeLayout parent_address_content;
    @BindView(R.id.shipping_part)
    RelativeLayout shipping_part;
    @BindView(R.id.rl_pickup)
    RelativeLayout rl_pickup;
    @BindView(R.id.recycler_pickup_store)
    RecyclerView recycler_pickup_store;

    @BindView(R.id.defaultAddress)
    RelativeLayout defaultAddress;
    @BindView(R.id.rd_bth_1)
    RadioButton rd_bth_1;
    @BindView(R.id.rd_bth_2)
    ProximaNovaTextViewBold rd_bth_2;

    @BindView(R.id.mOrderSummaryTextView)
    public ProximaNovaTextViewRegular mOrderSummaryTextView;
    @BindView(R.id.subtotal_container)
    public RelativeLayout subtotal_container;
    @BindView(R.id.mSubTotalTextView)
    AppCompatTextView mSubTotalTextView;
    @BindView(R.id.mSubTotalLabelTextView)
    ProximaNovaTextViewRegular mSubTotalLabelTextView;
    @BindView(R.id.mCouponLabelTextView)
    TextView coupon;
    @BindView(R.id.mDiscountMRPContainer)
    RelativeLayout mDiscountMRPContainer;
    @BindView(R.id.mCouponContainer)
    RelativeLayout mCouponContainer;
    @BindView(R.id.mDiscountMRPLabelTextView)
    ProximaNovaTextViewRegular mDiscountMRPLabelTextView;
    @BindView(R.id.shipingContainer) RelativeLayout shipingContainer;
    @BindView(R.id.shipping_Text) ProximaNovaTextViewRegular shipping_Text;
    @BindView(R.id.mDiscountMRPTextView) TextView mTaxesTextView;
    @BindView(R.id.mShippingTextView) AppCompatTextView mShippingTextView;
    @BindView(R.id.rlTax) RelativeLayout rlTax;
    @BindView(R.id.txtTaxLevel) ProximaNovaTextViewRegular txtTaxLevel;
    @BindView(R.id.txtTaxValue) ProximaNovaTextViewRegular txtTaxValue;
    @BindView(R.id.rlPackingCharges) RelativeLayout rlPackingCharges;
    @BindView(R.id.txtPackingChargesLevel) ProximaNovaTextViewRegular txtPackingChargesLevel;
    @BindView(R.id.txtPackingChargesValue) ProximaNovaTextViewRegular txtPackingChargesValue;
    float couponDiscount;
    @BindView(R.id.mCouponTextView) TextView couponDiscountValue;
    @BindView(R.id.mTotalPayableLabelTextView) ProximaNovaTextViewBold mTotalPayableLabelTextView;
    @BindView(R.id.mTotalPayableTextView) AppCompatTextView mTotalPayableTextView;
    public RelativeLayout rl_notes;
    public ProximaNovaTextViewRegular txt_notes,txt_descr;
    ProximaNovaTextViewBold txt_add_notes;
    public ImageView img_edit_Notes,img_edit_Notess;
    public RelativeLayout notes_part;
    boolean showCoupon;
    private CartSummary dataa;
  ShippingAddress shippingAddress;
  private UpdateComments updateComments;
  View container;
  private String shouldShowDilogue;
  ArrayList<PickupHubListDataMdodel> list;
  OrdersPresenter presenter;
  OrderDetailPresenter presenters;
  PaymentPresenter paymentPresenter;

  public OrderSummaryViewHolder(View itemView, int state) {
    super(itemView);
    container=itemView;
    ButterKnife.bind(this, itemView);
    mOrderSummaryTextView = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.mOrderSummaryTextView) ;
    txt_notes = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.txt_notes) ;
    notes_part=(RelativeLayout) itemView.findViewById(R.id.notes_part);
    txt_add_notes=(ProximaNovaTextViewBold) itemView.findViewById(R.id.txt_add_notes);
    txt_descr = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.txt_descr) ;
    img_edit_Notes=(ImageView)itemView.findViewById(R.id.img_edit_Notes);
    img_edit_Notess=(ImageView)itemView.findViewById(R.id.img_edit_Notess);
    rl_notes=(RelativeLayout) itemView.findViewById(R.id.rl_notes);
    this.state = state;
    mTotalResellingTextView=  (TextView) itemView.findViewById(R.id.mTotalResellingTextView);
    totalResellingMarginContainer= (RelativeLayout) itemView.findViewById(R.id.totalResellingMarginContainer);
  }

    /**
     * This constructor does not look up the notes views, so txt_notes, txt_add_notes and the edit
     * icons stay null.
     */
    public OrderSummaryViewHolder(View itemView, int state, OrdersPresenter presenter, OrderDetailPresenter presenters) {
        super(itemView);
        container = itemView;
        ButterKnife.bind(this, itemView);
        this.presenter = presenter;
        this.presenters = presenters;
        this.state = state;
        mTotalResellingTextView = (TextView) itemView.findViewById(R.id.mTotalResellingTextView);
        totalResellingMarginContainer = (RelativeLayout) itemView.findViewById(R.id.totalResellingMarginContainer);
    }

    public OrderSummaryViewHolder(View itemView, int state, PaymentPresenter paymentPresenter) {
        super(itemView);
        this.paymentPresenter = paymentPresenter;
        container = itemView;
        ButterKnife.bind(this, itemView);
        txt_notes = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.txt_notes);
        notes_part = (RelativeLayout) itemView.findViewById(R.id.notes_part);
        txt_add_notes = (ProximaNovaTextViewBold) itemView.findViewById(R.id.txt_add_notes);
        txt_descr = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.txt_descr);
        img_edit_Notes = (ImageView) itemView.findViewById(R.id.img_edit_Notes);
        img_edit_Notess = (ImageView) itemView.findViewById(R.id.img_edit_Notess);
        rl_notes = (RelativeLayout) itemView.findViewById(R.id.rl_notes);
        this.state = state;
        mTotalResellingTextView = (TextView) itemView.findViewById(R.id.mTotalResellingTextView);
        totalResellingMarginContainer = (RelativeLayout) itemView.findViewById(R.id.totalResellingMarginContainer);
    }

    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel model) {
        if("0".equalsIgnoreCase("1")){
            if(presenters!=null) {
                presenters.fetchQuotesNotes(context, PreferenceManager.getInstance(context).getPlaceID());
            }
        }
    }

    /**
     * Writes to the holder that is passed in, not to this one. The text changes only when s == 1
     * and the notes are non-empty; otherwise the existing text stays.
     */
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel model, OrderSummaryViewHolder orderSummaryViewHolder) {
        if (model != null && model.s == 1) {
            if (model != null && model.d != null && model.d.noteDetails != null &&
                    model.d.noteDetails.notes != null && !model.d.noteDetails.notes.isEmpty()) {
                orderSummaryViewHolder.txt_add_notes.setText(model.d.noteDetails.notes);
            }

        }
    }


    /**
     * Every setData variant stores the summary before initView, because the state branches
     * dereference dataa.
     */
    public void setData(CartSummary cartData) {
    this.dataa = cartData;
    initView();
  }

    /**
     * The presenter argument is not stored. The one set by the constructor stays in use.
     */
    public void setData(CartSummary cartData, PaymentPresenter paymentPresenter) {
        this.dataa = cartData;
        initView();
    }
  /**
   * A null shippingAddress makes initView fall back to the address saved in preferences.
   */
  public void setDataWithExtra(CartSummary cartData, ArrayList<PickupHubListDataMdodel> modeList, boolean showCoupon, String shouldShowDilogue, UpdateComments updateComment ,ShippingAddress shippingAddresss) {
    this.dataa = cartData;
    this.list = modeList;
    this.shippingAddress=shippingAddresss;
    this.showCoupon = showCoupon;
    this.shouldShowDilogue = shouldShowDilogue;
    this.updateComments = updateComment;
    new Gson().toJson(cartData);
      initView();
  }
  /**
   * This variant leaves list, shippingAddress and updateComments as set by any earlier call.
   */
  public void setDataWithExtra(CartSummary cartData, double dis, boolean showCoupon, String shouldShowDilogue) {
    this.dataa = cartData;
    this.showCoupon = showCoupon;
    this.shouldShowDilogue = shouldShowDilogue;
    new Gson().toJson(cartData);
      initView();
  }

  @SuppressLint("ResourceType")
  private void initView() {
      // The address and pickup section appears only when the ONDC preference is "1" and state is
      // above 0. getOndcenabled() must return a non-null string here.
      if (PreferenceManager.getInstance(container.getContext()).getOndcenabled().equalsIgnoreCase("1")&&state>0) {
          btn_change.setVisibility(View.VISIBLE);
          rl_deliver_this_address.setVisibility(View.GONE);
          // Eight equal values, so every corner gets a radius of 10 whatever pair order the shape
          // applies.
          float[] mRadiBorderRadius = {10, 10, 10, 10, 10, 10, 10, 10};
          BackgroundShapes drawShape = new BackgroundShapes();
          BackgroundAddButtonShape drawShape1 = new BackgroundAddButtonShape();
          // Color.parseColor throws IllegalArgumentException if the stored default colour is not a
          // valid colour string.
          drawShape.drawView(rl_deliver_this_address, mRadiBorderRadius, Color.parseColor(PreferenceManager.getInstance(container.getContext()).getDorvanexDefaultColor()));
          drawShape1.drawView(btn_change, mRadiBorderRadius, mCouponContainer.getResources().getColor(R.color.gray_400));
          btn_change.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {

                  AddressListBottomSheetFragment bottomSheet = new AddressListBottomSheetFragment();
                  Bundle bundle = new Bundle();
                  ArrayList<Object> list = new ArrayList<>();
                  bundle.putSerializable("list", list);
                  bundle.putString("screen", "15");
                  bottomSheet.setArguments(bundle);
                  // The cast requires the view's context to be an AppCompatActivity. Any other
                  // context throws ClassCastException.
                  bottomSheet.show(((AppCompatActivity) view.getContext()).getSupportFragmentManager(), "BottomSheetLocationFragment");
              }
          });
          rd_bth_1.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Pickup hub id 0 means delivery to the address. It is saved before the
                  // presenter call so that the next initView reads the new choice.
                  PreferenceManager.getInstance(container.getContext()).setPickupHubInstanceId(0);
                  paymentPresenter.updateQuotoPickupOption(view.getContext(),0);
              }
          });

          rl_deliver_this_address.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  PreferenceManager.getInstance(container.getContext()).setPickupHubInstanceId(0);
                  paymentPresenter.updateQuotoPickupOption(view.getContext(),0);
              }
          });
          defaultAddress.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  PreferenceManager.getInstance(container.getContext()).setPickupHubInstanceId(0);
                  paymentPresenter.updateQuotoPickupOption(view.getContext(),0);
              }
          });
          rd_bth_2.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Id 1 selects pickup. rd_bth_2 is a text view, not a RadioButton, so rd_bth_1
                  // has to be unchecked by hand.
                  PreferenceManager.getInstance(container.getContext()).setPickupHubInstanceId(1);
                  paymentPresenter.updateQuotoPickupOption(view.getContext(),1);
                  rd_bth_1.setChecked(false);
              }
          });
          if (state==0) {
              rl_pickup.setVisibility(View.GONE);
          }else if (state==1&&PreferenceManager.getInstance(container.getContext()).isShowPickup()){
              rl_pickup.setVisibility(View.VISIBLE);
              // With an id of 0 the delivery radio is checked and the store list is hidden. With
              // an id above 0 the list is shown. A negative id matches neither branch and leaves
              // both views as they were.
              if(PreferenceManager.getInstance(container.getContext()).getPickupHubInstanceId()==0){
                  recycler_pickup_store.setVisibility(View.GONE);
                  rd_bth_1.setChecked(true);
              }else if(PreferenceManager.getInstance(container.getContext()).getPickupHubInstanceId()>0){
                  rd_bth_1.setChecked(false);
                  recycler_pickup_store.setVisibility(View.VISIBLE);
                  // With nested scrolling off, the inner list scrolls together with the outer
                  // RecyclerView.
                  recycler_pickup_store.setNestedScrollingEnabled(false);
                  recycler_pickup_store.setLayoutManager(new LinearLayoutManager(container.getContext()));
              }
          }else{
              recycler_pickup_store.setVisibility(View.GONE);
              rl_pickup.setVisibility(View.GONE);
          }

          shipping_part.setVisibility(View.VISIBLE);
          shipping_Text.setVisibility(View.VISIBLE);
          parent_address_content.setVisibility(View.VISIBLE);
          if (shipping_Text != null && address_username_text != null && adddres_full_textview != null && user_mobile_number != null) {
              shipping_Text.setText("SHIPPING DETAILS");
              // The address is used only when all six of these fields are non-empty.
              if (shippingAddress!=null  &&
                      !TextUtils.isEmpty(shippingAddress.firstname) &&
                      !TextUtils.isEmpty(shippingAddress.lastName) &&
                      !TextUtils.isEmpty(shippingAddress.city) &&
                      !TextUtils.isEmpty(shippingAddress.state) &&
                      !TextUtils.isEmpty(shippingAddress.postcode) &&
                      !TextUtils.isEmpty(shippingAddress.telephone)) {
                  address_username_text.setText(shippingAddress.firstname + " " + shippingAddress.lastName);
                  adddres_full_textview.setText(shippingAddress.building + ", " + shippingAddress.locality + ", " + shippingAddress.address + ", " + shippingAddress.city + "\n" + shippingAddress.state + " - " + shippingAddress.postcode);
                  user_mobile_number.setText(MelrovexApplication.getInstance().getString(R.string.phone_code) + " " + shippingAddress.telephone);
              }
              else if(shippingAddress==null&&!TextUtils.isEmpty(PreferenceManager.getInstance(container.getContext()).getShippingName())
                      &&!TextUtils.isEmpty(PreferenceManager.getInstance(container.getContext()).getShippingAddress())
                      &&!TextUtils.isEmpty(PreferenceManager.getInstance(container.getContext()).getShippingUserMobileNumber()))  {
                  parent_address_content.setVisibility(View.VISIBLE);
                  address_username_text.setText(PreferenceManager.getInstance(container.getContext()).getShippingName());
                  adddres_full_textview.setText(PreferenceManager.getInstance(container.getContext()).getShippingAddress());
                  user_mobile_number.setText(MelrovexApplication.getInstance().getString(R.string.phone_code)+" "+PreferenceManager.getInstance(container.getContext()).getShippingUserMobileNumber());
              } else {
                  shipping_Text.setVisibility(View.GONE);
                  shipping_part.setVisibility(View.GONE);
                  parent_address_content.setVisibility(View.GONE);
              }
          }
      } else {
          btn_change.setVisibility(View.GONE);
          shipping_Text.setVisibility(View.GONE);
          shipping_part.setVisibility(View.GONE);
          parent_address_content.setVisibility(View.GONE);
      }
      // Any isReseller() value other than 0 or 1 leaves the container's visibility unchanged.
      if (PreferenceManager.getInstance(itemView.getContext()).isReseller()==0) {

          totalResellingMarginContainer.setVisibility(View.GONE);
      }
      else if (PreferenceManager.getInstance(itemView.getContext()).isReseller()==1) {
          totalResellingMarginContainer.setVisibility(View.VISIBLE);
      }
      if (state == 11) {
          mCouponContainer.setVisibility(View.GONE);
          rlPackingCharges.setVisibility(View.GONE);
          rlTax.setVisibility(View.GONE);
          shipingContainer.setVisibility(View.GONE);
          subtotal_container.setVisibility(View.GONE);
          mOrderSummaryTextView.setVisibility(View.GONE);
          mSubTotalLabelTextView.setVisibility(View.GONE);
          mSubTotalTextView.setVisibility(View.GONE);
          mSubTotalLabelTextView.setText(mCouponContainer.getResources().getString(R.string.sub_totals));
          mSubTotalTextView.setText(String.valueOf(Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())))+" "+dataa.getSubTotal());
          mTotalPayableLabelTextView.setText(mCouponContainer.getResources().getString(R.string.order_total));
          mTotalPayableTextView.setText(Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext()))+" "+dataa.getTotalPayable());
          mDiscountMRPContainer.setVisibility(View.GONE);
          rlPackingCharges.setVisibility(View.GONE);
          rlTax.setVisibility(View.GONE);
          shipingContainer.setVisibility(View.GONE);
          mCouponContainer.setVisibility(View.GONE);
      } else if(state == 0){
          // Cart view: the subtotal line shows total MRP and the bottom line shows the subtotal.
          // All charge and discount rows are hidden.
          mSubTotalLabelTextView.setText(container.getResources().getString(R.string.sub_total));
          mSubTotalTextView.setText(String.valueOf(Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " +dataa.getTotalMrp()));

          mTotalPayableLabelTextView.setText(mCouponContainer.getResources().getString(R.string.sub_totals));
          mTotalPayableTextView.setText(Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " + dataa.getSubTotal());

          mDiscountMRPContainer.setVisibility(View.GONE);
          rlPackingCharges.setVisibility(View.GONE);
          rlTax.setVisibility(View.GONE);
          shipingContainer.setVisibility(View.GONE);
          mCouponContainer.setVisibility(View.GONE);
      } else if (state==1) {
        Log.d("cart=====>","1");
          {
              mSubTotalLabelTextView.setText(container.getResources().getString(R.string.sub_total));
              // Checkout view: every charge row below is shown only when its amount is non-zero
              // and hidden otherwise, so a recycled holder carries no stale rows.
              mTotalPayableLabelTextView.setText(mCouponContainer.getResources().getString(R.string.total_payable));
              mSubTotalTextView.setText(String.valueOf(Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " +dataa.getTotalMrp()));
              // The tax source is chosen in a fixed order: grandTotal surcharge if above 0, then
              // the cart surcharge if above 0, then the totalTax string. The tax row further down
              // checks in the same order, so the shown tax and the tax used in net_payble agree.
              double taxes = 0;
              if (dataa.grandTotal() != null && dataa.grandTotal().totalSurchargeTax != null&& dataa.grandTotal().totalSurchargeTax.doubleValue()>0) {
                  taxes = dataa.grandTotal().totalSurchargeTax;
              } else if (dataa.getTotalSurchargeTax() != null &&
                      dataa.getTotalSurchargeTax() != null && dataa.getTotalSurchargeTax()>0) {
                  taxes = dataa.getTotalSurchargeTax();
              } else if (dataa.getTotalTax()!=null && dataa.getTotalTax().length()>0) {
                  // Throws NumberFormatException if totalTax is not numeric.
                  taxes = Double.parseDouble(dataa.getTotalTax());
              }

              // Recomputes the payable amount from its parts: (MRP - MRP discount) + shipping +
              // taxes. For example, 1000 - 200 + 50 + 30 = 880. The coupon discount is not part of
              // this sum.
              double net_payble = (dataa.getTotalMrp()-dataa.getTotalMrpDiscount())+dataa.getShippingCost()+taxes;
              // This is an exact double comparison with the server's payable string. On a match,
              // the server text is shown as is, for example "880". Otherwise the computed value is
              // shown, formatted as a double, for example "880.0". Double.parseDouble throws if
              // getTotalPayable() is null or not numeric.
              if (net_payble==Double.parseDouble(dataa.getTotalPayable())){
                  mTotalPayableTextView.setText(Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " + dataa.getTotalPayable());
              }else {
                  mTotalPayableTextView.setText(Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " + String.valueOf(net_payble));
              }

              if (dataa.getTotalMrpDiscount() != 0) {
                  mDiscountMRPContainer.setVisibility(View.VISIBLE);
                  // This is the part of the MRP discount not covered by the total discount. For
                  // example, 200 - 50 = 150, shown as "- 150". The int cast truncates, so 150.75
                  // is shown as 150. Parsing throws if getTotalDiscount() is null or not numeric.
                  double discount_applied = dataa.getTotalMrpDiscount() - Double.parseDouble(dataa.getTotalDiscount());
                  if (discount_applied != 0) {
                      mDiscountMRPContainer.setVisibility(View.VISIBLE);
                      mTaxesTextView.setText("-" + Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " + String.valueOf((int) discount_applied));
                  } else {
                      mDiscountMRPContainer.setVisibility(View.GONE);
                  }
              }else if (dataa.grandTotal() != null && dataa.grandTotal().totalMrpDiscount !=0){
                  mDiscountMRPContainer.setVisibility(View.VISIBLE);
                  mTaxesTextView.setText("-" + Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " + String.valueOf((int) dataa.grandTotal().totalMrpDiscount));
              } else {
                  mDiscountMRPContainer.setVisibility(View.GONE);
              }


              // intValue() truncates, so a packing charge between 0 and 1 (for example 0.5) hides
              // the row.
              if (dataa.grandTotal() != null && dataa.grandTotal().totalPackingCharge != null && dataa.grandTotal().totalPackingCharge.intValue() > 0) {
                  rlPackingCharges.setVisibility(View.VISIBLE);
                  txtPackingChargesValue.setText(Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " + dataa.grandTotal().totalPackingCharge);

              } else {
                  rlPackingCharges.setVisibility(View.GONE);
              }
              if (dataa.grandTotal() != null && dataa.grandTotal().totalSurchargeTax != null&& dataa.grandTotal().totalSurchargeTax > 0&&dataa.grandTotal().totalSurchargeTax!=0) {
                  rlTax.setVisibility(View.VISIBLE);
                  txtTaxValue.setText(Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " + dataa.grandTotal().totalSurchargeTax);
              } else {
                  if (dataa.getTotalSurchargeTax() != null && dataa.getTotalSurchargeTax() != null && dataa.getTotalSurchargeTax()>0&&dataa.getTotalSurchargeTax()!=0) {
                      rlTax.setVisibility(View.VISIBLE);
                      txtTaxValue.setText(Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " + dataa.getTotalSurchargeTax());
                  } else if (dataa.getTotalTax() != null && dataa.getTotalTax().equalsIgnoreCase("0")==false&& dataa.getTotalTax().length() > 0){
                      rlTax.setVisibility(View.VISIBLE);
                      txtTaxValue.setText(Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " + dataa.getTotalTax());

                  } else {
                      rlTax.setVisibility(View.GONE);
                  }
              }
              // The shipping row appears only for a cost above 0.
              if (dataa.getShippingCost() > 0) {
                  shipingContainer.setVisibility(View.VISIBLE);
                  mShippingTextView.setText(Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " + String.valueOf(dataa.getShippingCost()));
              } else {
                  shipingContainer.setVisibility(View.GONE);
              }
              if (dataa.getCouponCode() != null && dataa.getCouponCode().length() > 0) {
                  if (dataa.getTotalDiscount() != null && dataa.getTotalDiscount().length() > 0 && dataa.getTotalDiscount().equalsIgnoreCase("0")==false && dataa.getTotalDiscount().equalsIgnoreCase("0.0")==false && !TextUtils.isEmpty(dataa.getCouponCode())) {
                      mCouponContainer.setVisibility(View.VISIBLE);
                      couponDiscountValue.setText("-" + Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " + dataa.getTotalDiscount());
                  } else {
                      mCouponContainer.setVisibility(View.GONE);
                  }
              } else {
                  // Both sides of the OR test the same thing. The row shows for any non-empty
                  // discount other than "0.0", so "0" still shows "- 0".
                  if (dataa.getTotalDiscount() != null && dataa.getTotalDiscount().length() > 0 && dataa.getTotalDiscount().equalsIgnoreCase("0.0")==false || dataa.getTotalDiscount() != null && dataa.getTotalDiscount().length() > 0 && dataa.getTotalDiscount().equalsIgnoreCase("0.0")==false) {
                      mCouponContainer.setVisibility(View.VISIBLE);
                      couponDiscountValue.setText("-" + Html.fromHtml(PreferenceManager.getInstance(container.getContext()).getCurrencyIcon(container.getContext())) + " " + dataa.getTotalDiscount());
                  } else {
                      mCouponContainer.setVisibility(View.GONE);
                  }
              }


          }



      }
  }

    public TextView mTotalResellingTextView;
  public RelativeLayout totalResellingMarginContainer;

}
