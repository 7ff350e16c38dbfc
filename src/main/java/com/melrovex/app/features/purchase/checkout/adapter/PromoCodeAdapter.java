package com.melrovex.app.features.purchase.checkout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.payment.interactor.ApplyCodeInterface;
import com.melrovex.app.features.purchase.payment.model.PaymentSummaryData;
import com.melrovex.app.features.purchase.payment.model.PromoCoupons;
import com.melrovex.app.features.purchase.payment.ui.PaymentInteractionListener;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for promo coupons in a bottom sheet, with one checkbox per row. It implements Filterable
 * so the rows can be narrowed by coupon code.
 */
public class PromoCodeAdapter extends RecyclerView.Adapter<PromoCodeAdapter.PromoCodeViewHolder> implements Filterable {

    private Context mContext;

    private PaymentSummaryData prPaymentSummaryData;
    PaymentInteractionListener paymentInteractionListener;
    ApplyCodeInterface applyCodeInterface;

    /**
     * This is the list that is displayed. It is the same list object the caller passed in, so
     * filtering rewrites the caller's list in place.
     */
    private ArrayList<PromoCoupons> list;
    /**
     * Snapshot copy taken at construction. Every filter pass searches this copy, so the full set
     * can always be restored.
     */
    private ArrayList<PromoCoupons> lists;

    BottomSheetDialog bottomSheetDialog;

    public PromoCodeAdapter(PaymentSummaryData paymentSummaryData, Context context, ArrayList<PromoCoupons> data, BottomSheetDialog sheetDialog, ApplyCodeInterface applyCodeInterface) {
        this.mContext = context;
        this.prPaymentSummaryData = paymentSummaryData;
        this.list = data;
        // The copy is taken before any filtering has happened, so it holds every coupon passed in.
        this.lists = new ArrayList<>(list);
        this.paymentInteractionListener = paymentInteractionListener;
        this.bottomSheetDialog = sheetDialog;
        this.applyCodeInterface = applyCodeInterface;
    }

