package com.melrovex.app.features.common.managers.customize;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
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
import com.melrovex.app.features.discovery.productDetail.model.attach_group.AttachGroupsData;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.OrderSummary;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet for choosing the add-ons of one product. The running price is shown in
 * mButtonCustomItem. The chosen add-ons collect in addons_array, which becomes the "addons" of the
 * add-to-cart request.
 */
public class CustomizeBottomSheetFragment extends BottomSheetDialogFragment implements GroupChildToppingListener, GroupAddRemoveListener, View.OnClickListener {

    @BindView(R.id.img_veg)
    ImageView img_veg;
    @BindView(R.id.closeIcon)
    ImageView closeIcon;
    @BindView(R.id.itemName)
    CustomViewTextView itemName;
    @BindView(R.id.toppingLayout)
    LinearLayout toppingLayout;

    @BindView(R.id.mButtonCustomItem)
    CustomViewTextView mButtonCustomItem;
    @BindView(R.id.mButtonAddToCart)
    CustomViewButtonView mButtonAddToCart;
    private Unbinder unbinder;
    private Context mContext;
    public static String custom_group_id;
    private HashMap<String, String> hashMap;
    private Gson mGson;
    private View selectedView;
    /**
     * Static, so it belongs to the class rather than to one sheet. getBulkuploadData sends it
     * as-is.
     */
    public static JSONArray addons_array = new JSONArray();
    public static List<String> parent_id = new ArrayList<>();
    public static List<String> parent_id_se = new ArrayList<>();
    private String first_id;
    private boolean isAdd = false;
    private int selectedSection = 0;
    private Double totalAmount = 0.0;
    private Double productPriceValue = 0.0;
    private double temp_amount = 0.0;
    private String productId = "";

    /**
     * Counts selections. onClick refuses to add to cart while it is 0.
     */
    public static int temp_count = 0;

    ProductResponse pdpParentPojo;
    CategoryProducts categoryProduct;
    AttachGroupsData attachGroupsData;

    /**
     * Must be called before the view is created, because onCreateView reads attachGroupsData. This
     * path prices from discountedPrice.
     */
    public void setCategoryProduct(CategoryProducts product) {
        categoryProduct = product;
        attachGroupsData = product.attachGroups;
        productId = product.productId;
    }

    /**
     * Same contract as setCategoryProduct, but this path prices from regularPrice.
     */
    public void setPdpProduct(ProductResponse product) {
        pdpParentPojo = product;
        attachGroupsData = product.attachGroups;
        productId = product.productId;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customizable_layout, container, false);
        // Fallback chain for the context that the toast, preferences and colours use.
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

        // Each opened sheet starts with nothing counted, so add-to-cart is blocked until a pick
        // arrives.
        temp_count = 0;
        addons_array = new JSONArray();

