package com.melrovex.app.helper.customization;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.productDetail.adapter.GroupChildToppingAdapter;
import com.melrovex.app.features.discovery.productDetail.listeners.GroupAddRemoveListener;
import com.melrovex.app.features.discovery.productDetail.listeners.GroupAttachToCart;
import com.melrovex.app.features.discovery.productDetail.listeners.GroupChildToppingListener;
import com.melrovex.app.features.discovery.productDetail.model.ProductResponse;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.OrderSummary;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegularHtml;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * It is used to show {@code Product} custom groups in bottom sheet UI.
 */
@SuppressLint("ValidFragment")
public class CustomizationGroupBottomSheet extends BottomSheetDialogFragment implements GroupChildToppingListener, GroupAddRemoveListener, View.OnClickListener {
    @BindView(R.id.productImage)
    ImageView productImage;
    @BindView(R.id.img_veg)
    ImageView img_veg;
    @BindView(R.id.itemName)
    ProximaNovaTextViewRegular itemName;
    @BindView(R.id.productPrice)
    ProximaNovaTextViewRegular productPrice;
    @BindView(R.id.mButtonAddToCart)
    MelrovexButton mButtonAddToCart;
    @BindView(R.id.mButtonCustomItem)
    ProximaNovaTextViewRegularHtml mButtonCustomItem;
    @BindView(R.id.toppingLayout)
    LinearLayout toppingLayout;
    private Unbinder unbinder;
    /**
     * Maps a group id, the part of group_name before ":", to its chosen value; cleared on each
     * choice that opens child groups.
     */
    private HashMap<String, String> hashMap;
    private Gson mGson;
    /*
     Counts the group sections shown
     */
    private int selectedSection = 0;
    private View selectedView;
    /*
     Holds the values for total temp amount
     */
    private Double totalAmount = 0.0;
    private Double productPriceValue = 0.0;
    private GroupAttachToCart groupAttachToCart;
    /**
     * Static; onCreateView clears it along with temp_count, and getBulkuploadData sends its whole
     * content as "addons".
     */
    public static JSONArray addons_array = new JSONArray();
    /*
     Holds the values for calculation on product price
     */
    private double temp_amount = 0.0;

    private String first_id;
    private boolean isAdd = false;
    private GroupChildToppingAdapter adapter;
    private Context mContext;
    /**
     * Number of chosen items shown before " | " on the button; add to cart is refused while it is
     * 0.
     */
    public static int temp_count = 0;
    /*
     Below variable are holdig the {@code Product} group values.
     */
    public static List<String> parent_id = new ArrayList<>();
    public static List<String> parent_id_se = new ArrayList<>();
    public static String custom_group_id;
    ProductDetailActivity pdpProductDetailActivity = new ProductDetailActivity();
    ProductResponse pdpParentPojo;
    CategoryProducts categoryProduct;

    /**
     * setPdpProduct must be called before the view is created, as loadView dereferences
     * pdpParentPojo; setCategoryProduct only changes the header.
     */
    @SuppressLint("ValidFragment")
    public CustomizationGroupBottomSheet(GroupAttachToCart groupAttachToCart) {
        this.groupAttachToCart = groupAttachToCart;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_group_pdp_ui_bootm_sheet, container, false);
        // mContext must be set before bgShape below, which reads the button colour through it.
        if (view.getContext() != null) {
            mContext = view.getContext();
        } else if (requireActivity() != null) {
            mContext = requireActivity();
        } else if (requireContext() != null) {
            mContext = requireContext();
        }

