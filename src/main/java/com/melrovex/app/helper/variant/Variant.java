package com.melrovex.app.helper.variant;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.features.discovery.productDetail.adapter.MultipleVariantAdapter;
import com.melrovex.app.features.discovery.productDetail.listeners.SizeChartClickListener;
import com.melrovex.app.features.discovery.productDetail.model.ProductResponse;
import com.melrovex.app.features.discovery.productDetail.model.VariantProduct;
import com.melrovex.app.features.discovery.productDetail.ui.VariantSelectedListener;
import com.melrovex.app.utils.AppFunction;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads variants_list and variantProducts by turning them into JSON with Gson and parsing that
 * with org.json. Results are fed to a MultipleVariantAdapter inside the given RecyclerView.
 */
public class Variant implements IVariant {

    private Context mContext;
    private List<Object> list;
    private ProductResponse response;
    private Gson gosn;
    private List<HashMap<String, List<Object>>> variantCounts;
    private VariantSelectedListener selectedListener;
    private List<Object> variantList;
    private int count = 0;
    RecyclerView mRecyclerViewVariant;
    RecyclerView.LayoutManager mLayoutManagerVariatCount;
    private String selectedProductId;
    IVariantView iVariantView;
    private List<Object> showlist;
    MultipleVariantAdapter adapterColor;
    RecyclerView.LayoutManager mLayoutManagerSiz;

    /**
     * Attaches the adapter and a vertical layout manager to the RecyclerView at once. The size
     * chart is enabled only when sizeChartLink is non-empty.
     */
    public Variant(SizeChartClickListener sizeChartClickListener, VariantSelectedListener selectedVariant, Context mContext, ProductResponse response, IVariantView iVariantView, RecyclerView mRecyclerViewVariant) {
        selectedListener = selectedVariant;
        this.mContext = mContext;
        this.response = response;
        this.gosn = new Gson();
        this.list = new ArrayList<>();
        variantCounts = new ArrayList<>();
        this.iVariantView = iVariantView;
        this.showlist = new ArrayList<>();
        this.mRecyclerViewVariant = mRecyclerViewVariant;
        adapterColor = new MultipleVariantAdapter(mContext, this);
        adapterColor.setSizeChartAvailable(!TextUtils.isEmpty(response.sizeChartLink));
        adapterColor.setSizeChartClickListener(sizeChartClickListener);
        mLayoutManagerSiz = new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewVariant.setLayoutManager(mLayoutManagerSiz);
        mRecyclerViewVariant.setAdapter(adapterColor);
    }

