package com.melrovex.app.features.purchase.checkout.viewholders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.common.StringUtil;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.listeners.CheckoutInteractions;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.utils.networking.URLConstants;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds one cart product row on the checkout screen. Click handlers are attached once in the
 * constructor and read the current Product when clicked, so rebinding with setData retargets them
 * without registering them again.
 */
public class CheckoutProductViewHolder extends RecyclerView.ViewHolder {

  // region View Binding

  @BindView(R.id.mImageViewMinus)
  AppCompatImageView mImageViewMinus;

  @BindView(R.id.mImageViewPlus)
  AppCompatImageView mImageViewPlus;

  @BindView(R.id.mImageViewClose)
  AppCompatImageView mImageViewClose;

  @BindView(R.id.mImageViewCartItem)
  AppCompatImageView mImageViewCartItem;

  @BindView(R.id.mTextViewQtyValue)
  AppCompatTextView mTextViewQtyValue;

  @BindView(R.id.mTextViewItemTitle)
  AppCompatTextView mTextViewItemTitle;

  @BindView(R.id.mTextViewSizeValue)
  AppCompatTextView mTextViewSizeValue;

  @BindView(R.id.mTextViewColorValue)
  AppCompatTextView mTextViewColorValue;

  @BindView(R.id.mTextItemPrice)
  AppCompatTextView mTextItemPrice;

  @BindView(R.id.mTextViewSize)
  AppCompatTextView mTextViewSize;

  @BindView(R.id.mTextViewColor)
  AppCompatTextView mTextViewColor;

  @BindView(R.id.mRelativeLayoutOutOfStock)
  RelativeLayout mRelativeLayoutOutOfStock;

  @BindView(R.id.mRelativeLayoutQty)
  RelativeLayout mRelativeLayoutQty;

  @BindView(R.id.mMainCartRowItemLayout)
  RelativeLayout mMainCartRowItemLayout;

  @BindView(R.id.mRelativeLayout)
  RelativeLayout mRelativeLayout;
  @BindView(R.id.li_proudct_error_msg)
  LinearLayout li_proudct_error_msg;
  @BindView(R.id.txt_proudct_name)
  ProximaNovaTextViewBold txt_proudct_name;
  //endregion

  public TextView txt_rate;

  public TextView txt_reseller_margin;
  public TextView txt_margin;

  public TextView txt_yes;
  public TextView txt_no;
  public LinearLayout rl_reseller_order;
  public LinearLayout mlinNo_btn;
  public LinearLayout mlinYes_btn;


  /**
   * Defaults to false and can only be set after construction, so it changes what initViews shows,
   * not which listeners the constructor attaches.
   */
  private boolean isReadOnly;
  private Context context;

  // region Member Variables
  private Product data;
  int service = -1;
  public AppCompatEditText mUser_resellingData;


  CheckoutInteractions interactions;
  public LinearLayout mlinMargin_part;


  public CheckoutProductViewHolder(View view, CheckoutInteractions interactions) {
    super(view);
    ButterKnife.bind(this, view);
    this.interactions = interactions;
    this.context = view.getContext();
    // isReadOnly is still false at this point, so this block always runs. Read-only rows get their
    // controls hidden later, in initViews.
    if (!isReadOnly) {
      // These views are not in the ButterKnife bindings and are looked up by id. Each stays null
      // if the layout lacks it.
      txt_rate = view.findViewById(R.id.txt_rate);
      txt_reseller_margin = view.findViewById(R.id.txt_reseller_margin);
      txt_margin = view.findViewById(R.id.txt_margin);
      mUser_resellingData = view.findViewById(R.id.mUser_resellingData);
      txt_no = view.findViewById(R.id.txt_no);
      txt_yes = view.findViewById(R.id.txt_yes);
      rl_reseller_order = view.findViewById(R.id.rl_reseller_order);
      mlinMargin_part = view.findViewById(R.id.mlinMargin_part);
      mlinNo_btn = view.findViewById(R.id.mlinNo_btn);
      mlinYes_btn = view.findViewById(R.id.mlinYes_btn);
      // Each handler reads data at click time, so setData must have run before the row can be
      // tapped.
      mImageViewMinus.setOnClickListener(v -> interactions.onProductMinusClick(data));

      mImageViewPlus.setOnClickListener(v -> interactions.onProductPlusClick(data));

      mImageViewClose.setOnClickListener(v -> interactions.onCloseClicked(data));

      // Image and title open the same product detail screen. The product id goes under
      // "product_id" in a Bundle stored as the "bundle" extra.
      mImageViewCartItem.setOnClickListener(v -> {
        Intent intentDD = new Intent(context, ProductDetailActivity.class);
        Bundle bundleProductDetail = new Bundle();
        bundleProductDetail.putString("product_id", data.productId);
        intentDD.putExtra("bundle", bundleProductDetail);
        context.startActivity(intentDD);
      });

      mTextViewItemTitle.setOnClickListener(v -> {
        Intent intentDD = new Intent(context, ProductDetailActivity.class);
        Bundle bundleProductDetail = new Bundle();
        bundleProductDetail.putString("product_id", data.productId);
        intentDD.putExtra("bundle", bundleProductDetail);
        context.startActivity(intentDD);
      });
    }
  }

