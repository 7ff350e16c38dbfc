package com.melrovex.app.features.discovery.productDetail.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.customize.CustomizeBottomSheetFragment;
import com.melrovex.app.features.discovery.productDetail.listeners.GroupAddRemoveListener;
import com.melrovex.app.features.discovery.productDetail.listeners.GroupChildToppingListener;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the child options of one customization group. When the group's "max" is above 1, rows
 * toggle on and off independently. Otherwise only one row is checked at a time, tracked by
 * state_color.
 */
public class GroupChildToppingAdapter extends RecyclerView.Adapter<GroupChildToppingAdapter.GroupChildToppingViewHolder> {

    private Context mContext;
    private JSONArray jArray;
    private GroupChildToppingListener listener;
    private JSONObject object;
    private String product_id,group_name;
    private GroupAddRemoveListener addRemoveListener;
    /**
     * Index of the checked row in single-select mode; -1 means no row is checked yet.
     */
    private int state_color=-1;
    /**
     * Rows checked in multi-select mode, keyed by row index.
     */
    private final SparseBooleanArray checked_rows = new SparseBooleanArray();

    /**
     * Starts with an empty array and object, so the list shows no rows until add() supplies data.
     */
    public GroupChildToppingAdapter(String product_id,String group_name, Context mContext, GroupChildToppingListener listener,GroupAddRemoveListener addRemoveListener) {
        this.mContext = mContext;
        jArray = new JSONArray();
        this.listener=listener;
        object = new JSONObject();
        this.addRemoveListener=addRemoveListener;
        this.product_id=product_id;
        this.group_name=group_name;
    }