        unbinder = ButterKnife.bind(this, view);
        hashMap = new HashMap<>();
        mGson = new Gson();
        // Static, so it is reset here; a count left by an earlier sheet would otherwise pass the
        // add-to-cart check.
        temp_count = 0;
        addons_array = new JSONArray();
        setItemView();
        mButtonCustomItem.setBackground(bgShape(0));
        mButtonAddToCart.setBackground(bgShape(1));
        mButtonAddToCart.setOnClickListener(this);
        // get data
        loadView();
        return view;
    }

    /*
        Initializes the view for bottom sheet layout
     */
    private void setItemView() {
        String imageLink = "";
        String productName = "";
        // sets image for plp product items
        if (categoryProduct != null) {
            imageLink = categoryProduct.imgUrl;
            productName = categoryProduct.productName;
            productPriceValue = categoryProduct.discountedPrice;
            // sets image for pdp product items
        } else if (pdpParentPojo != null) {
            imageLink = pdpParentPojo.imgUrl;
            productName = pdpParentPojo.productName;
            productPriceValue = pdpParentPojo.regularPrice;
        }

        itemName.setText(productName);
        // A Double is concatenated as is, e.g. 499 prints as "499.0".
        productPrice.setText(getResources().getString(R.string.symbol_rupee) + " " + productPriceValue);

        /*
        Set product item price
         */
        totalAmount = productPriceValue;
        temp_amount = totalAmount;
        mButtonCustomItem.setText(temp_count + " | " + getResources().getString(R.string.symbol_rupee) + " " + productPriceValue);

        /*
        Load full image links directly
         */
        if ((imageLink != null && !TextUtils.isEmpty(imageLink) && imageLink.contains("https")) || (imageLink != null && !TextUtils.isEmpty(imageLink) && imageLink.contains("http"))) {
            Picasso.get().load(imageLink).into(productImage);
        } else {
            /*
            Resolve relative image paths to a large image URL
             */
            Picasso.get()
                    .load(URLConstants.getImageUrl(imageLink, URLConstants.ImageType.LARGE))
                    .into(productImage);
        }
    }

    public void setCategoryProduct(CategoryProducts categoryProducts) {
        this.categoryProduct = categoryProducts;
    }

    public void setPdpProduct(ProductResponse pdpProductDetailPojo) {
        this.pdpParentPojo = pdpProductDetailPojo;
    }

    @SuppressLint("ResourceAsColor")
    private GradientDrawable bgShape(int value) {
        GradientDrawable shape = new GradientDrawable();
        if (value == 0) {
            shape.setStroke(1, Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexAddtoCartColor()));
        } else {
            shape.setColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexAddtoCartColor()));
        }
        shape.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        return shape;
    }

    /**
     * Initializes the required layout for custom {@code Group} ,inflates the required UI layout and
     * set the data from {@code JSONObject} object.
     */
    private void loadView() {
        toppingLayout.removeAllViews();
        LayoutInflater inflater1 = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            String key = pdpParentPojo.attachGroups.attached_groups.get(0);
            // group_data goes through Gson to JSON text so org.json can look the group up by its
            // string key; a missing key throws.
            JSONObject data = new JSONObject(mGson.toJson(pdpParentPojo.attachGroups.group_data)).getJSONObject(key);
            final View itemView = inflater1.inflate(R.layout.custon_group_layout,
                    toppingLayout, false);
            ProximaNovaTextViewBold firstLevel = itemView.findViewById(R.id.txt_level_name);
            firstLevel.setText(data.getString("name"));
            RecyclerView childToppings = itemView.findViewById(R.id.recyclerView_child);
            adapter = new GroupChildToppingAdapter(data.getString("ondc_group_id"), data.getString("name"),
                    toppingLayout.getContext(), this, this);
            toppingLayout.setTag(key);
            first_id = key;
            // Tag is custom_group_id plus level 1, e.g. "12:1". optJSONArray gives null for a
            // missing "addons" array.
            adapter.add(data.optJSONArray("addons"), ""
                            + data.getInt("custom_group_id")
                            + ":" + 1,
                    data.getJSONObject("config"));
            selectedSection++;
            toppingLayout.setTag(key + ":" + selectedSection);
            childToppings.setAdapter(adapter);
            toppingLayout.addView(itemView);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Appends one section per group id after the existing ones, leaving adapter on the last
     * section's adapter. Returns unchanged when group data is missing.
     */
    private void View(JSONArray addons, int level, View clickedView) {
        LayoutInflater inflater1 = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(pdpParentPojo==null || pdpParentPojo.attachGroups==null || pdpParentPojo.attachGroups.group_data==null) {
            return;
        }
        try {
            for (int i = 0; i < addons.length(); i++) {
                // Entries are integer group ids looked up as string keys; e.g. [7, 9] adds
                // sections for "7" then "9".
                String key = String.valueOf(addons.getInt(i));
                JSONObject data = new JSONObject(mGson.toJson(pdpParentPojo.attachGroups.group_data)).getJSONObject(key);
                final View itemView = inflater1.inflate(R.layout.custon_group_layout,
                        toppingLayout, false);
                ProximaNovaTextViewBold firstLevel = itemView.findViewById(R.id.txt_level_name);
                firstLevel.setText(data.getString("name"));
                RecyclerView childToppings = itemView.findViewById(R.id.recyclerView_child);
                adapter = new GroupChildToppingAdapter(data.getString("ondc_group_id"), data.getString("name"),
                        toppingLayout.getContext(), this, this);
                // Sections added here carry the given level; onCreateChildTopping passes 0, while
                // loadView's first section uses 1.
                adapter.add(data.optJSONArray("addons") != null ? data.optJSONArray("addons") : new JSONArray(), ""
                                + data.getInt("custom_group_id")
                                + ":" + level,
                        data.getJSONObject("config"));
                childToppings.setAdapter(adapter);
                toppingLayout.addView(itemView);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Captures the selected {@code Group} and its child attributes
     * On child item select, shows its own child varaints.
     *
     * @param addons
     * @param group_name
     * @param itemValue
     * @param object
     */
    @Override
    public void onCreateChildTopping(JSONArray addons, String group_name, String itemValue, JSONObject object) {
        selectedSection = 1;
        // Drops earlier entries whose group_name contains this one, with their price and count,
        // so a group keeps its latest choice; matching is by substring, not equality.
        for (int i = 0; i < addons_array.length(); i++) {
            try {
                if (addons_array.getJSONObject(i).getString("group_name").contains(object.getString("group_name"))) {
                    Log.d("onCreateChildTopping==>", object.getString("group_name"));
                    totalAmount = totalAmount - Double.parseDouble(addons_array.getJSONObject(i).getString("price"));
                    temp_count = temp_count - 1;
                    addons_array.remove(i);
                    i--;
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        addons_array.put(object);
        // A choice without child groups adds to the total, e.g. count 1 and total 599.0 with "50"
        // become 2 and 649.0. itemValue must parse as a double.
        if (addons.length() == 0) {
            temp_count = temp_count + 1;
            totalAmount = totalAmount + Double.parseDouble(itemValue);
            mButtonCustomItem.setText(temp_count + " | " + getResources().getString(R.string.symbol_rupee) + totalAmount);
        } else {
            // The root section is taken before removeAllViews and re-added, so deeper sections go
            // while the first stays.
            View firstView = toppingLayout.getChildAt(0);
            toppingLayout.removeAllViews();
            toppingLayout.addView(firstView);
            hashMap.clear();
            hashMap.put(group_name.split(":")[0], itemValue);
            // The choices made in the deeper sections go with those sections.
            addons_array = new JSONArray();
            addons_array.put(object);
            View(addons, 0, selectedView);
            // Total restarts from base price plus this choice, e.g. 499.0 and "100" give 599.0
            // with count 1, dropping earlier child prices.
            totalAmount = Double.parseDouble(itemValue) + productPriceValue;
            temp_amount = totalAmount;
            temp_count = 1;
            mButtonCustomItem.setText(temp_count + " | " + getResources().getString(R.string.symbol_rupee) + totalAmount);

        }
    }

    private void remove(int count) {
        View view = toppingLayout.getChildAt(count);
        toppingLayout.removeView(view);
    }

    /**
     * Captures the selected {@code Group}
     *
     * @param price
     * @param count
     * @param level
     * @param object
     */
    @Override
    public void add(int price, int  count, int level, JSONObject object) {
        temp_count = count;
        totalAmount = totalAmount + price;
        mButtonCustomItem.setText(count + " | " + getResources().getString(R.string.symbol_rupee) + totalAmount);
        addons_array.put(object);
    }

    /**
     * Captures the removed {@code Group}
     *
     * @param price
     * @param count
     * @param object
     */
    @Override
    public void removed(int price, int count, JSONObject object) {
        for (int i = 0; i < addons_array.length(); i++) {
            try {
                if (addons_array.getJSONObject(i).getString("group_name").contains(object.getString("group_name"))
                        && addons_array.getJSONObject(i).getString("product_name").equals(object.getString("product_name"))) {
                    Log.d("onCreateChildTopping==>", object.getString("group_name"));
                    addons_array.remove(i);
                    i--;
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        temp_count = count;
        totalAmount = totalAmount - price;
        mButtonCustomItem.setText(count + " | " + getResources().getString(R.string.symbol_rupee) + totalAmount);

    }

    /*
        Button click listener
         */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mButtonAddToCart:
                Log.d("addons_array===>result", addons_array.toString());
                // A zero count only shows a toast; otherwise the detail product's id is posted, so
                // pdpParentPojo must be set.
                if (temp_count == 0) {
                    Toast.makeText(mContext, "Please select atleast 1 item in variants", Toast.LENGTH_SHORT).show();
                } else {
                    sendUnsyncedItems(mContext, pdpParentPojo.productId, PreferenceManager.getInstance(mContext).getCustomerId(), false);
                }
                break;
        }
    }

    /**
     * constructs the {@code JSONObject} object for custom {@code Group} information
     *
     * @param productId
     * @param customerId
     * @return
     * @throws JSONException
     */
    private JSONObject getBulkuploadData(String productId, String customerId) throws JSONException {
        JSONObject allItems = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject_parent = new JSONObject();
        jsonObject_parent.put("productId", productId);
        jsonObject_parent.put("qty", 1);
        jsonObject_parent.put("addons", addons_array);
        jsonArray.put(jsonObject_parent);
        allItems.put("customerId", customerId);
        // "flag" is sent only when the stored ONDC setting equals "1", ignoring case; null skips
        // it.
        if (PreferenceManager.getInstance(mContext).getOndcenabled() != null && PreferenceManager.getInstance(mContext).getOndcenabled().equalsIgnoreCase("1") && PreferenceManager.getInstance(mContext).getOndcenabled().length() > 0) {
            allItems.put("flag", "1");
        }
        allItems.put("products", jsonArray);
        Log.d("getBulkuploadData==>", allItems.toString());
        return allItems;
    }

    /**
     * On Success API call it will update the cart items.
     */
    public void handlingCartResponse(CartParentResponsePojo cartParentResponsePojo) {
        // Only s == 1 changes anything, and d must then be non-null; the unsynced queue is cleared
        // and cart products and coupon replaced.
        if (cartParentResponsePojo.s == 1) {
            CartManager.getInstance().clearUnsyncedQueue();
            ArrayList<Product> products = (ArrayList<Product>) cartParentResponsePojo.d.products;
            CartManager.getInstance().setCartProducts(products);
            CartManager.getInstance().setCoupon(cartParentResponsePojo.d.coupon);
            OrderSummary orderSummary = cartParentResponsePojo.d.orderSummary;
            int cartCount = 0;
            if (products == null || products.size() <= 0) {
                cartCount = 0;
            } else {
                cartCount = products.size();
            }

            PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductV2((ArrayList<Product>) cartParentResponsePojo.d.products);
            PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(cartCount);

        }
    }

    /**
     * Initlailzes the data and trigger request for cart listing data to update in cart table
     *
     * @param mContext
     * @param productId
     * @param customerId
     * @param isAdded
     */
    public void sendUnsyncedItems(final Context mContext, String productId, String customerId, final boolean isAdded) {
        String mUrl = URLConstants.getDorvanexResolvedUrl(URLConstants.ADD_CART_ITEM);

        // Not cancelable, so the user waits until a response or error closes it.
        final ProgressDialog progressDialog = new ProgressDialog(requireContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(requireActivity().getString(R.string.please_wait));
        progressDialog.show();

        try {
            JSONObject params;
            params = getBulkuploadData(productId, customerId);
            APIRequest.Builder builder = null;
            if (Connectivity.isConnected(mContext)) {
                if ("1".equalsIgnoreCase(PreferenceManager.getInstance(mContext).getOndcenabled())) {
                    builder = new APIRequest.Builder<>(mContext, Request.Method.POST, CartParentResponsePojo.class, mUrl, new Response.Listener<CartParentResponsePojo>() {
                        @Override
                        public void onResponse(CartParentResponsePojo response) {
                            // Dialog and sheet close on every response; cart state changes only
                            // when s == 1 and d is present.
                            progressDialog.dismiss();

                            /**Dismiss this bottom sheet**/
                            dismiss();
                            if (response.s == 1 && response.d != null) {

                                Log.d("onResponse===>", String.valueOf(response.d.orderSummary.subTotal));
                                handlingCartResponse(response);
                                CartManager.getInstance().clearUnsyncedQueue();
                                MelrovexApplication.getInstance().onAppInForeground();
                                EventBus.getDefault().post("10");
                                groupAttachToCart.onGroupAttachToCart();
                            }



                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            dismiss();


                            try {
                                // Shows the server's "m" from the error body; no body, non-JSON
                                // text or no "m" falls back to the generic message.
                                if (error.networkResponse != null && error.networkResponse.data != null) {
                                    JSONObject jsonObject = new JSONObject(new String(error.networkResponse.data));
                                    Toast.makeText(mContext, jsonObject.getString("m"), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, requireActivity().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(mContext, requireActivity().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                }
                if (builder != null) {
                    builder.setRequestBody(params.toString());
                    APIRequest apiRequest = builder.build();
                    apiRequest.setTag("sendUnsyncedItems");

                    VolleyUtil.getInstance(mContext).addToRequestQueue(apiRequest);
                } else {
                    progressDialog.dismiss();
                }
            } else {
                progressDialog.dismiss();
            }
        } catch (JSONException ignored) {
            progressDialog.dismiss();
        }
    }
}
