package com.melrovex.app.features.purchase.checkout.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.melrovex.app.features.purchase.checkout.listeners.ResellerTotalMargin;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.networking.URLConstants;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the checkout product rows. Rows are shown read-only, with an optional reseller
 * section where a selling price can be typed and the resulting margin is reported through
 * ResellerTotalMargin.
 */
public class PaymentProductListAdapterOld extends RecyclerView.Adapter<PaymentProductListAdapterOld.PaymentProductListViewHolder> {

    private List<Product> productList;
    private Context mContext;

    private ArrayList<String> addonsList;
    boolean isReseller = false;
    public int foucs = 0;
    private float total_margin = 0;
    boolean isKeyboardShowing = false;
    private float current_margin = 0;
    private ResellerTotalMargin listenerMargin;

    CheckoutInteractions interactions;

    public PaymentProductListAdapterOld(Context context, ResellerTotalMargin listener) {
        mContext = context;
        productList = new ArrayList<>();
        this.listenerMargin = listener;
    }

    @NonNull
    @Override
    public PaymentProductListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_cart, parent, false);
        return new PaymentProductListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentProductListViewHolder holder, final int position) {

        // The preference value 1 shows the reseller section and 0 hides it. The isReseller flag
        // below sets its visibility again, so the flag decides the final state.
        int resellerStatus = PreferenceManager.getInstance(mContext).isReseller();
        if (resellerStatus == 0) {
            holder.rl_reseller_order.setVisibility(View.GONE);
        } else if (resellerStatus == 1) {
            holder.rl_reseller_order.setVisibility(View.VISIBLE);
        }
        Product product = productList.get(position);
        holder.data = product;
        try {
            // addonsList is one list shared by every row. It is cleared before each fill, so it
            // holds only the row being bound. Any failure while reading addons is ignored, so the
            // rest of the row still binds.
            if (product.getAddons() != null && product.getAddons().size() > 0) {
                addonsList.clear();
                for (int i = 0; i < product.getAddons().size(); i++) {
                    addonsList.add(product.getAddons().get(i).product_name);
                }
                if (addonsList != null && addonsList.size() > 0) {
                    holder.rl_addon.setVisibility(View.VISIBLE);
                    // List.toString gives "[a, b]". Stripping the brackets shows "a, b".
                    holder.txt_addon_value.setText(addonsList.toString().replace("[", "").replace("]", ""));
                } else {
                    holder.rl_addon.setVisibility(View.GONE);
                }
            } else {
                holder.rl_addon.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        holder.mTextViewItemTitle.setText(product.productName);
        // The row price is the discounted price when it is above zero, and the regular price
        // otherwise.
        if (product.discountedPrice > 0) {
            holder.mTextItemPrice.setText(StringUtil.formatRsString(String.valueOf(product.discountedPrice)));
        } else {
            holder.mTextItemPrice.setText(StringUtil.formatRsString(String.valueOf(product.regularPrice)));
        }

        // isServiceable is parsed from its string form. Non-numeric values throw. A value of 0
        // shows the error strip with the product name, while null or 1 hides it. Any other number
        // leaves the strip as it was.
        if (product.isServiceable != null && Integer.parseInt(product.isServiceable.toString()) == 0) {
            holder.li_proudct_error_msg.setVisibility(View.VISIBLE);
            holder.txt_proudct_name.setText(product.productName);
        } else if (product.isServiceable == null || Integer.parseInt(product.isServiceable.toString()) == 1) {
            holder.li_proudct_error_msg.setVisibility(View.GONE);
        }

        // Out-of-stock rows hide the quantity box and fade the title and price to 25% opacity.
        if (product.isInStock == 1) {
            holder.mTextViewItemTitle.setAlpha(1.0f);
            holder.mTextItemPrice.setAlpha(1.0f);
            holder.mRelativeLayoutQty.setVisibility(View.VISIBLE);
            holder.mRelativeLayoutOutOfStock.setVisibility(View.GONE);
        } else {
            holder.mTextViewItemTitle.setAlpha(0.25f);
            holder.mTextItemPrice.setAlpha(0.25f);
            holder.mRelativeLayoutQty.setVisibility(View.GONE);
            holder.mRelativeLayoutOutOfStock.setVisibility(View.VISIBLE);
        }

        holder.mTextViewQtyValue.setText(String.valueOf(product.qty));
        ImageViewAware imageViewAware = new ImageViewAware(holder.mImageViewCartItem, false);
        ImageLoader imageLoader = MelrovexApplication.getImageLoader();
        if (!TextUtils.isEmpty(product.imgUrl)) {

            // A URL containing "http" is used as given. Anything else is treated as a path and
            // resolved to the SMALL image size.
            if (product.imgUrl.contains("http") || (product.imgUrl.contains("https"))) {
                imageLoader.displayImage(product.imgUrl, imageViewAware);
            } else {
                imageLoader.displayImage(URLConstants.getImageUrl(product.imgUrl, URLConstants.ImageType.SMALL), imageViewAware);
            }

        }
        if (product.variants != null) {
            try {
                // Only the first variant key is shown. Gson's LinkedHashMap keeps the JSON key
                // order. Example: {"SIZE":["M","L"]} shows "Size -" and "M, L".
                JSONObject jsonObject = new JSONObject(product.variants.toString());
                if (jsonObject.toString().length() > 0) {
                    if (jsonObject.keys().hasNext()) {
                        holder.mRelativeLayout.setVisibility(View.VISIBLE);
                        Type type = new TypeToken<LinkedHashMap>() {
                        }.getType();
                        Gson gson = new Gson();
                        LinkedHashMap variantsMap = gson.fromJson(jsonObject.toString(), type);
                        String variantName = variantsMap.keySet().iterator().next().toString();
                        String variantValue = variantsMap.get(variantName).toString().replace("[", "").replace("]", "");
                        // The non-empty check on variantName also protects the substring(0, 1)
                        // call below, which would throw on an empty name.
                        if (variantName != null && variantName.length() > 0 && variantValue != null && variantValue.length() > 0) {
                            holder.mTextViewSize.setVisibility(View.VISIBLE);
                            holder.mTextViewSizeValue.setVisibility(View.VISIBLE);
                            variantName = variantName.substring(0, 1).toUpperCase() + variantName.substring(1).toLowerCase();
                            holder.mTextViewSize.setText(variantName + " -");
                            holder.mTextViewSizeValue.setText(variantValue);
                        } else {
                            holder.mTextViewSize.setVisibility(View.GONE);
                            holder.mTextViewSizeValue.setVisibility(View.GONE);
                        }

                    } else {
                        holder.mRelativeLayout.setVisibility(View.GONE);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            holder.mRelativeLayout.setVisibility(View.GONE);
        }
        // Checkout rows are read-only: the quantity and remove controls are hidden and the image
        // and title do not respond to taps.
        holder.mImageViewMinus.setVisibility(View.GONE);
        holder.mImageViewPlus.setVisibility(View.GONE);
        holder.mImageViewClose.setVisibility(View.GONE);

        holder.mImageViewCartItem.setClickable(false);
        holder.mTextViewItemTitle.setClickable(false);

        // The text watcher is attached on every bind, so the same field can collect more than one
        // watcher over time. The keyboard listener is added once per holder.
        if (isReseller) {
            holder.rl_reseller_order.setVisibility(View.VISIBLE);
            holder.mUser_resellingData.setTag(position);
            // foucs starts at 0 on each bind. Only the keyboard listener raises it to 1.
            foucs = 0;
            holder.mUser_resellingData.setTag(position);
            holder.mUser_resellingData.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The position comes from the view's tag, which is reset on every bind. A
                    // recycled row therefore reports its latest position, not the one captured
                    // when the listener was created.
                    final int pos = Integer.parseInt(String.valueOf(v.getTag()));
                    Product cart = productList.get(pos);
                    // A margin is reported only when focus leaves the field while foucs is 1,
                    // which the keyboard listener sets. Focus changes with no keyboard shown
                    // report nothing.
                    if (!hasFocus && foucs == 1) {
                        float previousMargin = current_margin;
                        // The margin label is parsed after stripping the rupee sign and commas,
                        // e.g. "₹1,250" gives 1250. Any other non-numeric text throws
                        // NumberFormatException. With current_margin 100 and label "₹50", the
                        // report is "150.0". A label of 0 or less subtracts this product's
                        // getMargin() instead.
                        float currentText = Float.parseFloat(holder.txt_reseller_margin.getText().toString().replace("\u20b9", "").replace(",", ""));
                        if (currentText <= 0) {
                            previousMargin = previousMargin - cart.getMargin();
                        } else if (currentText > 0) {
                            previousMargin = previousMargin + currentText;
                        }
                        listenerMargin.totalMargin(String.valueOf(previousMargin));
                    }
                }
            });
            if (holder.mGlobalLayoutListener == null) {
            holder.mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            final Rect r = new Rect();
                            holder.mUser_resellingData.getWindowVisibleDisplayFrame(r);
                            final int screenHeight = holder.mUser_resellingData.getRootView().getHeight();

                            // Example: a root view 2000 px high with a visible frame bottom of
                            // 1400 gives keypadHeight 600, above the 300 px threshold.
                            int keypadHeight = screenHeight - r.bottom;
                            // keyboard counts as shown when it covers more than 15% of the root view
                            if (keypadHeight > screenHeight * 0.15) {
                                if (!isKeyboardShowing) {
                                    isKeyboardShowing = true;
                                    foucs = 1;
                                }
                            } else {
                                if (isKeyboardShowing) {
                                    isKeyboardShowing = false;

                                    // Order matters here. clearFocus fires the focus listener
                                    // while foucs is still 1, so the margin gets reported; foucs
                                    // is reset to 0 only afterwards.
                                    holder.mUser_resellingData.clearFocus();
                                    holder.mUser_resellingData.requestFocus();
                                    holder.mUser_resellingData.requestLayout();
                                    foucs = 0;
                                }
                            }

                        }
                    };
            holder.mUser_resellingData.getViewTreeObserver().addOnGlobalLayoutListener(holder.mGlobalLayoutListener);
            }
            holder.mUser_resellingData.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    String textenterVal = s.toString();
                    float previousMargin = total_margin;
                    if (textenterVal.length() > 0) {
                        double resellingMargin = Double.parseDouble(holder.txt_reseller_margin.getText().toString().replace("\u20b9", "").replace(",", ""));
                        double current_txt_rate_t = 0;
                        double enteredMargin = Double.parseDouble(textenterVal);
                        if (productList.get(holder.getAdapterPosition()).discountedPrice > 0) {
                            if (current_txt_rate_t >= enteredMargin) {
                                resellingMargin = current_txt_rate_t - enteredMargin;
                            } else if (enteredMargin >= current_txt_rate_t) {
                                resellingMargin = enteredMargin - current_txt_rate_t;
                            }
                            holder.txt_reseller_margin.setText(StringUtil.formatRsString(String.valueOf(resellingMargin)));
                        }

                    } else {
                        double resellingMargin = Double.parseDouble(holder.txt_reseller_margin.getText().toString().replace("\u20b9", "").replace(",", ""));
                        if (productList.get(holder.getAdapterPosition()).discountedPrice > 0) {
                            double current_txt_rate_t = 0;
                            holder.txt_rate.setText(StringUtil.formatRsString(String.valueOf(productList.get(holder.getAdapterPosition()).discountedPrice)));
                            current_txt_rate_t = productList.get(holder.getAdapterPosition()).discountedPrice;
                            resellingMargin -= current_txt_rate_t;
                        } else {

                            holder.txt_rate.setText(StringUtil.formatRsString(String.valueOf(productList.get(holder.getAdapterPosition()).regularPrice)));
                            double reset_txt_rate = productList.get(holder.getAdapterPosition()).regularPrice;
                            resellingMargin -= reset_txt_rate;
                        }
                        holder.txt_reseller_margin.setText(StringUtil.formatRsString("0"));
                    }


                    // This pass decides the margin label that is finally shown. For a discounted
                    // row it is the distance between the entry and the discounted price, e.g.
                    // price 500 and entry 650 give ₹150, and entry 400 gives ₹100.
                    if (textenterVal.length() > 0) {
                        double resellingMargin = Double.parseDouble(holder.txt_reseller_margin.getText().toString().replace("\u20b9", "").replace(",", ""));
                        double current_txt_rate_t = 0;
                        // The field must parse as a number. Text such as "." or "-" alone throws
                        // NumberFormatException.
                        double enteredMargin = Double.parseDouble(textenterVal);
                        if (productList.get(holder.getAdapterPosition()) != null && productList.get(holder.getAdapterPosition()).discountedPrice > 0) {
                            double discountedPrice = productList.get(holder.getAdapterPosition()).discountedPrice;
                            current_txt_rate_t = discountedPrice;
                            if (current_txt_rate_t >= enteredMargin) {
                                resellingMargin = current_txt_rate_t - enteredMargin;
                            } else if (enteredMargin >= current_txt_rate_t) {
                                resellingMargin = enteredMargin - current_txt_rate_t;
                            }
                            holder.txt_reseller_margin.setText(StringUtil.formatRsString(String.valueOf(resellingMargin)));
                        } else {
                            double regularPrice = productList.get(holder.getAdapterPosition()).regularPrice;
                            current_txt_rate_t = regularPrice;
                            if (regularPrice >= enteredMargin) {
                                resellingMargin = (regularPrice - enteredMargin);
                            } else if (enteredMargin >= regularPrice) {
                                resellingMargin = enteredMargin - regularPrice;
                            }
                            holder.txt_reseller_margin.setText(StringUtil.formatRsString(String.valueOf(resellingMargin)));
                        }
                    } else {
                        double resellingMargin = Double.parseDouble(holder.txt_reseller_margin.getText().toString().replace("\u20b9", "").replace(",", ""));
                        // total_margin is reduced by current_margin only while it is positive.
                        if (total_margin > 0) {
                            total_margin = total_margin - current_margin;
                        }
                        holder.txt_reseller_margin.setText(StringUtil.formatRsString(String.valueOf("0")));
                    }

                }
            });
        } else {
            holder.rl_reseller_order.setVisibility(View.GONE);
        }
        // No hides the margin section and marks No as selected. Yes does the opposite.
        holder.mlinNo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mlinMargin_part.setVisibility(View.GONE);

                holder.mlinNo_btn.setBackground(view.getContext().getResources().getDrawable(R.drawable.reselling_btn_bg));
                holder.txt_no.setTextColor(Color.parseColor("#cb1540"));

                holder.mlinYes_btn.setBackground(view.getContext().getResources().getDrawable(R.drawable.reselling_btn_bg_second));
                holder.txt_yes.setTextColor(Color.parseColor("#6A6869"));

            }
        });
        holder.mlinYes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mlinMargin_part.setVisibility(View.VISIBLE);

                holder.mlinNo_btn.setBackground(view.getContext().getResources().getDrawable(R.drawable.reselling_btn_bg_second));
                holder.txt_no.setTextColor(Color.parseColor("#6A6869"));

                holder.mlinYes_btn.setBackground(view.getContext().getResources().getDrawable(R.drawable.reselling_btn_bg));
                holder.txt_yes.setTextColor(Color.parseColor("#cb1540"));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null or empty.
        if (productList != null && productList.size() > 0) {
            return productList.size();
        }
        return 0;
    }

    /**
     * The previous list is kept by reference, so clear() empties the list the caller passed last
     * time. Passing that same instance again keeps its contents.
     */
    public void addCartProductList(List<Product> productList) {
        if (this.productList != productList) {
            this.productList.clear();
        }
        this.productList = productList;
        notifyDataSetChanged();
    }

    /**
     * Sets the base that focus-loss reports add to or subtract from, then rebinds every row.
     */
    public void currentMargin(float currentMargin) {
        this.current_margin = currentMargin;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the reseller section and its listeners follow the new flag.
     */
    public void isReseller(boolean isReseller) {
        this.isReseller = isReseller;
        notifyDataSetChanged();
    }

    /**
     * Holder for one checkout row. Cart views are bound by ButterKnife, and the reseller views are
     * looked up by id.
     */
    public class PaymentProductListViewHolder extends RecyclerView.ViewHolder {
        CheckoutInteractions interactions;

        public TextView txt_rate;
        public TextView txt_reseller_margin;
        public TextView txt_margin;
        public AppCompatEditText mUser_resellingData;
        public TextView txt_yes;
        public TextView txt_no;
        public LinearLayout rl_reseller_order, mlinMargin_part, mlinYes_btn, mlinNo_btn;

        private boolean isReadOnly;
        private Context context;
        private Product data;
        ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;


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

        @BindView(R.id.rl_addon)
        RelativeLayout rl_addon;

        @BindView(R.id.txt_addon_value)
        ProximaNovaTextViewRegular txt_addon_value;


        public PaymentProductListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each new holder replaces the adapter-wide addonsList, so all rows use the most
            // recently created list.
            addonsList = new ArrayList<>();
            // Must run before the listeners below, since the bound image and text views are null
            // until then.
            ButterKnife.bind(PaymentProductListViewHolder.this, itemView);
            this.interactions = PaymentProductListAdapterOld.this.interactions;
            this.context = itemView.getContext();

            txt_rate = itemView.findViewById(R.id.txt_rate);
            txt_reseller_margin = itemView.findViewById(R.id.txt_reseller_margin);
            txt_margin = (itemView.findViewById(R.id.txt_margin));
            mUser_resellingData = (AppCompatEditText) itemView.findViewById(R.id.mUser_resellingData);
            txt_no = itemView.findViewById(R.id.txt_no);
            txt_yes = itemView.findViewById(R.id.txt_yes);
            rl_reseller_order = itemView.findViewById(R.id.rl_reseller_order);
            mlinMargin_part = itemView.findViewById(R.id.mlinMargin_part);

            mlinNo_btn = itemView.findViewById(R.id.mlinNo_btn);
            mlinYes_btn = itemView.findViewById(R.id.mlinYes_btn);


            mImageViewMinus.setOnClickListener(view -> interactions.onProductMinusClick(data));

            mImageViewPlus.setOnClickListener(view -> interactions.onProductPlusClick(data));

            mImageViewClose.setOnClickListener(view -> interactions.onCloseClicked(data));
            // Opens product detail with product_id wrapped in a Bundle under the extra key
            // "bundle".
            mImageViewCartItem.setOnClickListener(view -> {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", data.productId);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            });
            mTextViewItemTitle.setOnClickListener(view -> {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", data.productId);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            });
        }
    }
}