    /**
     * Reports the productId of the first variant product that matches every selected key. For a
     * match, that key's array values must all equal the selected value. An empty map never selects
     * anything, because isValid stays false.
     */
    public void actionOnVariantSelected(HashMap<String, String> heard) {

        for (VariantProduct p : response.variantProducts) {
            if (p != null) {
                try {
                    JSONObject obj = new JSONObject(new Gson().toJson(p.variants));
                    boolean isValid = false;
                    for (Map.Entry<String, String> entry : heard.entrySet()) {
                        // getJSONArray throws when the key is missing or not an array. The catch
                        // below then skips this product.
                        JSONArray arr = obj.getJSONArray(entry.getKey().toString());
                        // An empty array leaves isValid as it was, so it neither confirms nor
                        // rejects the product.
                        if (arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                String v = arr.getString(i);
                                isValid = v.equals(entry.getValue());
                                if (!isValid)
                                    break;
                            }
                            // a mismatch stops checking the remaining entries
                            if (!isValid)
                                break;
                        }
                    }
                    if (isValid) {
                        selectedListener.onVariant(p.productId);
                        return;
                    }
                } catch (Exception ex) {

                }
            }
        }
    }


    public void setSelectedProductId(String selectedProductId) {
        this.selectedProductId = selectedProductId;
    }

    @Override
    public boolean isSingleVariant() {
        if (response.variants_list != null) {
            String s = gosn.toJson(response.variants_list);
            if (s != null && s.length() > 0) {
                Log.d("isSingleVariant==>", s.toString());
                try {
                    JSONObject jObject = new JSONObject(s);
                    if (jObject.toString().length() > 0) {
                        Iterator<?> keys = jObject.keys();
                        if (keys.hasNext()) {
                            if (count == 0) {

                                String key = (String) keys.next();
                                JSONArray arr = jObject.getJSONArray(key);
                                if (arr != null && arr.length() > 0) {
                                    variantList = new ArrayList<>();
                                    for (int i = 0; i < arr.length(); i++) {
                                        String v = arr.getString(i);
                                        variantList.add(v);
                                    }
                                    count++;
                                    return true;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } catch (JSONException e) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

        return false;
    }

    /**
     * Matches trimmed productIds, so " 12 " equals "12". setSelectedProductId must be called
     * first, because trim is called on it. Returns null when nothing matches.
     */
    private JSONObject getSelectedVariantProduct() {
        JSONObject selectedVariant = null;
        for (VariantProduct variantProduct : response.variantProducts) {
            if (variantProduct != null && variantProduct.productId != null && variantProduct.productId.trim().equals(selectedProductId.trim())) {
                try {
                    selectedVariant = new JSONObject(new Gson().toJson(variantProduct));
                    break;
                } catch (JSONException e) {
                    selectedVariant = null;
                }
            }
        }
        return selectedVariant;
    }

    /**
     * Narrows the product to its "variants" object. Returns null when there is no product or no
     * such key.
     */
    private JSONObject getSelectedVariant() {
        JSONObject selectedVariant = getSelectedVariantProduct();
        if (selectedVariant != null) {
            try {
                selectedVariant = selectedVariant.getJSONObject("variants");
            } catch (JSONException e) {
                selectedVariant = null;
            }
        }
        return selectedVariant;
    }

    @Override
    public boolean isMultiVariant() {
        if (response.variants_list != null) {
            String s = gosn.toJson(response.variants_list);
            if (s != null
                    && s.length() > 0) {
                try {
                    JSONObject jObject = new JSONObject(s);
                    if (jObject.toString().length() > 0) {
                        Iterator<?> keys = jObject.keys();
                        variantCounts.clear();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            JSONArray arr = jObject.getJSONArray(key);
                            if (arr != null && arr.length() > 0) {
                                // variantCounts is cleared before the loop, so each call starts
                                // from an empty list.
                                HashMap<String, List<Object>> mVariantCounts = new HashMap<>();
                                variantList = new ArrayList<>();
                                for (int i = 0; i < arr.length(); i++) {
                                    String v = arr.getString(i);
                                    variantList.add(v);
                                }
                                mVariantCounts.put(key, variantList);
                                variantCounts.add(mVariantCounts);
                            } else {
                                return false;
                            }
                        }
                        adapterColor.setSelectedVariant(getSelectedVariant());
                        adapterColor.add(variantCounts);
                        return false;
                    } else {
                        return false;
                    }
                } catch (JSONException e) {
                    return false;
                }
            } else {
                return false;
            }
        } else {

            return false;
        }
    }

    @Override
    public boolean isShowVariant() {
        return (response.variants_list != null && !AppFunction.isEmpty(response.variants_list));
    }

    @Override
    public boolean isShowChartVariant() {
        return (response.sizeChartLink != null && response.sizeChartLink.length() > 0);
    }

    @Override
    public List<Object> matchedVariant(List<Object> heardVariant, int indexposition) {
        list.clear();
        // isSingleVariant changes state, so only the first call on this instance can take the
        // single-variant path. Later calls go to isMultiVariant.
        if (isShowVariant() && isSingleVariant()) {
            for (Object obj : heardVariant) {
                String s = gosn.toJson(obj);
                if (s != null
                        && s.length() > 0) {
                    try {
                        JSONObject jsonOBject = new JSONObject(s);
                        if (jsonOBject.length() > 0) {
                            for (Iterator keys = jsonOBject.keys(); keys.hasNext(); ) {
                                // Keys pair with variant products in order. Pairing stops when the
                                // keys run out, and leftover keys start another pass over the
                                // products.
                                for (int i = 0; i < response.variantProducts.size() && keys.hasNext(); i++) {
                                    // each variant product consumes the next key
                                    String key = (String) keys.next();
                                    JSONObject jsonOb = new JSONObject(gosn.toJson(response.variantProducts.get(i).variants));
                                    JSONObject objInner = jsonOb.getJSONObject(key);
                                    // The view is told on every match and gets the growing list,
                                    // so it sees partial results before the return.
                                    iVariantView.selectedProductId(objInner.getString("productId"));
                                    list.add(objInner);
                                    iVariantView.selectedVariant(list);
                                }

                            }
                            // Returns after the first heardVariant entry with any keys. Later
                            // entries are never read.
                            return list;
                        }
                    } catch (JSONException e) {
                        // On a parse failure, the matches collected so far are returned.
                        return list;
                    }
                }
            }
        } else if (isShowVariant()) {
            isMultiVariant();
        }
        return list;
    }

    @Override
    public List<Object> showList(String json) {
        try {
            JSONObject jObject = new JSONObject(json);
            if (jObject.length() > 0 && jObject.toString().length() > 0) {
                Iterator<?> keys = jObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    JSONArray arr = jObject.getJSONArray(key);
                    for (int i = 0; i < arr.length(); i++) {
                        String v = arr.getString(i);
                        showlist.add(v);
                    }
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return showlist;
    }

}