        setItemView();
        mButtonAddToCart.setBackground(bgShape(1));
        mButtonAddToCart.setOnClickListener(this);
        loadView();
        return view;
    }

    private void setItemView() {
        String productName = "";
        if (categoryProduct != null) {
            productName = categoryProduct.productName;
            productPriceValue = categoryProduct.discountedPrice;
        } else if (pdpParentPojo != null) {
            productName = pdpParentPojo.productName;
            productPriceValue = pdpParentPojo.regularPrice;
        }

        itemName.setText(productName);
        // Both totals start at the base price. For example, a base of 200 makes the label read
        // currency icon + "200.0".
        temp_amount = totalAmount = productPriceValue;
        setCustomText();
        closeIcon.setOnClickListener(view -> CustomizeBottomSheetFragment.this.dismiss());
    }

    private void setCustomText() {
        // The currency icon goes through Html.fromHtml, so an HTML entity in it renders as its
        // character.
        mButtonCustomItem.setText(Html.fromHtml(PreferenceManager.getInstance(requireActivity()).getCurrencyIcon(requireActivity()) + totalAmount));
    }

    /**
     * A submitTy of 0 draws only a 1px outline. Any other value fills the background.
     * Color.parseColor throws IllegalArgumentException on a malformed colour string.
     */
    private GradientDrawable bgShape(int submitTy) {
        GradientDrawable bgShape = new GradientDrawable();
        if (submitTy == 0) {
            bgShape.setStroke(1, Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexAddtoCartColor()));
        } else {
            bgShape.setColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexAddtoCartColor()));
        }
        // Eight values are x/y radius pairs for the four corners, so every corner is rounded by
        // 10px.
        bgShape.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        return bgShape;
    }

    private GroupChildToppingAdapter adapter;


    /**
     * Builds only the first attached group. Dependent groups are appended later by View(...) when
     * a choice in this group leads to more groups.
     */
    private void loadView() {

        toppingLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {

            if (attachGroupsData != null) {
                // Requires at least one attached group id. An empty list throws
                // IndexOutOfBoundsException, which this catch does not handle.
                String groupID = attachGroupsData.attached_groups.get(0);
                // The Gson round-trip turns group_data into an org.json object, so each group can
                // be looked up by its id string.
                String groupData = mGson.toJson(attachGroupsData.group_data);
                JSONObject groupDataObject = new JSONObject(groupData);
                JSONObject groupObj = groupDataObject.getJSONObject(groupID);

            /*Group View*/
                View defaultView = inflater.inflate(R.layout.customizable_extra_option_layout, toppingLayout, false);
                CustomViewTextView txt_level_name = defaultView.findViewById(R.id.txt_level_name);
                txt_level_name.setText(groupObj.getString("name"));

            /*Group Child View*/
                RecyclerView childRecycler = defaultView.findViewById(R.id.recyclerView_child);

                adapter = new GroupChildToppingAdapter(groupObj.getString("ondc_group_id"), groupObj.getString("name"), toppingLayout.getContext(), this, this);

                toppingLayout.setTag(groupID);
                first_id = groupID;
                // Selections from this group carry the key "<custom_group_id>:1", for example
                // "12:1". optJSONArray gives null when "addons" is absent.
                adapter.add(groupObj.optJSONArray("addons"), groupObj.getInt("custom_group_id") + ":" + 1, groupObj.getJSONObject("config"));

                selectedSection = selectedSection + 1;
                toppingLayout.setTag(groupID + ":" + selectedSection);
                childRecycler.setAdapter(adapter);

                toppingLayout.addView(defaultView);
            } else {
                Toast.makeText(mContext, R.string.customization_data_not_found, Toast.LENGTH_SHORT).show();
                dismiss();
            }

        } catch (JSONException e) {
            Toast.makeText(mContext, R.string.customization_data_not_found, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * Appends one group view per id in attachedGroupsArray after the first group. Ids are read as
     * ints and looked up as strings. A JSON error becomes a RuntimeException.
     */
    private void View(JSONArray attachedGroupsArray, int level, View prevParentItemView) {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (attachGroupsData != null && attachGroupsData.group_data != null) {
            try {
                for (int j = 0; j < attachedGroupsArray.length(); j++) {
                    String groupID = String.valueOf(attachedGroupsArray.getInt(j));
                    String groupData = mGson.toJson(attachGroupsData.group_data);
                    JSONObject groupDataObject = new JSONObject(groupData);
                    JSONObject groupObj = groupDataObject.getJSONObject(groupID);

            /*Group View*/
                    View defaultView = inflater.inflate(R.layout.customizable_extra_option_layout, toppingLayout, false);
                    CustomViewTextView txt_level_name = defaultView.findViewById(R.id.txt_level_name);
                    txt_level_name.setText(groupObj.getString("name"));

            /*Group Child View*/
                    RecyclerView childRecycler = defaultView.findViewById(R.id.recyclerView_child);

                    // The field is overwritten on each pass, so afterwards it holds the adapter of
                    // the last group built.
                    adapter = new GroupChildToppingAdapter(groupObj.getString("ondc_group_id"), groupObj.getString("name"), toppingLayout.getContext(), this, this);


                    adapter.add(groupObj.optJSONArray("addons") != null ? groupObj.optJSONArray("addons") : new JSONArray(), groupObj.getInt("custom_group_id") + ":" + level, groupObj.getJSONObject("config"));
                    childRecycler.setAdapter(adapter);

                    toppingLayout.addView(defaultView);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * Called when a choice is made in a group. Earlier entries for that group are dropped before
     * the new one is appended. A choice with no dependent groups adds to the total. A choice with
     * dependent groups rebuilds the views below the first group and resets the total.
     */
    @Override
    public void onCreateChildTopping(JSONArray attachedGroupsArray, String customGroupId, String childPrice, JSONObject selectedItem) {
        selectedSection = 1;
        for (int i = addons_array.length() - 1; i >= 0; i--) {
            try {
                // The match is by substring: any stored entry whose group_name contains the
                // selected group_name is removed.
                if (addons_array.getJSONObject(i).getString("group_name").contains(selectedItem.getString("group_name"))) {
                    Log.d("onCreateChildTopping==>", selectedItem.getString("group_name"));
                    addons_array.remove(i);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        addons_array.put(selectedItem);
        // Leaf choice: the price replaces this group's earlier price in the total. For example,
        // 200 + "50" gives 250.0. parseDouble throws NumberFormatException on a non-numeric price.
        if (attachedGroupsArray.length() == 0) {

            temp_count = temp_count + 1;
            String previousPrice = hashMap.put(customGroupId.split(":")[0], childPrice);
            if (previousPrice != null) {
                totalAmount = totalAmount - Double.parseDouble(previousPrice);
            }
            totalAmount = totalAmount + Double.parseDouble(childPrice);
            setCustomText();
        } else {
            int indexOfChild = 0;
            // Index 0 is the first group view built by loadView. It must be captured before
            // removeAllViews, or it would be lost.
            View mainChild = toppingLayout.getChildAt(indexOfChild);

            /* Keep only the first group view and rebuild the dependent groups after it
             * */
            toppingLayout.removeAllViews();
            toppingLayout.addView(mainChild);

            hashMap.clear();
            hashMap.put(customGroupId.split(":")[0], childPrice);
            addons_array = new JSONArray();
            addons_array.put(selectedItem);
            View(attachedGroupsArray, 0, selectedView);
            // Prices of earlier add-ons are discarded. For example, base 200 and childPrice "30"
            // give 230.0. This choice counts as exactly one selection.
            totalAmount = Double.parseDouble(childPrice) + productPriceValue;
            temp_amount = totalAmount;
            temp_count = 1;
            setCustomText();
        }

    }

    private void remove(int index) {
        View view = toppingLayout.getChildAt(index);
        toppingLayout.removeView(view);
    }

    /**
     * The count from the adapter replaces temp_count instead of adding to it. The entry is
     * appended without checking for an earlier entry of the same group.
     */
    @Override
    public void add(int price, int temp_count, int dependent_group_id, JSONObject selectedItem) {
        this.temp_count = temp_count;
        this.totalAmount = this.totalAmount + price;
        setCustomText();
        addons_array.put(selectedItem);

    }

    /**
     * Only addons_array and the total change here. temp_count keeps its current value.
     */
    @Override
    public void removed(int price, int temp_count, JSONObject selectedItem) {
        for (int i = 0; i < addons_array.length(); i++) {
            try {
                if (addons_array.getJSONObject(i).getString("group_name").contains(selectedItem.getString("group_name"))
                        && addons_array.getJSONObject(i).getString("product_name").equals(selectedItem.getString("product_name"))) {
                    Log.d("onCreateChildTopping==>", selectedItem.getString("group_name"));
                    addons_array.remove(i);
                    i--;
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        this.totalAmount = this.totalAmount - price;
        setCustomText();

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mButtonAddToCart) {
            Log.d("addons_array===>result", addons_array.toString());
            // Zero means nothing has been counted since the sheet opened.
            if (temp_count == 0) {
                Toast.makeText(this.mContext, R.string.please_select_atleast_1_item_in_variants, Toast.LENGTH_SHORT).show();
            } else {
                sendUnsyncedItems(mContext, productId, PreferenceManager.getInstance(mContext).getCustomerId(), false);
            }
        }

    }

    /**
     * Body shape: {"customerId", optional "flag":"1",
     * "products":[{"productId","qty":1,"addons":[...]}]}. Quantity is always 1. The flag is added
     * only when the preference equals "1", ignoring case.
     */
    private JSONObject getBulkuploadData(String productId, String customId) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject myObject = new JSONObject();

        myObject.put("productId", productId);
        myObject.put("qty", 1);
        myObject.put("addons", addons_array);
        jsonArray.put(myObject);


        jsonObject.put("customerId", customId);
        if ((PreferenceManager.getInstance(mContext).getOndcenabled() != null) && ((PreferenceManager.getInstance(mContext).getOndcenabled().equalsIgnoreCase("1") && PreferenceManager.getInstance(mContext).getOndcenabled().length() > 0))) {
            jsonObject.put("flag", "1");
        }
        jsonObject.put("products", jsonArray);
        Log.d("getBulkuploadData==>", jsonObject.toString());
        return jsonObject;
    }


    private GroupAttachToCart groupAttachToCart;

    public CustomizeBottomSheetFragment() {
    }

    /**
     * groupAttachToCart is notified only after a successful add.
     */
    public CustomizeBottomSheetFragment(GroupAttachToCart groupAttachToCart) {
        this.groupAttachToCart = groupAttachToCart;
    }

    /**
     * Posts the configured product to the cart. The progress dialog cannot be cancelled. It is
     * dismissed on a response, on an error, or when no request goes out.
     */
    public void sendUnsyncedItems(Context context, String id, String customId, boolean shouldPerformActionAfter) {
        String url = URLConstants.getDorvanexResolvedUrl(URLConstants.ADD_CART_ITEM);

        final ProgressDialog progressDialog = new ProgressDialog(requireContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(requireActivity().getString(R.string.please_wait));
        progressDialog.show();

        APIRequest.Builder requestBuilder = null;
        JSONObject options;
        try {
            options = getBulkuploadData(id, customId);

            if (Connectivity.isConnected(context)) {
                if ("1".equalsIgnoreCase(PreferenceManager.getInstance(context).getOndcenabled())) {
                    requestBuilder =
                            new APIRequest.Builder<>(context, Request.Method.POST, CartParentResponsePojo.class, url,
                                    new Response.Listener<CartParentResponsePojo>() {
                                        @Override
                                        public void onResponse(CartParentResponsePojo response) {
                                            progressDialog.dismiss();
                                            // The sheet closes on any response. Cart state is
                                            // updated only when s == 1 and d is present.
                                            dismiss();
                                            if (response.s ==1 && response.d != null) {
                                                Log.d("onResponse===>",response.d.orderSummary.subTotal+"");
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
                                        // The error body is read as JSON with its message under
                                        // "m". Any parse failure falls back to the generic
                                        // message.
                                        if (error.networkResponse != null && error.networkResponse.data != null) {
                                            String body = new String(error.networkResponse.data);


                                            JSONObject jsonObject = new JSONObject(body);

                                            Toast.makeText(context, jsonObject.getString("m"), Toast.LENGTH_SHORT).show();

                                        } else {
                                            Toast.makeText(context, requireActivity().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(context, requireActivity().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                }

                if (requestBuilder == null) {
                    progressDialog.dismiss();
                    return;
                }
                requestBuilder.setRequestBody(options.toString());

                APIRequest volleyRequest = requestBuilder.build();
                volleyRequest.setTag("sendUnsyncedItems");
                VolleyUtil.getInstance(context).addToRequestQueue(volleyRequest);
            } else {
                progressDialog.dismiss();
            }

        } catch (JSONException e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Replaces the cached cart products and coupon with the server's copy. The stored size counts
     * product lines, not summed quantities. For example, two lines of qty 3 store 2.
     */
    public void handlingCartResponse(CartParentResponsePojo response) {
        if (response.s == 1) {
            CartManager.getInstance().clearUnsyncedQueue();
            ArrayList<Product> products = (ArrayList<Product>) response.d.products;

            CartManager.getInstance().setCartProducts(products);
            CartManager.getInstance().setCoupon(response.d.coupon);

            OrderSummary orderSummary = response.d.orderSummary;
            int totalQuantity = 0;
            if (products != null && products.size() > 0) {
                totalQuantity = products.size();
            }

            PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductV2((ArrayList<Product>) response.d.products);
            PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(totalQuantity);

        }
    }

}
