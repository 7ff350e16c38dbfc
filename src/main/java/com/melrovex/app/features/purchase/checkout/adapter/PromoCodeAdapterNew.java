package com.melrovex.app.features.purchase.checkout.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.payment.interactor.ApplyCodeInterface;
import com.melrovex.app.features.purchase.payment.model.PromoCoupons;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

import java.util.ArrayList;

/**
 * Coupon list in which at most one row is applied at a time. Tapping a row toggles it and clears
 * every other row.
 */
public class PromoCodeAdapterNew extends RecyclerView.Adapter<PromoCodeAdapterNew.PromoCodeViewHolder> {

    private Context mContext;
    private String couponCode = "";

    ApplyCodeInterface applyCodeInterface;

    private ArrayList<PromoCoupons> list;


    public PromoCodeAdapterNew(String couponCode, Context context, ArrayList<PromoCoupons> data, ApplyCodeInterface applyCodeInterface) {
        this.mContext = context;
        this.couponCode = couponCode;
        // The list is held by reference, so the flags changed on click are written into the
        // caller's PromoCoupons objects.
        this.list = data;

        this.applyCodeInterface = applyCodeInterface;
    }

    @NonNull
    @Override
    public PromoCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.coupons_list_item, parent, false);
        return new PromoCodeViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onBindViewHolder(@NonNull PromoCodeViewHolder holder, int position) {

        if (list != null && list.size() > 0) {

            PromoCoupons prCoupons = this.list.get(position);
            holder.couponCodeText.setText(prCoupons.coupon_code);
            holder.couponPercentText1.setText(prCoupons.rule_name);
            holder.expireDateDescText.setText(prCoupons.description);

            holder.itemView.setTag(position);

            // The look follows each coupon's own isAppliedCoupon flag, so the list must arrive
            // with those flags already set.
            if(prCoupons.isAppliedCoupon) {

                holder.circleCheckImg1.setImageResource(R.drawable.check_mark_png);
                holder.cutterImg.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(mContext.getResources(), R.color.primary_success_color, null)));
                holder.dashBackgroundLay.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.primary_success_color));
                holder.couponCodeText.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.primary_success_color, null));

            } else {

                holder.circleCheckImg1.setImageResource(R.drawable.ellipse_16);
                holder.cutterImg.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(mContext.getResources(), R.color.message_color, null)));
                holder.dashBackgroundLay.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.message_color));
                holder.couponCodeText.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.message_color, null));
            }

            holder.li_coupons_list.setTag(position);
            holder.li_coupons_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(v.getTag().toString());
                    PromoCoupons coupons = list.get(pos);
                    Coupon coupon = new Coupon();
                    // Each click clears all flags first. Afterwards, either no row or only the
                    // tapped row is applied. Removing sends an empty code with isCouponApplied
                    // true; applying sends the code with false.
                    if (coupons.isAppliedCoupon) {

                        falseAllSet();
                        coupon.code = "";
                        coupon.isCouponApplied = true;
                        coupons.isAppliedCoupon = false;

                    } else {
                        falseAllSet();
                        coupon.code = coupons.coupon_code;
                        coupon.isCouponApplied = false;
                        coupons.isAppliedCoupon = true;
                    }

                    list.set(pos, coupons);

                    applyCodeInterface.applyCode(coupon);
                    // A full refresh is needed because clearing the flags can change any row, not
                    // just pos.
                    notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * Resets the applied flag on every coupon in the shared list.
     */
    private void falseAllSet() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isAppliedCoupon = false;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PromoCodeViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView circleCheckImg1, cutterImg;
        LinearLayout li_coupons_list, dashBackgroundLay;
        CustomViewTextView couponCodeText, couponPercentText1, expireDateDescText;

        public PromoCodeViewHolder(@NonNull View itemView) {
            super(itemView);

            circleCheckImg1 = (AppCompatImageView) itemView.findViewById(R.id.circleCheckImg1);
            li_coupons_list = (LinearLayout) itemView.findViewById(R.id.li_coupons_list);
            cutterImg = (AppCompatImageView) itemView.findViewById(R.id.cutterImg);
            dashBackgroundLay = (LinearLayout) itemView.findViewById(R.id.dashBackgroundLay);
            couponPercentText1 = (CustomViewTextView) itemView.findViewById(R.id.couponPercentText1);
            expireDateDescText = (CustomViewTextView) itemView.findViewById(R.id.expireDateDescText);
            couponCodeText = (CustomViewTextView) itemView.findViewById(R.id.couponCodeText);

        }
    }
}