    @NonNull
    @Override
    public PromoCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.promo_code_list_item, parent, false);
        return new PromoCodeViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onBindViewHolder(@NonNull PromoCodeViewHolder holder, int position) {

        if (list != null && list.size() > 0) {

            PromoCoupons prCoupons = this.list.get(position);
            holder.txt_promo_code.setText(prCoupons.coupon_code);
            holder.txt_promo_code_desc.setText(prCoupons.rule_name);

            holder.itemView.setTag(position);

            // The checked state depends on whether the payment summary's coupon code matches the
            // code this row holds. Only the matching row is drawn as applied.
            if(!TextUtils.isEmpty(this.prPaymentSummaryData.couponCode) && this.prPaymentSummaryData.couponCode.equals(prCoupons.coupon_code)) {

                holder.chk_pr.setChecked(true);

                GradientDrawable shape1=new  GradientDrawable();
                shape1.setShape(GradientDrawable.RECTANGLE);
                // Stroke width is 1, with 5-pixel dashes and 5-pixel gaps, in the color string
                // read from preferences. Color.parseColor throws IllegalArgumentException if that
                // string is not a valid color.
                shape1.setStroke(1,Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()),5f, 5f);
                shape1.setPadding(15,15,15,15);

                holder.txt_promo_code.setBackground(shape1);

                holder.txt_promo_code_desc.setTextColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
                holder.txt_promo_code.setTextColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));

                // The click handler reads this flag to choose between removing and applying, so it
                // must be written on every bind.
                prCoupons.isAppliedCoupon = true;
                this.list.set(position, prCoupons);
            } else {

                GradientDrawable shape1=new  GradientDrawable();
                shape1.setShape(GradientDrawable.RECTANGLE);
                shape1.setStroke(1,mContext.getResources().getColor(R.color.transparent27),5f, 5f);
                shape1.setPadding(15,15,15,15);

                holder.txt_promo_code.setBackground(shape1);
                holder.chk_pr.setChecked(false);

                holder.txt_promo_code_desc.setTextColor(mContext.getResources().getColor( R.color.colorBlack));
                holder.txt_promo_code.setTextColor(mContext.getResources().getColor(R.color.transparent27));

                prCoupons.isAppliedCoupon = false;
                this.list.set(position, prCoupons);
            }

            // The row index is kept in the tag so the listener can read it when the click happens.
            holder.chk_pr.setTag(position);
            holder.chk_pr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    PromoCoupons coupons = list.get(pos);
                    Log.d("onClick===>12", ""+coupons.isAppliedCoupon);
                    // Toggle. An applied row sends an empty code with isCouponApplied true. An
                    // unapplied row sends its own code with isCouponApplied false.
                    if(coupons.isAppliedCoupon) {

                        Coupon coupon = new Coupon();
                        coupon.code = "";
                        coupon.isCouponApplied = true;
                        holder.chk_pr.setChecked(false);

                        GradientDrawable shape12=new  GradientDrawable();
                        shape12.setShape(GradientDrawable.RECTANGLE);
                        shape12.setStroke(1,mContext.getResources().getColor(R.color.transparent27),5f, 5f);
                        shape12.setPadding(15,15,15,15);

                        holder.txt_promo_code.setBackground(shape12);
                        holder.chk_pr.setChecked(false);

                        holder.txt_promo_code_desc.setTextColor(mContext.getResources().getColor( R.color.colorBlack));
                        holder.txt_promo_code.setTextColor(mContext.getResources().getColor(R.color.transparent27));

                        coupons.isAppliedCoupon = false;
                        list.set(pos, coupons);

                        applyCodeInterface.applyCode(coupon);
                        // Only this row is rebound. That rebind recomputes the look from
                        // prPaymentSummaryData.couponCode, so the state shown after the click
                        // follows the summary.
                        notifyItemChanged(pos);
                    } else {

                        Coupon coupon = new Coupon();
                        coupon.code = coupons.coupon_code;
                        coupon.isCouponApplied = false;

                        holder.chk_pr.setChecked(true);

                        GradientDrawable shape12=new  GradientDrawable();
                        shape12.setShape(GradientDrawable.RECTANGLE);
                        shape12.setStroke(1,Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()),5f, 5f);
                        shape12.setPadding(15,15,15,15);

                        holder.txt_promo_code.setBackground(shape12);

                        holder.txt_promo_code_desc.setTextColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
                        holder.txt_promo_code.setTextColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));

                        coupons.isAppliedCoupon = true;
                        list.set(pos, coupons);

                        applyCodeInterface.applyCode(coupon);
                        notifyItemChanged(pos);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return promocodeFilter;
    }

    private Filter promocodeFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<PromoCoupons> filteredList = new ArrayList<>();

            // A null or empty constraint brings back every coupon from the snapshot.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(lists);
            } else {
                // Matching is a case-insensitive substring test on coupon_code; for example, "sav"
                // matches "SAVE10". Each coupon_code must be non-null.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (PromoCoupons item : lists) {
                    if (item.coupon_code.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }

                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the UI thread. It replaces the contents of the shared list in
            // place and then refreshes everything, because any set of rows may have changed.
            list.clear();
            list.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };



    public class PromoCodeViewHolder extends RecyclerView.ViewHolder {

        private ProximaNovaTextViewBold txt_promo_code;
        private ProximaNovaTextViewRegular txt_promo_code_desc;
        CheckBox chk_pr;

        public PromoCodeViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_promo_code = (ProximaNovaTextViewBold) itemView.findViewById(R.id.txt_promo_code);
            txt_promo_code_desc = (ProximaNovaTextViewRegular) itemView.findViewById(R.id.txt_promo_code_desc);
            chk_pr = itemView.findViewById(R.id.chk_pr);
        }
    }
}
