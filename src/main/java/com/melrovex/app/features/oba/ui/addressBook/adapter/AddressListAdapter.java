package com.melrovex.app.features.oba.ui.addressBook.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.BackgroundShape;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows one card per address. Only the row at selectedPosition is painted with the rounded
 * theme-colour background.
 */
public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    onClicks onClicks;
    /**
     * -1 matches no row, because positions start at 0. The constructor always replaces it with the
     * caller's value.
     */
    int selectedPosition = -1;
    private ArrayList<Address> dataSet;
    private BackgroundShape bgShape;

    public AddressListAdapter(ArrayList<Address> dataSet, onClicks onClicks, int selectedPosition) {
        this.onClicks = onClicks;
        this.dataSet = dataSet;
        bgShape = new BackgroundShape();
        this.selectedPosition = selectedPosition;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_address_book_new, parent, false);
        return new MyViewHolder(view);
    }

    private String getCapsSentences(String tagName) {
        String[] splits = tagName.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < splits.length; i++) {
            String eachWord = splits[i];
            if (i > 0 && eachWord.length() > 0) {
                sb.append(" ");
            }
            String cap = eachWord.substring(0, 1).toUpperCase()
                    + eachWord.substring(1);
            sb.append(cap);
        }
        return sb.toString();
    }

    @SuppressLint({"RestrictedApi", "ResourceType"})
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int listPosition) {
        // Eight radii give an x and a y radius for each of the four corners. All are 20, so every
        // corner is rounded equally.
        float[] rect = new float[]{20, 20, 20, 20, 20, 20, 20, 20};
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        RelativeLayout parentView = myViewHolder.parent_address_content;
        if (selectedPosition == listPosition) {
            bgShape.drawView(parentView, rect, Color.parseColor(PreferenceManager.getInstance(holder.itemView.getContext()).getDorvanexDefaultColor()));
        }
        // Color.parseColor throws on a malformed colour string. These calls run before the try, so
        // that failure is not caught here.
        myViewHolder.txtEdit.setTextColor(Color.parseColor(PreferenceManager.getInstance(holder.itemView.getContext()).getDorvanexDefaultColor()));
        myViewHolder.txtRemove.setTextColor(Color.parseColor(PreferenceManager.getInstance(holder.itemView.getContext()).getDorvanexDefaultColor()));
        Address address = dataSet.get(listPosition);
        try {

            String firstname = address.firstname;
            // Collapses each run of spaces into a single space.
            if (firstname != null && firstname.length() > 0)
                firstname = firstname.replaceAll(" +", " ");


            String lastname = address.lastname;
            if (lastname != null && lastname.length() > 0)
                lastname = lastname.replaceAll(" +", " ");

            // Example: "aNNa" and "maRIE" become "Anna Marie".
            String name = capitalize(((firstname != null ? firstname : "") + " "
                    + (lastname != null ? lastname : "")).trim());
            ((MyViewHolder) holder).address_username_text.setText(name);

            ((MyViewHolder) holder).user_mobile_number.setText(address.telephone);

            ((MyViewHolder) holder).adddres_full_textview.setText(address.building + ",   " + address.locality + ", "
                    + address.getAddress() + ", " + address.city + "\n" + address.region + ", " + address.country + " - " +
                    address.postcode);

            ((MyViewHolder) holder).txtEdit.setOnClickListener(v -> onClicks.onEdit(address));
            ((MyViewHolder) holder).txtRemove.setOnClickListener(v -> onClicks.onRemove(address.entity_id));

            // Only the value 1 shows the default tag. Any other value hides it.
            if (address.defaultAddress == 1) {
                ((MyViewHolder) holder).txtDefault.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).txtDefault.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any error while filling the text is only logged. The row keeps whatever text it had
            // before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtEdit, txtRemove, user_mobile_number, adddres_full_textview,
                address_username_text, txtDefault;
        RelativeLayout parent_address_content;
        AppCompatRadioButton address_item_slector_radion_btn;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtEdit = itemView.findViewById(R.id.txtEdit);
            txtRemove = itemView.findViewById(R.id.txtRemove);
            user_mobile_number = itemView.findViewById(R.id.user_mobile_number);
            adddres_full_textview = itemView.findViewById(R.id.adddres_full_textview);
            address_username_text = itemView.findViewById(R.id.address_username_text);
            txtDefault = itemView.findViewById(R.id.txtDefault);
            parent_address_content = itemView.findViewById(R.id.parent_address_content);
        }
    }

    /**
     * Each run of ASCII letters becomes one capital followed by lower case, for example "o'BRIEN"
     * becomes "O'Brien". Other characters, including accented letters, are copied as they are. The
     * replacement holds only letters, so appendReplacement meets no '$' or '\'.
     */
    private String capitalize(String category_name) {
        StringBuffer sb = new StringBuffer();
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(category_name); // get a matcher object
        while (m.find()) {
            m.appendReplacement(sb, (m.group(1).toUpperCase() + "" + m.group(2).toLowerCase()));
        }
        m.appendTail(sb);
        return sb.toString();
    }
    public interface onClicks {
        void onEdit(Address address);
        void onRemove(String addressId);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type. RecyclerView therefore reuses a holder only for the
     * same position, and onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
