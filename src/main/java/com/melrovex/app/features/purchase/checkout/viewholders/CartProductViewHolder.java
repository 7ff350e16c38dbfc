package com.melrovex.app.features.purchase.checkout.viewholders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.listeners.CheckoutInteractions;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.networking.URLConstants;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds one cart row and routes its taps to CheckoutInteractions or to other screens. The row
 * reads the last Product passed to setData.
 */
public class CartProductViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.mTextViewArrow2)
    AppCompatImageView mTextViewArrow2;
    @BindView(R.id.rl_addon)
    RelativeLayout rl_addon;
    @BindView(R.id.txt_addon_value)
    ProximaNovaTextViewRegular txt_addon_value;

    @BindView(R.id.mImageViewMinus)
    AppCompatImageView mImageViewMinus;
    @BindView(R.id.mImageViewPlus)
    AppCompatImageView mImageViewPlus;
    @BindView(R.id.mImageViewClose)
    AppCompatImageView mImageViewClose;
    @BindView(R.id.mImageViewCartItem)
    AppCompatImageView mImageViewCartItem;
    @BindView(R.id.imgOffer)
    AppCompatImageView imgOffer;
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
    @BindView(R.id.txtPromoText)
    AppCompatTextView txtPromoText;
    @BindView(R.id.txtAddFree)
    Button txtAddFree;
    @BindView(R.id.mRelativeLayoutOutOfStock)
    RelativeLayout mRelativeLayoutOutOfStock;
    @BindView(R.id.mRelativeLayoutQty)
    RelativeLayout mRelativeLayoutQty;
    @BindView(R.id.mMainCartRowItemLayout)
    RelativeLayout mMainCartRowItemLayout;
    @BindView(R.id.layBogo)
    RelativeLayout layBogo;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;

    private Product data;
    private Context context;
    private boolean isReadOnly;
    CheckoutInteractions interactions;

    private ArrayList<String> addonsList;

    /**
     * The item view must come from a CheckoutActivity, because the promotion taps cast the context
     * to it.
     */
    public CartProductViewHolder(View itemView, CheckoutInteractions interactions) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.interactions = interactions;
        context = itemView.getContext();

        // isReadOnly still has its default false here, so these listeners are always attached.
        // setReadOnly only takes effect in initViews, where it hides the buttons and turns off
        // clicks.
        if (!isReadOnly) {
            mImageViewMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click handlers read data when tapped, not when attached, so a reused
                    // holder acts on the product it currently shows.
                    interactions.onProductMinusClick(data);
                }
            });

            mImageViewPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    interactions.onProductPlusClick(data);
                }
            });

            mImageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    interactions.onCloseClicked(data);
                }
            });

            mImageViewCartItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(context, ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The product id goes inside a nested Bundle stored under the "bundle" extra,
                    // not as a top-level extra.
                    bundle.putString("product_id", data.productId);
                    mIntent.putExtra("bundle", bundle);
                    context.startActivity(mIntent);
                }
            });

            mTextViewItemTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(context, ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", data.productId);
                    mIntent.putExtra("bundle", bundle);
                    context.startActivity(mIntent);
                }
            });

            txtAddFree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data.promotion must be non-null here. The button is only shown for a
                    // promotion that has BOGO set and link text.
                    UrlHandler.getInstance(context).handlerNewPDP(data.promotion.targetUrl, 0, (CheckoutActivity) context, "", false);
                }
            });

            mTextViewArrow2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlHandler.getInstance(context).handlerNewPDP(data.promotion.targetUrl, 0, (CheckoutActivity) context, "", false);
                }
            });

        }
    }

    /**
     * Rebuilds the add-on list on every bind so names from a previous product are not carried
     * over.
     */
    public void setData(Product data) {
        this.addonsList = new ArrayList<>();
        this.data = data;
        initViews();
    }

    /**
     * Sets every view's visibility on each bind, because RecyclerView reuses holders and old state
     * would otherwise stay on screen.
     */
    private void initViews() {
        if (data.getAddons() != null && data.getAddons().size() > 0) {
            addonsList.clear();
            for (int j = 0; j < data.getAddons().size(); j++) {
                addonsList.add(data.getAddons().get(j).product_name);
            }

            if (addonsList != null && addonsList.size() > 0) {
                rl_addon.setVisibility(View.VISIBLE);
                // Turns the list's toString into plain text, e.g. [Stole, Blouse] becomes "Stole,
                // Blouse". Brackets inside a name are stripped as well.
                String addonVal = addonsList.toString().replace("[", "").replace("]", "");
                txt_addon_value.setText(addonVal);
            } else {
                rl_addon.setVisibility(View.GONE);
            }
        } else {
            rl_addon.setVisibility(View.GONE);
        }
        mTextViewItemTitle.setText(data.productName);
        if (data.discountedPrice > 0) {
            // The displayed price adds shipping and the discount back onto the discounted price.
            // For example, 500 + 50 + 100 shows as "650.0" after the currency icon.
            double total = data.discountedPrice + data.shippingcost + data.discountAmount;
            // Concatenating the Spanned icon with a String keeps only its text and drops any
            // styling.
            mTextItemPrice.setText(Html.fromHtml(PreferenceManager.getInstance(context).getCurrencyIcon(context)) + " " + String.valueOf(total));
        } else {
            mTextItemPrice.setText(Html.fromHtml(PreferenceManager.getInstance(context).getCurrencyIcon(context)) + " " + String.valueOf(data.regularPrice));
        }

        // The arrow is hidden by default and only shown again below when a BOGO promotion has link
        // text.
        mTextViewArrow2.setVisibility(View.GONE);

        //check stock
        if (data.isInStock == 1) {
            mTextViewItemTitle.setAlpha(1f);
            mTextItemPrice.setAlpha(1f);
            mRelativeLayoutQty.setVisibility(View.VISIBLE);
            mRelativeLayoutOutOfStock.setVisibility(View.GONE);
        } else {
            mTextViewItemTitle.setAlpha(0.25f);
            mTextItemPrice.setAlpha(0.25f);
            mRelativeLayoutQty.setVisibility(View.GONE);
            mRelativeLayoutOutOfStock.setVisibility(View.VISIBLE);
        }

        //Promotion text and pdp link
        if (data.promotion != null && !TextUtils.isEmpty(data.promotion.isBogo + "") && data.promotion.isBogo == 1) {
            layBogo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.promotion.promText)) {
                txtPromoText.setText(data.promotion.promText);
                txtPromoText.setVisibility(View.VISIBLE);
            } else {
                // Without promo text the whole BOGO block is hidden, but the link button's state
                // below is still updated.
                layBogo.setVisibility(View.GONE);
                txtPromoText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.promotion.linkText)) {
                txtAddFree.setVisibility(View.VISIBLE);
                txtAddFree.setText(data.promotion.linkText);
                mTextViewArrow2.setVisibility(View.VISIBLE);
            } else {
                txtAddFree.setVisibility(View.GONE);
                mTextViewArrow2.setVisibility(View.GONE);
            }

        } else{
            layBogo.setVisibility(View.GONE);
        }

        mTextViewQtyValue.setText(String.valueOf(data.qty));

        ImageViewAware imageViewAware = new ImageViewAware(mImageViewCartItem, false);
        ImageLoader loader = MelrovexApplication.getImageLoader();
        // The "http" check also matches "https". Any other value is treated as a path and resolved
        // to a small-size image URL. imgUrl must be non-null.
        if ((data.imgUrl.contains("http")) || (data.imgUrl.contains("https"))) {
            loader.displayImage(data.imgUrl, imageViewAware);
        } else {
            loader.displayImage(URLConstants.getImageUrl(data.imgUrl, URLConstants.ImageType.SMALL), imageViewAware);
        }
        if (data.variants != null) {
            try {
                // Variants arrive as an object whose string form is parsed as JSON. A parse
                // failure only logs the error and leaves the variant views as they were.
                JSONObject mObj = new JSONObject(data.variants.toString());

                // An empty object "{}" has no keys and hides the variant row.
                if (mObj.toString().length() > 0 && mObj.keys().hasNext()) {
                    mRelativeLayout.setVisibility(View.VISIBLE);
                    Type type = new TypeToken<LinkedHashMap>() {
                    }.getType();
                    LinkedHashMap map = new Gson().fromJson(mObj.toString(), type);
                    // Only the first variant key is shown. Both the parsed map and Gson's
                    // LinkedHashMap keep the JSON key order.
                    String firstKey = map.keySet().iterator().next().toString();
                    // A list value such as ["M","L"] is displayed as "M, L".
                    String sizeValue = map.get(firstKey).toString().replace("[", "").replace("]", "");

                    if (firstKey != null && firstKey.length() > 0 && sizeValue != null && sizeValue.length() > 0) {
                        mTextViewSize.setVisibility(View.VISIBLE);
                        mTextViewSizeValue.setVisibility(View.VISIBLE);
                        // Capitalises the label, e.g. "SIZE" becomes "Size". The length check
                        // above prevents substring from failing on an empty key.
                        String key = firstKey.substring(0, 1).toUpperCase() + firstKey.substring(1).toLowerCase();
                        mTextViewSize.setText(key + " -");
                        mTextViewSizeValue.setText(sizeValue);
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

        if (isReadOnly) {
            mImageViewMinus.setVisibility(View.GONE);
            mImageViewPlus.setVisibility(View.GONE);
            mImageViewClose.setVisibility(View.GONE);
            mImageViewCartItem.setClickable(false);
            mTextViewItemTitle.setClickable(false);
        }
    }

    /**
     * Call this before setData. It only affects views bound after the call.
     */
    public void setReadOnly(boolean flag) {
        this.isReadOnly = flag;
    }

}
