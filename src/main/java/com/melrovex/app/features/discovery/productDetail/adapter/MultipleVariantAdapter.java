package com.melrovex.app.features.discovery.productDetail.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.productDetail.listeners.SizeChartClickListener;
import com.melrovex.app.features.discovery.productDetail.model.VariantColorModel;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.variant.Variant;
import com.melrovex.app.helper.variant.VariantClickedListener;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one row per variant attribute, such as color or size, and forwards selections to Variant
 * once enough attributes are chosen.
 */
public class MultipleVariantAdapter extends RecyclerView.Adapter<MultipleVariantAdapter.MultipleVariantViewHolder> implements VariantClickedListener {

    /**
     * Null until add() is called, when the list shows no rows; clear() reads it directly, so add()
     * must come first.
     */
    private List<HashMap<String, List<Object>>> counts;
    private List<Object> list;
    private Context mContext;
    private Variant variant;
    private SizeChartClickListener sizeChartClickListener;
    private boolean isSizeChartAvailable;
    private JSONObject selectedVariantJSON;
    private int selectedPos = -1;

    /**
     * Maps each attribute name to its chosen value. It is filled both by the preselected variant
     * during binding and by clicks.
     */
    private HashMap<String, String> clickedHashMap = new HashMap<>();


    public MultipleVariantAdapter(Context mContext, Variant variant) {
        this.mContext = mContext;
        this.variant = variant;
    }

    public void add(List<HashMap<String, List<Object>>> counts) {
        this.counts = counts;
        Log.d("add===>",""+this.counts.toString());
        notifyDataSetChanged();
    }


    public void setSizeChartAvailable(boolean sizeChartAvailable) {
        isSizeChartAvailable = sizeChartAvailable;
    }

    public void setSizeChartClickListener(SizeChartClickListener sizeChartClickListener) {
        this.sizeChartClickListener = sizeChartClickListener;
    }

    public void setSelectedVariant(JSONObject selectedVariantJSON) {
        this.selectedVariantJSON = selectedVariantJSON;
    }

    public void clear() {
        counts.clear();
        notifyDataSetChanged();
    }

