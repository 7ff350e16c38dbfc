package com.melrovex.app.features.account.myaccount.adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.subscription.SubscriptionListDataModel;
import com.melrovex.app.features.account.myaccount.presenters.MySubscriptionPresentrator;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.subcription.SubscriptionEditPlanFragmentBottomSheet;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the user's subscriptions. The action icon on each row opens an edit-plan bottom sheet that
 * gets the row's ids, name, status and pause dates, plus the presenter.
 */
public class MySubscriptionListAdapter extends RecyclerView.Adapter<MySubscriptionListAdapter.MySubscriptionListViewHolder> {

    private Context mContext;
    private List<SubscriptionListDataModel> subscriptionList;
    private MySubscriptionPresentrator presentrator;
    private FragmentManager fragmentManager;

    public MySubscriptionListAdapter(Context mContext, FragmentManager fragmentManager, List<SubscriptionListDataModel> subscriptionList, MySubscriptionPresentrator presentrator) {
        this.mContext = mContext;
        this.fragmentManager = fragmentManager;
        this.subscriptionList = subscriptionList;
        this.presentrator = presentrator;
    }

    @NonNull
    @Override
    public MySubscriptionListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.subscription_list_item_layout, parent, false);
        return new MySubscriptionListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MySubscriptionListViewHolder holder, final int position) {
        // getItemCount returns the list size, so a bind only happens when the list is non-empty.
        // The guard never skips binding for a valid position.
        if (subscriptionList!=null&&subscriptionList.size()>0) {
            SubscriptionListDataModel dataModel = subscriptionList.get(position);
            holder.mTextViewItemTitle.setText(dataModel.productName);
            String imgurl = URLConstants.getImageUrl(dataModel.mainImage, URLConstants.ImageType.MEDIUM);
            Picasso.get().load(imgurl).into(holder.mImageViewCartItem);
            holder.txt_subscription_Value.setText(String.valueOf(dataModel.subscriptionId));
            holder.txt_date_Value.setText(AppFunction.convertdateSubscriptionFormats(dataModel.createdAt));
            holder.mTextViewFrequencyValue.setText(dataModel.frequency);
            holder.mTextViewPriceValue.setText(String.valueOf(dataModel.productPrice));
            // customSchedule and its days must be non-null here and on the next check. Otherwise
            // binding throws before any pause row is set.
            LogUtils.logD("customSchedule==>", dataModel.customSchedule.days.toString());

            // A "[" in the text means the days are parsed as a JSON array. The brackets are then
            // stripped for display, e.g. ["a","b"] shows as "a","b", with the quotes kept. On a
            // JSONException the size text is not set for this row.
            if (dataModel.customSchedule.days.toString().contains("["))
            {
                try {
                    JSONArray jsonArray = new JSONArray(dataModel.customSchedule.days);
                    holder.mTextViewSizeValue.setText(jsonArray.toString().replace("[","").replace("]",""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // In this branch the pause dates are shown exactly as received. In the other
                // branch they go through convertDatess first.
                if(!TextUtils.isEmpty(dataModel.pauseTill)){
                    holder.mRelativeLayoutTill.setVisibility(View.VISIBLE);
                    holder.mTextViewTill.setText(dataModel.pauseTill);
                }else
                    holder.mRelativeLayoutTill.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(dataModel.pauseFrom)){
                    holder.mRelativeLayoutQty.setVisibility(View.VISIBLE);
                    holder.mTextViewQtyValue.setText(dataModel.pauseFrom);
                }else
                    holder.mRelativeLayoutQty.setVisibility(View.GONE);
            }else
            {
                holder.mTextViewSizeValue.setText(dataModel.customSchedule.days.toString());
                if(!TextUtils.isEmpty(dataModel.pauseTill)){
                    holder.mRelativeLayoutTill.setVisibility(View.VISIBLE);
                    holder.mTextViewTill.setText(AppFunction.convertDatess(dataModel.pauseTill));
                }
                else
                    holder.mRelativeLayoutTill.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(dataModel.pauseFrom)){
                    holder.mRelativeLayoutQty.setVisibility(View.VISIBLE);
                    holder.mTextViewQtyValue.setText(AppFunction.convertDatess(dataModel.pauseFrom));
                }
                else
                    holder.mRelativeLayoutQty.setVisibility(View.GONE);

            }
        }

        holder.img_action.setTag(position);
        holder.img_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the bind-time position from the tag. subscriptionList must still hold that
                // index when the icon is tapped.
                int in = Integer.parseInt(view.getTag().toString());
                SubscriptionEditPlanFragmentBottomSheet dialogFragmentBottomSheet = new SubscriptionEditPlanFragmentBottomSheet(fragmentManager);
                Bundle args = new Bundle();
                // entityId is passed as a String. The sheet reads every value from these String
                // arguments.
                args.putString("entityId", String.valueOf(subscriptionList.get(in).entityId));
                args.putString("product_name", subscriptionList.get(in).productName);
                args.putString("productId", subscriptionList.get(in).productId);
                args.putString("status", subscriptionList.get(in).status);
                args.putString("pauseFrom", subscriptionList.get(in).pauseFrom);
                args.putString("pauseTill", subscriptionList.get(in).pauseTill);

                // The presenter is handed over before show so the sheet can report the user's edit
                // back to it.
                dialogFragmentBottomSheet.setPresentrator(presentrator);
                // Arguments are set before show. A fragment's arguments can't be replaced once it
                // is added and its state is saved.
                dialogFragmentBottomSheet.setArguments(args);

                dialogFragmentBottomSheet.show(fragmentManager, "SubscriptionEditPlanFragmentBottomSheet");
            }
        });
    }

    @Override
    public int getItemCount() {
        return subscriptionList.size();
    }

    public class MySubscriptionListViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView img_action, mImageViewCartItem;
        ProximaNovaTextViewBold mTextViewPriceValue,mTextViewFrequencyValue,mTextViewSizeValue,mTextViewQtyValue,mTextViewTill,mTextItemPrice;
        ProximaNovaTextViewRegular mTextViewItemTitle;
        ProximaNovaTextViewBold txt_subscription_Value, txt_date_Value;
        RelativeLayout mRelativeLayoutTill,mRelativeLayoutQty;

        public MySubscriptionListViewHolder(@NonNull View itemView) {
            super(itemView);

            mImageViewCartItem = itemView.findViewById(R.id.mImageViewCartItem);
            img_action = itemView.findViewById(R.id.img_action);
            txt_subscription_Value = itemView.findViewById(R.id.txt_subscription_Value);

            txt_date_Value = itemView.findViewById(R.id.txt_date_Value);
            mTextViewItemTitle= itemView.findViewById(R.id.mTextViewItemTitle);
            mTextViewSizeValue= itemView.findViewById(R.id.mTextViewSizeValue);
            mTextViewQtyValue= itemView.findViewById(R.id.mTextViewQtyValue);
            mTextViewTill= itemView.findViewById(R.id.mTextViewTill);
            mRelativeLayoutTill= itemView.findViewById(R.id.mRelativeLayoutTill);

            mRelativeLayoutQty= itemView.findViewById(R.id.mRelativeLayoutQty);
            mTextViewPriceValue= itemView.findViewById(R.id.mTextViewPriceValue);
            mTextViewFrequencyValue= itemView.findViewById(R.id.mTextViewFrequencyValue);
        }
    }

}