    @NonNull
    @Override
    public GroupChildToppingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.customiable_list_item,parent,false);
        return new GroupChildToppingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupChildToppingViewHolder holder, int position) {

        holder.txt_price_level.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext))+jArray.optJSONObject(position).optString("price"));
        holder.txt_title_level.setText(jArray.optJSONObject(position).optString("product_name"));

        // The group object must hold "max" as an integer string, or parseInt throws
        // NumberFormatException during binding.
        if (Integer.parseInt(object.optString("max")) > 1) {

           // In multi-select mode, the checked state is kept per row in checked_rows and mirrored
           // into the hidden btn_add's text ("ADD"/"REMOVE") on this holder.
           holder.btn_add.setText(checked_rows.get(position) ? "REMOVE" : "ADD");
           if (holder.btn_add.getText().toString().equalsIgnoreCase("REMOVE")){
               holder.img_check.setImageResource(R.drawable.check_mark_png);
           }
           else{
               holder.img_check.setImageResource(R.drawable.ic_uncheck_circle);
           }

        } else {

            if(state_color==position)
                holder.img_check.setImageResource(R.drawable.check_mark_png);
            else
                holder.img_check.setImageResource(R.drawable.ic_uncheck_circle);
        }
        holder.btn_add.setVisibility(View.GONE);
        if (Integer.parseInt(object.optString("max")) > 1 ) {

            holder.img_veg_icon.setVisibility(View.VISIBLE);
            // The row index is kept in the tag so the click handler reads it from the view rather
            // than capturing position.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int po= Integer.parseInt(view.getTag().toString());
                  try {
                      JSONObject object = jArray.getJSONObject(po);
                      if (holder.btn_add.getText().toString().equalsIgnoreCase("REMOVE")) {
                          holder.btn_add.setText("ADD");
                          checked_rows.put(po, false);
                          holder.img_check.setImageResource(R.drawable.ic_uncheck_circle);
                          // custom_group_id has the form "parent:flag", e.g. "12:1"; index 0
                          // ("12") is the parent key used in parent_id and parent_id_se.
                          if (CustomizeBottomSheetFragment.parent_id_se.contains(CustomizeBottomSheetFragment.custom_group_id.split(":")[0])) {
                              CustomizeBottomSheetFragment.parent_id_se.remove(CustomizeBottomSheetFragment.custom_group_id.split(":")[0]);
                              // Once the last selection under this parent is gone, the parent
                              // itself is dropped from parent_id.
                              if (CustomizeBottomSheetFragment.parent_id_se.size() == 0)
                                  CustomizeBottomSheetFragment.parent_id.remove(CustomizeBottomSheetFragment.custom_group_id.split(":")[0]);

                              // temp_count is decremented before the call, so removed() receives
                              // the updated count.
                              CustomizeBottomSheetFragment.temp_count--;
                              JSONObject object1 = new JSONObject();
                              object1.put("product_id", product_id);
                              object1.put("group_name", group_name);
                              object1.put("product_name", object.getString("product_name"));
                              object1.put("price", object.getString("price"));
                              // "price" must be an integer string here; a value like "10.5" makes
                              // parseInt throw.
                              addRemoveListener.removed(Integer.parseInt(object.getString("price")), CustomizeBottomSheetFragment.temp_count, object1);
                          } else {
                              JSONObject object1 = new JSONObject();
                              object1.put("product_id", object.getString("id"));
                              object1.put("group_name", group_name);
                              object1.put("product_name", object.getString("product_name"));
                              object1.put("price", object.getString("price"));
                              CustomizeBottomSheetFragment.parent_id.remove(CustomizeBottomSheetFragment.custom_group_id.split(":")[0]);
                              CustomizeBottomSheetFragment.temp_count--;

                              addRemoveListener.removed(Integer.parseInt(object.getString("price")), CustomizeBottomSheetFragment.temp_count, object1);
                          }
                      } else if (holder.btn_add.getText().toString().equalsIgnoreCase("ADD")) {
                          holder.btn_add.setText("REMOVE");
                          checked_rows.put(po, true);
                          holder.img_check.setImageResource(R.drawable.check_mark_png);
                          JSONObject object1 = new JSONObject();
                          object1.put("product_id", object.getString("id"));
                          object1.put("group_name", group_name);
                          object1.put("product_name", object.getString("product_name"));
                          object1.put("price", object.getString("price"));
                          // The first selection under a parent registers it in both sets; later
                          // ones only add to parent_id_se. temp_count itself is not changed here;
                          // the listener receives count + 1.
                          if (!CustomizeBottomSheetFragment.parent_id.contains(CustomizeBottomSheetFragment.custom_group_id.toString().split(":")[0])) {
                              int i1= CustomizeBottomSheetFragment.temp_count + 1;
                              CustomizeBottomSheetFragment.parent_id.add(CustomizeBottomSheetFragment.custom_group_id.toString().split(":")[0]);
                              CustomizeBottomSheetFragment.parent_id_se.add(CustomizeBottomSheetFragment.custom_group_id.toString().split(":")[0]);

                              addRemoveListener.add(Integer.parseInt(object.getString("price")),
                                      i1, 0, object1);
                          } else {
                              int i1= CustomizeBottomSheetFragment.temp_count + 1;
                              CustomizeBottomSheetFragment.parent_id_se.add(CustomizeBottomSheetFragment.custom_group_id.toString().split(":")[0]);
                              addRemoveListener.add(Integer.parseInt(object.getString("price")), i1, 0, object1);
                          }
                      }
                  }
                  catch (JSONException e)
                  {
                      // JSON lookups on the row are mandatory; a missing key surfaces as an
                      // unchecked exception.
                      throw new RuntimeException(e);
                  }
                }
            });
        }

        else {
            holder.itemView.setTag(position);
            holder.img_veg_icon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int po = Integer.parseInt(view.getTag().toString());
                    // A flag of 1 after the colon, as in "12:1", clears parent_id and resets
                    // temp_count before the new choice is applied.
                    if (Integer.parseInt(CustomizeBottomSheetFragment.custom_group_id.toString().split(":")[1]) == 1) {//reset container and count
                       CustomizeBottomSheetFragment.parent_id.clear();
                        CustomizeBottomSheetFragment.temp_count = 0;
                    }

                    // Tapping the already checked row does nothing.
                    if (state_color != po) {
                        state_color = po;
                        holder.img_check.setImageResource(R.drawable.check_mark_png);
                        // A full rebind is needed so the previously checked row loses its mark.
                        notifyDataSetChanged();
                        try {
                            JSONObject object = jArray.getJSONObject(po);
                            JSONObject object1 = new JSONObject();
                            object1.put("product_id", object.getString("id"));
                            object1.put("group_name",group_name);
                            object1.put("product_name", object.getString("product_name"));
                            object1.put("price", object.getString("price"));

                            // Each row must carry a "child" array, which is handed on together
                            // with the current group id.
                            listener.onCreateChildTopping(object.getJSONArray("child"), CustomizeBottomSheetFragment.custom_group_id.toString(), object.getString("price"),object1);
                            Log.d("addons_array====>",CustomizeBottomSheetFragment.addons_array.toString());

                        }
                        catch (JSONException e)
                        {
                            throw new RuntimeException(e);
                        }

                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {

        return jArray.length();
    }

    public class GroupChildToppingViewHolder extends RecyclerView.ViewHolder {

        private AppCompatButton btn_add;
        private CustomViewTextView txt_price_level,txt_title_level;
        private AppCompatImageView img_check;
        private ImageView img_veg_icon;


        public GroupChildToppingViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_add=itemView.findViewById(R.id.btn_add);
            txt_price_level=itemView.findViewById(R.id.txt_price_level);
            txt_title_level=itemView.findViewById(R.id.txt_title_level);
            img_check=itemView.findViewById(R.id.img_check);
            img_veg_icon=itemView.findViewById(R.id.img_veg_icon);

        }
    }

    /**
     * Replaces the rows and group object without notifying, so the caller must refresh the list.
     * The group id is static and shared across instances.
     */
    public void add(JSONArray jArray, String custom_group_id,JSONObject object)
    {
        this.jArray=jArray;
        CustomizeBottomSheetFragment.custom_group_id =custom_group_id;
        this.object=object;
    }
    /**
     * Updates only the shared static group id; the rows are untouched.
     */
    public void setParentCount(String custom_group_id)
    {
        CustomizeBottomSheetFragment.custom_group_id =custom_group_id;
    }
}
