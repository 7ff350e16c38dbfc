package com.melrovex.app.features.oba.ui.addressBook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.osm.OSMSelectedLocationListener;
import com.melrovex.app.helper.osm.model.PlacePickerOSMs;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows location search results by their display name and passes the tapped one to the listener.
 */
public class PlacePickerOSMAdapter extends RecyclerView.Adapter<PlacePickerOSMAdapter.PlacePickerOSMViewHolder> {

    private Context mContext;
    private List<PlacePickerOSMs> list;
    private OSMSelectedLocationListener listener;

    public PlacePickerOSMAdapter(Context context, OSMSelectedLocationListener listner) {
        mContext = context;
        // Starts empty, so getItemCount is 0 until add is called.
        list = new ArrayList<>();
        this.listener = listner;
    }

    @NonNull
    @Override
    public PlacePickerOSMViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.osm_place_list_item, viewGroup, false);
        return new PlacePickerOSMViewHolder(view);
    }

    /**
     * Replaces the whole list with the caller's list rather than appending to it, then redraws
     * every row.
     */
    public void add(List<PlacePickerOSMs> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PlacePickerOSMViewHolder placePickerOSMViewHolder, int i) {
        // Rows are only filled when the list holds entries.
        if (null != list && list.size() > 0) {

            placePickerOSMViewHolder.text1.setText(this.list.get(i).display_name);
            // The bound position is kept in the tag so the click handler can look up the same
            // entry.
            placePickerOSMViewHolder.itemView.setTag(i);
            renderTheme(placePickerOSMViewHolder);
            placePickerOSMViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPosition = Integer.parseInt(String.valueOf(v.getTag()));
                    final PlacePickerOSMs placePickerOSMs = list.get(itemPosition);
                    listener.onSelectedLocation(placePickerOSMs);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void renderTheme(PlacePickerOSMViewHolder holder){
        CustomStyles.txtDarkColor(holder.text1);
    }

    class PlacePickerOSMViewHolder extends RecyclerView.ViewHolder {
        CustomViewTextView text1;

        public PlacePickerOSMViewHolder(@NonNull View itemView) {
            super(itemView);
            text1 = (CustomViewTextView) itemView.findViewById(R.id.txt_item_name);
        }
    }


}
