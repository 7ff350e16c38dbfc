package com.melrovex.app.features.purchase.payment.ui;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;

/**
 * Sizes and shows the payment error dialog of NewPaymentActivity, offering a retry or a COD order.
 */
class PaymentErrorDialogRunnable implements Runnable {
   final NewPaymentActivity activity;

   PaymentErrorDialogRunnable(NewPaymentActivity newPaymentActivity) {
      this.activity = newPaymentActivity;
   }

   @Override
   public void run() {
      ((WindowManager)this.activity.getApplicationContext().getSystemService("window")).getDefaultDisplay();
      WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
      layoutParams.copyFrom(this.activity.paymentErrorDialog.getWindow().getAttributes());
      // -2 is WRAP_CONTENT, so the dialog sizes to its content in both directions.
      layoutParams.width = -2;
      layoutParams.height = -2;
      this.activity.paymentErrorDialog.getWindow().setAttributes(layoutParams);
      TextView retryPayment = (TextView)this.activity.paymentErrorDialog.findViewById(R.id.retryPayment);
      TextView payCod = (TextView)this.activity.paymentErrorDialog.findViewById(R.id.payCod);
      // The COD option is hidden when COD is not enabled on the activity.
      if (!this.activity.isCodEnabled) {
         payCod.setVisibility(View.GONE);
      }

      if (payCod != null) {
         payCod.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               OmnitureAnalytics.getInstance().trackPaymentFailure("cod".toUpperCase());
               // Quote id, slot day, slot time and slot comment are read from preferences at tap
               // time. The two deduction values come from the activity fields.
               activity.paymentPresenter.placeCodOrder(PreferenceManager.getInstance(activity).getQutoId(),activity.moneyDeduction,activity.coinDeduction,PreferenceManager.getInstance(activity).getSlotDay(),PreferenceManager.getInstance(activity).getSlotTime(),PreferenceManager.getInstance(activity).getCommentSlot());
               activity.paymentErrorDialog.dismiss();
            }
         });
      }

      if (retryPayment != null) {
         retryPayment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               OmnitureAnalytics.getInstance().trackPaymentFailure("Retry");
               NewPaymentActivity newPaymentActivity = activity;
               // Retry creates a new order from the same quote id, the same deductions and the
               // saved notes message.
               newPaymentActivity.paymentPresenter.createOrder(PreferenceManager.getInstance(view.getContext()).getQutoId(),activity.moneyDeduction,activity.coinDeduction, PreferenceManager.getInstance(view.getContext()).fetchNotesMessage());
               activity.paymentErrorDialog.dismiss();
            }
         });
      }

      // Shown last so the size and listeners are set before the dialog appears.
      this.activity.paymentErrorDialog.show();
   }

}
