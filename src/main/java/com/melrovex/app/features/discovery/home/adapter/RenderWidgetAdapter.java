package com.melrovex.app.features.discovery.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.StringUtil;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.home.events.ProductEvent;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.BackgroundAddButtonShape;
import com.melrovex.app.helper.customViews.BackgroundOfferShape;
import com.melrovex.app.helper.customViews.BackgroundqtyReltativeShape;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.event.UpdateQtyProduct;
import com.melrovex.app.utils.networking.URLConstants;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grid card for each CategoryProducts item, showing price, veg marker and a cart stepper. Quantity
 * changes go to lQtyProduct, while a first add is posted as a ProductEvent on the default
 * EventBus.
 */
public class RenderWidgetAdapter extends RecyclerView.Adapter<RenderWidgetAdapter.RenderWidgetViewHolder> {
    public List<CategoryProducts> mCategoryProductsList;
    private Context mContext;
    private BackgroundOfferShape shape;
    private BackgroundAddButtonShape shapes;
    private BackgroundqtyReltativeShape shapeQty;
    UpdateQtyProduct lQtyProduct;
    List<Product> lists;
    public Gson gson;
    boolean isCarT=false;

    private int defalutRadner=1;

    public void defaultRedner(int defalutRadner) {
        this.defalutRadner=defalutRadner;
    }


    /**
     * mContext supplies colours and preferences, and the checkout button casts it to Activity, so
     * it must be an Activity.
     */
    public RenderWidgetAdapter(Context mContext, List<CategoryProducts> mCategoryProductsList, UpdateQtyProduct lQtyProduct) {
        this.mContext = mContext;
        shape = new BackgroundOfferShape();
        shapes = new BackgroundAddButtonShape();
        shapeQty = new BackgroundqtyReltativeShape();

        this.mCategoryProductsList = mCategoryProductsList;
        this.lQtyProduct = lQtyProduct;
        lists = new ArrayList<>();
        gson = new Gson();

    }

