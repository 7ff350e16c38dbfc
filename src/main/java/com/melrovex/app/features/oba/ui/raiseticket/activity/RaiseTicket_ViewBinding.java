package com.melrovex.app.features.oba.ui.raiseticket.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;

/**
 * Keeps the RaiseTicket fields and the spinner listener bound to the layout. unbind() clears them
 * once and throws if it is called a second time.
 */
public class RaiseTicket_ViewBinding implements Unbinder {
  private RaiseTicket target;

  private View view7f0a0970;

  @UiThread
  public RaiseTicket_ViewBinding(RaiseTicket target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaiseTicket_ViewBinding(final RaiseTicket target, View source) {
    this.target = target;

    View view;
    target.ticketImage = Utils.findRequiredViewAsType(source, R.id.ticket_image, "field 'ticketImage'", ImageView.class);
    target.product_detail= Utils.findRequiredViewAsType(source, R.id.product_idN, "field 'product_detail'", RelativeLayout.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.shipment_id = Utils.findRequiredViewAsType(source, R.id.shipment_id, "field 'shipment_id'", TextView.class);
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.product_prize = Utils.findRequiredViewAsType(source, R.id.product_prize, "field 'product_prize'", TextView.class);
    target.product_image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'product_image'", ImageView.class);
    target.userproductdetail = Utils.findRequiredViewAsType(source, R.id.userproductdetaillayout, "field 'userproductdetail'", LinearLayout.class);
    target.submitarea = Utils.findRequiredViewAsType(source, R.id.submit_area, "field 'submitarea'", LinearLayout.class);
    target.addFile = Utils.findRequiredViewAsType(source, R.id.addFile, "field 'addFile'", LinearLayout.class);
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.content_edit_text, "field 'contentEditText'", EditText.class);
    target.optional = Utils.findRequiredViewAsType(source, R.id.optional, "field 'optional'", EditText.class);
    target.mImageViewBackButton = Utils.findRequiredViewAsType(source, R.id.mImageViewBackButton, "field 'mImageViewBackButton'", AppCompatImageView.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewToolbarTitle, "field 'mTextViewToolbarTitle'", ProximaNovaTextViewBold.class);
    // The spinner is stored only here, not on target, so that unbind() can detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.spinner, "method 'onItemSelected' and method 'onNothingSelected'");
    view7f0a0970 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the selected position is passed on. The parent, the row view and the row id are
        // dropped.
        target.onItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
        target.onNothingSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RaiseTicket target = this.target;
    // Clearing target first makes unbind() one-shot, and a repeat call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketImage = null;
    target.product_detail = null;
    target.product_name = null;
    target.shipment_id = null;
    target.order_id = null;
    target.product_prize = null;
    target.product_image = null;
    target.userproductdetail = null;
    target.submitarea = null;
    target.addFile = null;
    target.contentEditText = null;
    target.optional = null;
    target.mImageViewBackButton = null;
    target.mTextViewToolbarTitle = null;

    ((AdapterView<?>) view7f0a0970).setOnItemSelectedListener(null);
    view7f0a0970 = null;
  }
}