  /**
   * Store the product before initViews, which reads every field from it. Call setReadOnly before
   * this for it to apply to this bind.
   */
  public void setData(Product data) {
    this.data = data;
    initViews();
  }

  private void initViews() {

    // Any non-zero reseller flag shows the reseller section; only 0 hides it.
    if (PreferenceManager.getInstance(itemView.getContext()).isReseller() == 0) {
      rl_reseller_order.setVisibility(View.GONE);
    } else if (PreferenceManager.getInstance(itemView.getContext()).isReseller() != 0) {
      rl_reseller_order.setVisibility(View.VISIBLE);
    }
    mTextViewItemTitle.setText(data.productName);

    if (data.discountedPrice > 0) {
      mTextItemPrice.setText(StringUtil.formatRsString(String.valueOf(data.discountedPrice)));
    } else {
      mTextItemPrice.setText(StringUtil.formatRsString(String.valueOf(data.regularPrice)));
    }

    // isServiceable is read through toString and parsed, so a non-integer value throws
    // NumberFormatException. 0 shows the warning with the product name, and null or 1 hides it.
    // Any other number leaves the panel as the last bind left it.
    if (data.isServiceable != null && Integer.parseInt(data.isServiceable.toString()) == 0) {

      li_proudct_error_msg.setVisibility(View.VISIBLE);
      txt_proudct_name.setText(data.productName);

    } else if (data.isServiceable == null || Integer.parseInt(data.isServiceable.toString()) == 1) {

      li_proudct_error_msg.setVisibility(View.GONE);

    }

    if (data.isInStock == 1) {
      mTextViewItemTitle.setAlpha(1f);
      mTextItemPrice.setAlpha(1f);
      mRelativeLayoutQty.setVisibility(View.VISIBLE);
      mRelativeLayoutOutOfStock.setVisibility(View.GONE);
    } else {
      // Out-of-stock rows dim title and price to 25% opacity and show the out-of-stock notice in
      // place of the quantity stepper.
      mTextViewItemTitle.setAlpha(0.25f);
      mTextItemPrice.setAlpha(0.25f);
      mRelativeLayoutQty.setVisibility(View.GONE);
      mRelativeLayoutOutOfStock.setVisibility(View.VISIBLE);
    }

    mTextViewQtyValue.setText(String.valueOf(data.qty));
    ImageViewAware imageaware = new ImageViewAware(mImageViewCartItem, false);
    ImageLoader imageLoader = MelrovexApplication.getImageLoader();
    // With no image URL nothing is requested, so the view keeps whatever image it last showed.
    if (!TextUtils.isEmpty(data.imgUrl)) {
      imageLoader.displayImage(URLConstants.getImageUrl(data.imgUrl, URLConstants.ImageType.SMALL), imageaware);
    }
    if (data.variants != null) {
      JSONObject jsonObject1 = null;
      try {
        // The variants value is parsed again from its string form. Anything that is not a JSON
        // object ends in the catch and leaves the variant section as it was.
        jsonObject1 = new JSONObject(data.variants.toString());
        // keys().hasNext() is what detects an empty object, because "{}" still has length 2.
        if ((jsonObject1.toString().length() > 0) && (jsonObject1.keys().hasNext())) {
          mRelativeLayout.setVisibility(View.VISIBLE);
          Type resultType = new TypeToken<LinkedHashMap>() {
          }.getType();
          LinkedHashMap inputMap = new Gson().fromJson(jsonObject1.toString(), resultType);
          // Only the first variant attribute is shown, with its values flattened
          String attName = inputMap.keySet().iterator().next().toString();
          // For {"size":["S","M"]} the value prints as "[S, M]" and becomes "S, M" once the
          // brackets are stripped.
          String attValues = inputMap.get(attName).toString();
          attValues = attValues.replace("[", "").replace("]", "");

          // The non-empty name check also keeps the substring calls below in range.
          if (attName != null && (attName.length() > 0 && attValues != null) && attValues.length() >
          0) {
            mTextViewSize.setVisibility(View.VISIBLE);
            mTextViewSizeValue.setVisibility(View.VISIBLE);
            // Only the first letter is capitalised: "SIZE" becomes "Size", shown as "Size -".
            attName = attName.substring(0, 1).toUpperCase() + attName.substring(1).toLowerCase();
            mTextViewSize.setText(attName + " -");
            mTextViewSizeValue.setText(attValues);
          } else {
            mTextViewSize.setVisibility(View.GONE);
            mTextViewSizeValue.setVisibility(View.GONE);
          }

        } else {
          mRelativeLayout.setVisibility(View.GONE);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }

    } else {
      mRelativeLayout.setVisibility(View.GONE);
    }


    // Read-only rows hide the stepper and remove button, and make image and title non-clickable,
    // so the detail screen cannot be opened from them.
    if (isReadOnly) {
      mImageViewMinus.setVisibility(View.GONE);
      mImageViewPlus.setVisibility(View.GONE);
      mImageViewClose.setVisibility(View.GONE);
      mImageViewCartItem.setClickable(false);
      mTextViewItemTitle.setClickable(false);
    }

  }

  /**
   * Takes effect on the next setData call.
   */
  public void setReadOnly(boolean isReadOnly) {
    this.isReadOnly = isReadOnly;
  }
}