    private int rowType;
    @NonNull
    @Override
    public MultipleVariantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_variant_mulitpleview, parent, false);
        return new MultipleVariantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultipleVariantViewHolder holder, int position) {

        if (counts != null && counts.size() > 0) {
            HashMap<String, List<Object>> map = counts.get(position);
            // Only the first key is used, so each map is expected to hold exactly one attribute.
            Object[] objects = map.keySet().toArray();
            String keyString = objects[0].toString();

            // Matches only the exact lowercase keys "color" or "colour".
            if(map.containsKey("color")||map.containsKey("colour")){
                holder.mTextViewSizeChart.setVisibility(View.GONE);
                list = new ArrayList<>();
                Gson gson=new Gson();
                // Round-trips through Gson so each entry can be read as text. An entry like
                // {"Red":{"colorCode":"#FF0000"}} yields name Red and code #FF0000.
                String json =gson.toJson(map.get(keyString));
                try {
                     JSONArray jsonArray=new JSONArray(json);
                    Log.d("onBindViewHolder===>",jsonArray.toString());
                    for(int i=0;i<jsonArray.length();i++)
                    {
                        String array=jsonArray.getString(i);
                        JSONObject  jsonObject=new JSONObject();
                        try {
                                jsonObject= new JSONObject(array);
                            Log.d("onBindViewHolder===>",jsonObject.toString());

                            for (Iterator<String> itr = jsonObject.keys(); itr.hasNext(); ) {
                                String key = itr.next();
                                JSONObject new_json=jsonObject.optJSONObject(key);
                                // a key without a color code object uses its name as the code
                                String colorCode = new_json != null ? new_json.getString("colorCode") : key;

                                VariantColorModel variantColorModel = new VariantColorModel();
                                variantColorModel.setColorName(key);
                                variantColorModel.setColorCode(colorCode);
                                list.add(variantColorModel);
                            }
                        }
                        catch (Exception e)
                        {
                            // plain entries without a color code use the name as the code
                            VariantColorModel variantColorModel = new VariantColorModel();
                            variantColorModel.setColorName(array);
                            variantColorModel.setColorCode(array);
                            list.add(variantColorModel);
                        }
                    }


                    holder.mTextViewSizeName.setText(mContext.getString(R.string.color));
                    int selectedPos = getSelectedPosition(list);
                    AdapterVariant adapterVariant = new AdapterVariant(selectedPos, keyString, mContext, list, 1);

                    adapterVariant.setSelectedVariant(selectedVariantJSON);
                    adapterVariant.setVariantClickListener(this);
                    adapterVariant.setView(holder.flexboxLayout);
                } catch (JSONException e) {

                }

            }
            else {
                if (isSizeChartAvailable) {
                    holder.mTextViewSizeChart.setVisibility(View.VISIBLE);
                }
                else {
                    holder.mTextViewSizeChart.setVisibility(View.GONE);

                }

                // The listener is attached even when the label is hidden; sizeChartClickListener
                // must be set before the label can be tapped.
                holder.mTextViewSizeChart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sizeChartClickListener.onSizeChartClick();
                    }
                });

                holder.mTextViewSizeName.setText(keyString.toUpperCase());

                int selectedPos = getSelectedPosition(map.get(keyString));
                AdapterVariant adapterVariant = new AdapterVariant(selectedPos, keyString, mContext, map.get(keyString), 0);
                adapterVariant.setSelectedVariant(selectedVariantJSON);
                adapterVariant.setVariantClickListener(this);
                adapterVariant.setView(holder.flexboxLayout);
            }
        }

    }
    /**
     * Returns the index in dataList of the value preselected in selectedVariantJSON and records
     * that choice. Each key's first array element is compared by string, and the first match under
     * any key wins. Example: {"size":["M"]} with options S, M, L returns 1 and records size=M.
     */
    private int getSelectedPosition(List<Object> dataList) {

        try {

            if (selectedVariantJSON != null) {
                Iterator<String> keys = selectedVariantJSON.keys();

                while (keys.hasNext()) {
                    //process key
                    String key = keys.next();
                    // colorCode entries are never compared against options.
                    if (!key.equals("colorCode")) {

                        if (key.equalsIgnoreCase("color") || key.equalsIgnoreCase("colour")) {
                            JSONArray colorVariant = selectedVariantJSON.getJSONArray(key);
                            String value1 = colorVariant.get(0).toString();

                            for (int i = 0; i < dataList.size(); i++) {
                                Object obj = dataList.get(i);
                                String value;
                                if (obj instanceof VariantColorModel) {
                                    value = ((VariantColorModel) obj).getColorName();
                                } else {
                                    value = obj.toString();
                                }
                                if (value.equals(value1)) {
                                    clickedHashMap.put(key, value1);
                                    return i;
                                }
                            }
                        } else {
                            JSONArray variants = selectedVariantJSON.getJSONArray(key);
                            String value = variants.get(0).toString();
                            for (int i = 0; i < dataList.size(); i++) {
                                Object obj = dataList.get(i);
                                String itemValue;
                                if (obj instanceof VariantColorModel) {
                                    itemValue = ((VariantColorModel) obj).getColorName();
                                } else {
                                    itemValue = obj.toString();
                                }
                                if (itemValue.equals(value)) {
                                    clickedHashMap.put(key, value);
                                    return i;
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Falls back to the first option when nothing matches, when no variant is preselected, or
        // when a lookup fails.
        return 0;
    }

    @Override
    public int getItemCount() {
        return counts == null ? 0 : counts.size();
    }

    class MultipleVariantViewHolder extends RecyclerView.ViewHolder {

        private CustomViewTextView mTextViewSizeName;
        private CustomViewTextView mTextViewSizeChart;
        private FlexboxLayout flexboxLayout;

        public MultipleVariantViewHolder(@NonNull View itemView) {
            super(itemView);
            flexboxLayout = itemView.findViewById(R.id.recycer_view);
            mTextViewSizeName = itemView.findViewById(R.id.mTextViewSizeName);
            mTextViewSizeChart = itemView.findViewById(R.id.mTextViewSizeChart);
        }
    }

    /**
     * With several attribute rows, Variant is notified only after at least two attributes are
     * recorded, preselected ones included. With a single row, every click is forwarded.
     */
    @Override
    public void onVariantClicked(String type, String selectedSize) {

        clickedHashMap.put(type, selectedSize);
        if (counts.size() > 1) {
            if (clickedHashMap.size() > 1) {
                variant.actionOnVariantSelected(clickedHashMap);
            }
        } else {
            variant.actionOnVariantSelected(clickedHashMap);
        }
    }

    /**
     * Stores the position and rebinds; binding itself derives positions through
     * getSelectedPosition.
     */
    public void setSelectedPosition(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }
}
