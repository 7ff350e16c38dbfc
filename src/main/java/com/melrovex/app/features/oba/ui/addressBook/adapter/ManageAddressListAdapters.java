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
 * Lists the user's saved addresses. Tapping a row or its unselected marker makes that address the
 * current one. Edit and remove are passed to onClicks.
 */
public class ManageAddressListAdapters extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Index of the current address. It only changes through setDefaultPosition, which redraws
	 * every row.
	 */
	int selectedPos;
	onClicks onClicks;

	private SelectedAddressListener selectedAddressListener;
	AddressSelectedListener listener;
	private ArrayList<Address> dataSet;
	private BackgroundShape bgShape;
	AddressContract addressContract;

	public ManageAddressListAdapters(ArrayList<Address> data, int selectedPos, onClicks onClicks, AddressContract addressContract, AddressSelectedListener listener, SelectedAddressListener selectedAddressListener) {
		this.onClicks = onClicks;
		dataSet = data;
		bgShape = new BackgroundShape();
		this.selectedPos = selectedPos;
		this.listener = listener;
		this.addressContract = addressContract;
		this.selectedAddressListener = selectedAddressListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.list_item_address_book_new, parent, false);
		MyViewHolder myViewHolder = new MyViewHolder(view);
		return myViewHolder;
	}

	/**
	 * Lower-cases the text, splits it on single spaces and upper-cases the first letter of each
	 * piece, e.g. "NEW delhi" -> "New Delhi". An empty piece throws from substring(0, 1); empty
	 * pieces come from an empty input or from leading or repeated spaces.
	 */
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
	public void onBindViewHolder(final RecyclerView.ViewHolder holder,
			final int listPosition) {
		final MyViewHolder myViewHolder = (MyViewHolder) holder;

		RelativeLayout address_item_content_view = myViewHolder.parent_address_content;
		myViewHolder.address_username_text.setTextColor(CustomStyles
				.txtPrimaryDarkColor());
		myViewHolder.address_username_text.setCustomFont(holder.itemView
				.getContext(), CustomStyles.fontBold());
		CustomStyles.txtDarkColor(myViewHolder.address_username_text);
		CustomStyles.txtDarkColorRegular_12SP(myViewHolder.user_mobile_number);
		CustomStyles
				.txtDarkColorRegular_12SP(myViewHolder.adddres_full_textview);

		CustomStyles.txtSuccessColorBold_12SP(myViewHolder.txtEdit);
		CustomStyles.txtSuccessColorBold_12SP(myViewHolder.txtRemove);

		myViewHolder.address_item_slector_radion_btn.setVisibility(View.GONE);
		myViewHolder.address_item_slector_radion_btn_un.setVisibility(View.GONE);

		if (listPosition == selectedPos) {
			CustomStyles.inactive_hover(address_item_content_view);
			CustomStyles.icon_location(myViewHolder.img_home);
		} else {
			CustomStyles.inactive_hover(address_item_content_view);
			CustomStyles.icon_location(myViewHolder.img_home);
		}

		// The position is kept in the tag at bind time. The click handler reads it back to find
		// the address in dataSet.
		myViewHolder.address_item_slector_radion_btn_un.setTag(listPosition);
		myViewHolder.address_item_slector_radion_btn_un
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						int itemUnPosition = Integer.parseInt(v.getTag()
								.toString());
						final Address addressSelected = dataSet
								.get(itemUnPosition);
						myViewHolder.address_item_slector_radion_btn
								.setVisibility(View.GONE);
						myViewHolder.address_item_slector_radion_btn_un
								.setVisibility(View.GONE);
						// Both click paths do the same steps. They notify the listener, store the
						// address id and phone number, and clear the store address id. They pass
						// the phone number to the contract, report the selection, and then mark
						// this row as current.
						listener.onAddressSelected(addressSelected);
						PreferenceManager.getInstance(v.getContext())
								.setAddressId(addressSelected.addressId);
						PreferenceManager.getInstance(v.getContext()).setUserContactNumber(addressSelected.phoneNo);;
						PreferenceManager.getInstance(v.getContext()).setStoreAddressId("");
						addressContract.setOrderPhoneNumber(addressSelected.phoneNo);
						selectedAddressListener.onSelectedAddress(addressSelected);
						setDefaultPosition(itemUnPosition);
						notifyDataSetChanged();
					}
				});

		holder.itemView.setTag(listPosition);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int itemPosition = Integer.parseInt(v.getTag().toString());
				final Address addressSelected = dataSet.get(itemPosition);
				myViewHolder.address_item_slector_radion_btn
						.setVisibility(View.VISIBLE);
				myViewHolder.address_item_slector_radion_btn_un
						.setVisibility(View.GONE);
				listener.onAddressSelected(addressSelected);
				PreferenceManager.getInstance(v.getContext()).setAddressId(addressSelected.addressId);
				PreferenceManager.getInstance(v.getContext()).setUserContactNumber(addressSelected.phoneNo);
				PreferenceManager.getInstance(v.getContext()).setStoreAddressId("");
				selectedAddressListener.onSelectedAddress(addressSelected);
				addressContract.setOrderPhoneNumber(addressSelected.phoneNo);
				setDefaultPosition(itemPosition);
				notifyDataSetChanged();
			}
		});

		// Exceptions from here on, such as a null address in the contains() checks, are
		// printed and swallowed. The edit and remove listeners are set only if nothing before them
		// throws.
		final Address object = dataSet.get(listPosition);

		try {
			String firstName = object.firstName;
			if (firstName != null && firstName.contains("+")
					&& firstName.length() > 0) {
				firstName.replaceAll(" +", " ");
			}
			String LastName = object.lastName;
			if (LastName != null && LastName.contains("+")
					&& LastName.length() > 0) {
				LastName.replaceAll(" +", " ");
			}
			String user_Name = capitalize(((firstName == null ? "" : firstName) + " " + (LastName == null ? "" : LastName)).trim());

			// label
			if (TextUtils.isEmpty(object.label)) {
				myViewHolder.address_username_text.setText(object.pincode
						+ " - Home");
			} else {
				myViewHolder.address_username_text.setText(object.pincode
						+ " - " + object.label);
			}

			myViewHolder.user_mobile_number.setText(user_Name + " ("
					+ object.phoneNo + ")");
			// The landmark is added after the locality only when it is non-empty.
			if (TextUtils.isEmpty(object.landmark)) {

				// If the address text already contains the city, city, state and country are left
				// out and only the pincode follows it. Otherwise they are added on a second line.
				if (object.city == null || object.getAddress().contains(object.city)) {
					myViewHolder.adddres_full_textview
							.setText(object.building + ", " + object.locality
									+ ", " + object.getAddress() + " - "
									+ object.pincode);
				} else {
					myViewHolder.adddres_full_textview.setText(object.building
							+ ", " + object.locality + ", "
							+ object.getAddress() + ", " + object.city + "\n"
							+ object.state + "," + object.country + " - "
							+ object.pincode);
				}

			} else {
				if (object.city == null || object.getAddress().contains(object.city)) {
					myViewHolder.adddres_full_textview.setText(object.building
							+ ", " + object.locality + ", " + object.landmark
							+ ", " + object.getAddress() + " - "
							+ object.pincode);

				} else {
					myViewHolder.adddres_full_textview.setText(object.building
							+ ", " + object.locality + ", " + object.landmark
							+ ", " + object.getAddress() + ", " + object.city
							+ "\n" + object.state + "," + object.country
							+ " - " + object.pincode);

				}
			}

			myViewHolder.txtEdit.setOnClickListener(view -> {
				onClicks.onEdit(object);
			});

			myViewHolder.txtRemove.setTag(listPosition);
			myViewHolder.txtRemove.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the id is handed to onClicks.onRemove; this adapter does not change
					// dataSet itself.
					int position = Integer.parseInt(v.getTag().toString());
					Log.d("txtRemove==>", dataSet.get(position).addressId);
					onClicks.onRemove(dataSet.get(position).addressId);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		return dataSet.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each position has its own view type, so a holder is only reused for the same position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	public void setDefaultPosition(int i) {
		selectedPos = i;
		notifyDataSetChanged();
	}

	/**
	 * Each run of letters becomes capitalised: first letter upper, rest lower. "rAVI kumar" ->
	 * "Ravi Kumar". Without UNICODE_CASE, CASE_INSENSITIVE matches ASCII letters only, so other
	 * characters end a run and are left unchanged.
	 */
	private String capitalize(String line) {
		StringBuffer stringBuffer = new StringBuffer();
		Pattern p = Pattern.compile("([a-z])([a-z]*)",
				Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(line);
		while (m.find()) {
			m.appendReplacement(stringBuffer,
					m.group(1).toUpperCase() + m.group(2).toLowerCase());
		}
		return m.appendTail(stringBuffer).toString();
	}

	public static class MyViewHolder extends RecyclerView.ViewHolder {
		ImageView img_home;
		CustomViewTextView txtEdit, txtRemove, user_mobile_number,
				adddres_full_textview, address_username_text;
		ImageView address_item_slector_radion_btn,
				address_item_slector_radion_btn_un;
		RelativeLayout parent_address_content;

		public MyViewHolder(View itemView) {
			super(itemView);
			this.img_home = (ImageView) itemView.findViewById(R.id.img_home);
			this.txtEdit = (CustomViewTextView) itemView
					.findViewById(R.id.txtEdit);
			this.txtRemove = (CustomViewTextView) itemView
					.findViewById(R.id.txtRemove);
			this.user_mobile_number = (CustomViewTextView) itemView
					.findViewById(R.id.user_mobile_number);
			this.adddres_full_textview = (CustomViewTextView) itemView
					.findViewById(R.id.adddres_full_textview);
			this.address_username_text = (CustomViewTextView) itemView
					.findViewById(R.id.address_username_text);
			this.parent_address_content = (RelativeLayout) itemView
					.findViewById(R.id.parent_address_content);
			this.address_item_slector_radion_btn = (ImageView) itemView
					.findViewById(R.id.address_item_slector_radion_btn);
			this.address_item_slector_radion_btn_un = (ImageView) itemView
					.findViewById(R.id.address_item_slector_radion_btn_un);
		}
	}

	public interface onClicks {
		void onEdit(Address address);

		void onRemove(String addressId);
	}

}
