package com.melrovex.app.features.purchase.payment.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the coupon screen. When it returns with isCouponApplied true, the product and summary data
 * are reloaded.
 */
class CouponClickListener implements View.OnClickListener {
   final NewPaymentActivity activity;

   CouponClickListener(NewPaymentActivity newPaymentActivity) {
      this.activity = newPaymentActivity;
   }

   public void onClick(View view) {
      Intent intent = new Intent(this.activity, CouponCodeActivity.class);
      intent.putExtra("couponsCodeList", this.activity.prPaymentSummaryData.promoCouponsArrayList);
      intent.putExtra("selectedCouponCode",this.activity.prPaymentSummaryData.couponCode);
      this.activity.launcher.launch(intent,  result -> {
         boolean booleanExtra = false;
         // A null result, missing data or a missing extra all count as not applied.
         if (!(result == null || result.getData() == null || !result.getData().hasExtra("isCouponApplied"))) {
            booleanExtra = result.getData().getBooleanExtra("isCouponApplied",false);
            if (booleanExtra) {
               this.activity.paymentPresenter.getViewAllProductResponse(this.activity);
            }
         }

         // The applied label follows only this result, so returning without applying hides it even
         // if a coupon was applied earlier.
         if (booleanExtra) {
            this.activity.couponSuccessApplyText.setVisibility(View.VISIBLE);
         } else {
            this.activity.couponSuccessApplyText.setVisibility(View.INVISIBLE);
         }

      });
   }
}
