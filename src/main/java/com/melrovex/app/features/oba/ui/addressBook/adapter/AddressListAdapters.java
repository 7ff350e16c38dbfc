package com.melrovex.app.features.oba.ui.addressBook.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.addressBook.SelectedAddressListener;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.address.existingaddress.AddressContract;
import com.melrovex.app.features.purchase.address.listeners.AddressSelectedListener;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.BackgroundShape;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Selectable address list. Tapping a card or its empty selector stores that address in
 * preferences, tells both listeners and the contract, and moves the highlight to it.
 */
public class AddressListAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    onClicks onClicks;
    int selectedPos;
    public ArrayList<Address> dataSet;
    private BackgroundShape bgShape;
    AddressSelectedListener listener;
    AddressContract addressContract;
    private SelectedAddressListener selectedAddressListener;

    public AddressListAdapters(ArrayList<Address> dataSet, int selectedPosition, onClicks onClicks,
                               AddressContract addressContract, AddressSelectedListener listener, SelectedAddressListener selectedAddressListener) {
        this.onClicks = onClicks;
        this.dataSet = dataSet;
        bgShape = new BackgroundShape();
        this.selectedPos = selectedPosition;
        this.listener = listener;
        this.addressContract = addressContract;
        this.selectedAddressListener = selectedAddressListener;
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

        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        RelativeLayout parentView = myViewHolder.parent_address_content;
        myViewHolder.address_username_text.setTextColor(CustomStyles.txtPrimaryDarkColor());
        myViewHolder.address_username_text.setCustomFont(holder.itemView.getContext(), CustomStyles.fontBold());
        CustomStyles.txtDarkColor(myViewHolder.address_username_text);
        CustomStyles.txtDarkColorRegular_12SP(myViewHolder.user_mobile_number);
        CustomStyles.txtDarkColorRegular_12SP(myViewHolder.adddres_full_textview);
        CustomStyles.txtSuccessColorBold_12SP(myViewHolder.txtEdit);
        CustomStyles.txtSuccessColorBold_12SP(myViewHolder.txtRemove);
        // The selected row shows the filled selector, the active background and the location icon.
        // Other rows get the inactive background and the close icon.
        if (selectedPos == listPosition) {
            Log.d("dataSet.get(listPosition).defaultAddress====>", "1");
            myViewHolder.address_item_slector_radion_btn.setVisibility(View.VISIBLE);
            myViewHolder.address_item_slector_radion_btn_un.setVisibility(View.GONE);
            CustomStyles.active_hover(parentView);
            CustomStyles.icon_location(myViewHolder.img_home);

        } else {
            myViewHolder.address_item_slector_radion_btn.setVisibility(View.GONE);
            myViewHolder.address_item_slector_radion_btn_un.setVisibility(View.VISIBLE);
            CustomStyles.inactive_hover(parentView);
            CustomStyles.icon_close(myViewHolder.img_home);
        }
        // The position is kept in the tag, so the click handler reads the position from the most
        // recent bind.
        myViewHolder.address_item_slector_radion_btn_un.setTag(listPosition);
        myViewHolder.address_item_slector_radion_btn_un.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int defaultPos = Integer.parseInt(view.getTag().toString());
                // The filled selector is shown at once, before the full redraw below.
                Address address = dataSet.get(defaultPos);
                ((MyViewHolder) holder).address_item_slector_radion_btn.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).address_item_slector_radion_btn_un.setVisibility(View.GONE);

                listener.onAddressSelected(address);
                PreferenceManager.getInstance(view.getContext()).setAddressId(address.addressId);
                PreferenceManager.getInstance(view.getContext()).setUserContactNumber(address.phoneNo);
                // The store address id is reset to an empty string every time an address is picked
                // this way.
                PreferenceManager.getInstance(view.getContext()).setStoreAddressId("");
                addressContract.setOrderPhoneNumber(address.phoneNo);
                selectedAddressListener.onSelectedAddress(address);
                // The redraw rebinds every row, so the previously selected card loses its active
                // look.
                setDefaultPosition(defaultPos);
                notifyDataSetChanged();

            }
        });

        // Tapping anywhere on the card runs the same selection steps as the selector. Only the
        // order of the contract and listener calls differs.
        holder.itemView.setTag(listPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int defaultPos = Integer.parseInt(view.getTag().toString());
                Address address = dataSet.get(defaultPos);
                ((MyViewHolder) holder).address_item_slector_radion_btn.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).address_item_slector_radion_btn_un.setVisibility(View.GONE);

                listener.onAddressSelected(address);
                PreferenceManager.getInstance(view.getContext()).setAddressId(address.addressId);
                PreferenceManager.getInstance(view.getContext()).setUserContactNumber(address.phoneNo);
                PreferenceManager.getInstance(view.getContext()).setStoreAddressId("");
                selectedAddressListener.onSelectedAddress(address);
                addressContract.setOrderPhoneNumber(address.phoneNo);
                setDefaultPosition(defaultPos);
                notifyDataSetChanged();
            }
        });

        Address address = dataSet.get(listPosition);
        try {

            String firstname = address.firstName;
            // contains("+") looks for a literal plus sign, while the regex " +" matches one or
            // more spaces. A name without '+' keeps its repeated spaces. For example, "A  +B"
            // becomes "A +B", but "A  B" stays unchanged.
            if (firstname != null && firstname.contains("+") && firstname.length() > 0)
                firstname = firstname.replaceAll(" +", " ");


            String lastname = address.lastName;
            if (lastname != null && lastname.contains("+") && lastname.length() > 0)
                lastname = lastname.replaceAll(" +", " ");


            String name = capitalize(((firstname == null ? "" : firstname) + " " + (lastname == null ? "" : lastname)).trim());
            // An empty or null label falls back to "Home". For example, pincode 560001 with label
            // "Office" gives "560001 - Office".
            if (TextUtils.isEmpty(address.label)) {
                ((MyViewHolder) holder).address_username_text.setText(address.pincode + " - Home");
            } else {
                ((MyViewHolder) holder).address_username_text.setText(address.pincode + " - " + address.label);
            }

            ((MyViewHolder) holder).user_mobile_number.setText(name + " (" + address.phoneNo + ")");

            // Four layouts are possible. The landmark appears only when it is non-empty. City,
            // state and country are left out when the street text already contains the city, so
            // "12 MG Road, Pune" with city "Pune" is not repeated. A null city is treated like a
            // city already in the street text.
            if (TextUtils.isEmpty(address.landmark)) {
                if (address.city == null || address.getAddress().contains(address.city)) {
                    ((MyViewHolder) holder).adddres_full_textview.setText(address.building + ", " + address.locality + ", "
                            + address.getAddress() + " - " +
                            address.pincode);
                } else {
                    ((MyViewHolder) holder).adddres_full_textview.setText(address.building + ", " + address.locality + ", "
                            + address.getAddress() + ", " + address.city + "\n" + address.state + ","
                            + address.country + " - " +
                            address.pincode);
                }
            } else {
                if(address.city == null || address.getAddress().contains(address.city)) {
                    ((MyViewHolder) holder).adddres_full_textview.setText(address.building + ", " +
                                    address.locality + ", " +
                                    address.landmark + ", " +
                                    address.getAddress() + " - " +
                                    address.pincode);
                }else{
                    ((MyViewHolder) holder).adddres_full_textview.setText(address.building + ", " +
                                    address.locality + ", " +
                                    address.landmark + ", " +
                                    address.getAddress() + ", " + address.city + "\n" +
                                    address.state + "," + address.country + " - " +
                                    address.pincode);
                }
            }

            ((MyViewHolder) holder).txtEdit.setOnClickListener(v -> onClicks.onEdit(address));
            ((MyViewHolder) holder).txtRemove.setTag(listPosition);
            ((MyViewHolder) holder).txtRemove.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int removePos = Integer.parseInt(v.getTag().toString());
                    Log.d("txtRemove==>", dataSet.get(removePos).addressId);

                    onClicks.onRemove(dataSet.get(removePos).addressId);
                }
            });
        } catch (Exception e) {
            // Errors here only skip text and button setup. The selection handlers were attached
            // before the try and still work.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * There is no range check. A position outside the list matches no row, so nothing is
     * highlighted.
     */
    public void setDefaultPosition(int pos) {
        this.selectedPos = pos;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CustomViewTextView txtEdit,
                txtRemove, user_mobile_number,
                adddres_full_textview,
                address_username_text;
        RelativeLayout parent_address_content;
        ImageView address_item_slector_radion_btn, address_item_slector_radion_btn_un, img_home;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_home = itemView.findViewById(R.id.img_home);
            txtEdit = itemView.findViewById(R.id.txtEdit);
            txtRemove = itemView.findViewById(R.id.txtRemove);
            user_mobile_number = itemView.findViewById(R.id.user_mobile_number);
            adddres_full_textview = itemView.findViewById(R.id.adddres_full_textview);
            address_username_text = itemView.findViewById(R.id.address_username_text);
            parent_address_content = itemView.findViewById(R.id.parent_address_content);
            address_item_slector_radion_btn = itemView.findViewById(R.id.address_item_slector_radion_btn);
            address_item_slector_radion_btn_un = itemView.findViewById(R.id.address_item_slector_radion_btn_un);
        }
    }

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
     * Each position has its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