    @NonNull
    @Override
    public RenderWidgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.render_widget_grid_list_item,parent,false);
        return new RenderWidgetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RenderWidgetViewHolder holder, int position) {
        if (!TextUtils.isEmpty(mCategoryProductsList.get(position).vegTag)){
        }else {

        }

        float[] radius = {30,30,30,30,30,30,30,30};
        float[] radius1 = {15,15,15,15,15,15,15,15};
        // The stored default colour must be a string Color.parseColor accepts, such as "#RRGGBB".
        // Otherwise parseColor throws IllegalArgumentException and every bind fails.
        holder.btn_add_cart.setTextColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        holder.mImageViewMinus.setTextColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
       holder.mTextViewQtyValue.setTextColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        holder.mImageViewPlus.setTextColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));

        shape.drawView(holder.deliveryTimeLay, radius, Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        shape.drawView(holder.txt_offer, radius, Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        shapes.drawView(holder.btn_add_cart,radius1, Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        shapeQty.drawView(holder.mRelativeLayoutQty,radius1, Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));

        holder.txt_time.setText(mCategoryProductsList.get(position).deliveryTimeInShortText);
        holder.txt_product_name.setText(mCategoryProductsList.get(position).productName);

        // The description is read as groupAttributes.G4["Product Description"]. "....." is shown
        // when attributes are null or carry no G4.
        if(mCategoryProductsList.get(position).groupAttributes != null) {
            String jsonString = gson.toJson(mCategoryProductsList.get(position).groupAttributes);
            JSONObject jsonObject= null;
            try {
                jsonObject = new JSONObject(jsonString);
                // This matches "G4" anywhere in the serialized text, not only as a key.
                // getJSONObject and getString then throw JSONException if G4 is not an object or
                // lacks the key, and the description then falls back to ".....".
                if (jsonObject.toString().contains("G4")) {
                    JSONObject jsonObjectG4=  jsonObject.getJSONObject("G4");
                    String group_data=jsonObjectG4.getString("Product Description");
                    holder.txt_des_level.setText(group_data);
                } else {
                    holder.txt_des_level.setText(".....");
                }
            } catch (JSONException e) {
                holder.txt_des_level.setText(".....");
            }
        }else {
            holder.txt_des_level.setText(".....");
        }
        // A non-empty tag shows the marker: "yes" tints it green and "no" tints it red, both
        // ignoring case. Any other value shows the marker with no tint set by this bind. Tinting
        // needs API 21 or later.
        if (!TextUtils.isEmpty(mCategoryProductsList.get(position).vegTag)){
            holder.img_veg.setVisibility(View.VISIBLE);
        if (mCategoryProductsList.get(position).vegTag.equalsIgnoreCase("yes")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.img_veg.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.green)));
            }
        }else {
            if (mCategoryProductsList.get(position).vegTag.equalsIgnoreCase("no")){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.img_veg.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.red)));
                }
            }
        }
        } else {
            holder.img_veg.setVisibility(View.INVISIBLE);
        }
        String URL_IMAGE = URLConstants.getImageUrl(mCategoryProductsList.get(position).imgUrl, URLConstants.ImageType.SMALL);

        Picasso.get().load(URL_IMAGE).into(holder.img_pr);

        // Struck-through regular price and percentage appear only when a discount exists and
        // regular > discounted. INVISIBLE keeps their space, while GONE in the no-discount branch
        // removes it.
        if (mCategoryProductsList.get(position).discountPercentage != 0) {
            if (mCategoryProductsList.get(position).regularPrice > mCategoryProductsList.get(position).discountedPrice) {
                holder.pr_pirce.setVisibility(View.VISIBLE);
                holder.net_price.setVisibility(View.VISIBLE);
                holder.txt_offer.setVisibility(View.VISIBLE);
                StringUtil.setStrikeTextViewWithString(holder.net_price, Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext))+" "+String.valueOf(mCategoryProductsList.get(position).regularPrice));
                holder.pr_pirce.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext))+" "+mCategoryProductsList.get(position).discountedPrice);
                // The percentage is truncated by the int cast, so 19.9 shows as "19".
                holder.txt_offer.setText(mContext.getString(R.string.percentageoff, "" + (int) (mCategoryProductsList.get(position).discountPercentage)));
            } else {
                holder.pr_pirce.setVisibility(View.VISIBLE);
                holder.net_price.setVisibility(View.INVISIBLE);
                holder.txt_offer.setVisibility(View.INVISIBLE);
                holder.pr_pirce.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext))+" "+String.valueOf(mCategoryProductsList.get(position).regularPrice));
            }
        } else {
            holder.pr_pirce.setVisibility(View.VISIBLE);
            holder.net_price.setVisibility(View.GONE);
            holder.txt_offer.setVisibility(View.GONE);
            holder.pr_pirce.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext))+" "+String.valueOf(mCategoryProductsList.get(position).regularPrice));
        }
        if (PreferenceManager.getInstance(mContext).addtocartHomepageCarousel() != null && PreferenceManager.getInstance(mContext).addtocartHomepageCarousel().length() > 0) {
            holder.btn_add_cart.setVisibility(View.VISIBLE);
        } else {
            holder.btn_add_cart.setVisibility(View.VISIBLE);
        }


        // Each cart item checked before a match resets the card to the add button. A match shows
        // its qty in the stepper instead.
        holder.mRelativeLayoutQty.setVisibility(View.GONE);
        for (Product product : CartManager.getInstance().getCartProduct(mContext)) {
            if (product.productId.equalsIgnoreCase(mCategoryProductsList.get(position).productId)){
                Log.d("btn_add_cart==>","True");
                lists.add(product);
                Log.d("ind=",lists.toString());
                holder.mTextViewQtyValue.setText(String.valueOf(product.qty));
                holder.mRelativeLayoutQty.setVisibility(View.VISIBLE);
                holder.btn_add_cart.setVisibility(View.GONE);
                // Stop at the match so later cart items don't reset the quantity view
                break;
            }
            else{
                holder.mRelativeLayoutQty.setVisibility(View.GONE);
                holder.btn_add_cart.setVisibility(View.VISIBLE);
            }
        }
        // The bound position is stored as a tag and read back on click to look up the item.
        holder.mImageViewMinus.setTag(position);
        holder.mImageViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posi = Integer.parseInt(v.getTag().toString());
                CategoryProducts categoryProducts = mCategoryProductsList.get(posi);
                Product product = new Product();
                product.productId = categoryProducts.productId;
                product.discountedPrice = categoryProducts.discountedPrice;
                product.discountPercentage = categoryProducts.discountPercentage;
                product.imgUrl = categoryProducts.imgUrl;

                // Short-circuit order means parseInt only runs on non-empty text. Text that is not
                // a number still throws NumberFormatException.
                if (!TextUtils.isEmpty(holder.mTextViewQtyValue.getText().toString())
                        && (Integer.parseInt(holder.mTextViewQtyValue.getText().toString())) > 1) {
                        double price;
                        // Above 1 the stepper decrements and the price label becomes unit price ×
                        // new qty. For example, discounted 400 going from 3 to 2 shows "800.0",
                        // since price is a double.
                        int qty = Integer.parseInt(holder.mTextViewQtyValue.getText().toString()) - 1;
                        product.qty=qty;
                        lQtyProduct.updateItem(product);
                        holder.mTextViewQtyValue.setText(String.valueOf(qty));
                        if (mCategoryProductsList.get(posi).discountPercentage != 0) {
                            if (mCategoryProductsList.get(posi).regularPrice > mCategoryProductsList.get(posi).discountedPrice) {
                                price = mCategoryProductsList.get(holder.getAdapterPosition()).discountedPrice * qty;
                                holder.pr_pirce.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext))+" "+String.valueOf(price));
                            } else {
                                price = mCategoryProductsList.get(holder.getAdapterPosition()).regularPrice * qty;
                                holder.pr_pirce.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext))+" "+String.valueOf(price));
                            }
                        } else {
                            price = mCategoryProductsList.get(holder.getAdapterPosition()).regularPrice * qty;
                            holder.pr_pirce.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext))+" "+String.valueOf(price));
                        }
                    } else {
                        // At 1, or with empty text, the item is sent with qty 0 and the card
                        // returns to the add button.
                        product.qty=0;
                        lQtyProduct.updateItem(product);
                        holder.mRelativeLayoutQty.setVisibility(View.GONE);
                        holder.btn_add_cart.setVisibility(View.VISIBLE);
                    }
            }
        });
        holder.mImageViewPlus.setTag(position);
        holder.mImageViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posi = Integer.parseInt(v.getTag().toString());
                CategoryProducts categoryProducts = mCategoryProductsList.get(posi);
                if (!TextUtils.isEmpty(holder.mTextViewQtyValue.getText().toString()))
                {
                    Product mProduct = new Product();
                    mProduct.productId = categoryProducts.productId;
                    mProduct.discountedPrice = categoryProducts.discountedPrice;
                    mProduct.discountPercentage = categoryProducts.discountPercentage;
                    mProduct.imgUrl = categoryProducts.imgUrl;

                    // Each tap sends the new total, not a delta. For example, text "2" sends qty
                    // 3.
                    int updateCount = Integer.parseInt(holder.mTextViewQtyValue.getText().toString()) + 1;
                    holder.mTextViewQtyValue.setText(String.valueOf(updateCount));
                       mProduct.qty = updateCount;
                        lQtyProduct.updateItem(mProduct);

                }else {

                    // With empty text the first tap starts the quantity at 1.
                    Product product = new Product();
                    product.productId = categoryProducts.productId;
                    product.discountedPrice = categoryProducts.discountedPrice;
                    product.discountPercentage = categoryProducts.discountPercentage;
                    product.imgUrl = categoryProducts.imgUrl;
                    product.qty = 1;
                    lQtyProduct.updateItem(product);
                    holder.mTextViewQtyValue.setText(String.valueOf(1));
                }
            }
        });

        holder.btn_add_cart.setTag(position);
        holder.btn_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posi = Integer.parseInt(String.valueOf(v.getTag()));
                CategoryProducts categoryProducts = mCategoryProductsList.get(posi);
                // The label decides the action: matching R.string.txt_add adds the item, and any
                // other label opens checkout.
                if (holder.btn_add_cart.getText().toString().equalsIgnoreCase(v.getContext().getResources().getString(R.string.txt_add))) {
                    holder.mRelativeLayoutQty.setVisibility(View.VISIBLE);
                    holder.btn_add_cart.setVisibility(View.GONE);
                    ProductCore productCore = new ProductCore();
                    productCore.discountedPrice = mCategoryProductsList.get(posi).discountedPrice;
                    productCore.discountPercentage = mCategoryProductsList.get(posi).discountPercentage;
                    productCore.productId = mCategoryProductsList.get(posi).productId;
                    productCore.imgUrl = mCategoryProductsList.get(posi).imgUrl;
                    productCore.productName = mCategoryProductsList.get(posi).productName;
                    // isInStock arrives as a string. Empty becomes 0, and non-numeric text throws
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(mCategoryProductsList.get(posi).isInStock)) {
                        productCore.isInStock = Integer.parseInt(mCategoryProductsList.get(posi).isInStock);
                    } else {
                        productCore.isInStock = 0;
                    }
                    productCore.regularPrice = mCategoryProductsList.get(posi).regularPrice;
                    productCore.tags = mCategoryProductsList.get(posi).tags;
                    // A null timeOfView becomes 0 so the primitive field can take it.
                    if (mCategoryProductsList.get(posi).timeOfView != null) {
                        productCore.timeOfView = mCategoryProductsList.get(posi).timeOfView;
                    } else {
                        productCore.timeOfView = 0L;
                    }
                    productCore.vendorDetails = mCategoryProductsList.get(posi).vendorDetails;
                    ProductEvent productEvent = new ProductEvent(productCore);
                    // The add is announced through EventBus. The stepper shows 1 without calling
                    // lQtyProduct.
                    EventBus.getDefault().post(productEvent);
                    Product product = new Product();
                    product.productId = categoryProducts.productId;
                    product.discountedPrice = categoryProducts.discountedPrice;
                    product.discountPercentage = categoryProducts.discountPercentage;
                    product.imgUrl = categoryProducts.imgUrl;
                    product.qty = 1;
                    holder.mTextViewQtyValue.setText(String.valueOf(1));
                }
                else {
                    // Opens checkout for this product, passing its id as "product_id".
                    Intent intentCheckout = new Intent(mContext, CheckoutActivity.class);
                    intentCheckout.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intentCheckout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intentCheckout.putExtra("product_id", mCategoryProductsList.get(posi).productId);
                    ((Activity)mContext).startActivity(intentCheckout);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list binds nothing.
        return mCategoryProductsList.size();
    }
    public class RenderWidgetViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout deliveryTimeLay;
        private ImageView img_veg;
        private RelativeLayout mRelativeLayoutQty;
        private ProximaNovaTextViewRegular txt_rating_bar, txt_rating_count, txt_offer, txt_time, txt_product_name;
        private ProximaNovaTextViewBold txt_des_level , mImageViewMinus, mTextViewQtyValue, mImageViewPlus, net_price, pr_pirce, txt_brand_level;
        private ImageView img_pr;
        private AppCompatButton btn_add_cart;


        public RenderWidgetViewHolder(@NonNull View itemView) {
            super(itemView);

            deliveryTimeLay=itemView.findViewById(R.id.deliveryTimeLay);
            img_veg=itemView.findViewById(R.id.img_veg);
            mRelativeLayoutQty=itemView.findViewById(R.id.mRelativeLayoutQty);
            txt_offer=itemView.findViewById(R.id.txt_offer);
            txt_product_name=itemView.findViewById(R.id.txt_product_name);
            txt_des_level=itemView.findViewById(R.id.txt_des_level);
            pr_pirce=itemView.findViewById(R.id.pr_pirce);
            mTextViewQtyValue=itemView.findViewById(R.id.mTextViewQtyValue);
            net_price=itemView.findViewById(R.id.net_price);
            img_pr=itemView.findViewById(R.id.img_pr);
            btn_add_cart=itemView.findViewById(R.id.btn_add_cart);
            txt_brand_level=itemView.findViewById(R.id.txt_brand_level);
            mImageViewMinus=itemView.findViewById(R.id.mImageViewMinus);
            mImageViewPlus=itemView.findViewById(R.id.mImageViewPlus);
            txt_time=itemView.findViewById(R.id.txt_time);

        }
    }
}
