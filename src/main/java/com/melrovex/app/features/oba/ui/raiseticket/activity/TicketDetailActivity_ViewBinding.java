package com.melrovex.app.features.oba.ui.raiseticket.activity;

import android.view.View;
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

/**
 * ButterKnife binding for TicketDetailActivity. Every listed id is required, and a missing view or
 * wrong type fails with an error naming the field.
 */
public class TicketDetailActivity_ViewBinding implements Unbinder {
  private TicketDetailActivity target;

  @UiThread
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target) {
    // Looks up views in the window decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target, View source) {
    this.target = target;

    target.product_idN = Utils.findRequiredViewAsType(source, R.id.product_idN, "field 'product_idN'", RelativeLayout.class);
    target.textback = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'textback'", RelativeLayout.class);
    target.product_name_textview = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name_textview'", TextView.class);
    target.shipment_id_textview = Utils.findRequiredViewAsType(source, R.id.shipment_id, "field 'shipment_id_textview'", TextView.class);
    target.order_id_textview = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id_textview'", TextView.class);
    // query_type, titles, content_text and addcomment are cast to plain TextView here. The
    // activity's layout must supply views assignable to these types.
    target.query_type_textview = Utils.findRequiredViewAsType(source, R.id.query_type, "field 'query_type_textview'", TextView.class);
    target.product_prize = Utils.findRequiredViewAsType(source, R.id.product_prize, "field 'product_prize'", TextView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", TextView.class);
    target.addcomment = Utils.findRequiredViewAsType(source, R.id.addcomment, "field 'addcomment'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'description'", TextView.class);
    target.file_upload_imageview = Utils.findRequiredViewAsType(source, R.id.ticket_image, "field 'file_upload_imageview'", ImageView.class);
    target.addTicketImageContainer = Utils.findRequiredViewAsType(source, R.id.addTicketImageContainer, "field 'addTicketImageContainer'", LinearLayout.class);
    target.empty_comment_text = Utils.findRequiredViewAsType(source, R.id.empty_comment_text, "field 'empty_comment_text'", TextView.class);
    target.comment_user = Utils.findRequiredViewAsType(source, R.id.enter_text, "field 'comment_user'", EditText.class);
    target.product_image_imageview = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'product_image_imageview'", ImageView.class);
    target.mImageViewBackButton = Utils.findRequiredViewAsType(source, R.id.mImageViewBackButton, "field 'mImageViewBackButton'", AppCompatImageView.class);
  }

  /**
   * Clears the target first, so calling unbind twice throws IllegalStateException. Every bound
   * field is then set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TicketDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_idN = null;
    target.textback = null;
    target.product_name_textview = null;
    target.shipment_id_textview = null;
    target.order_id_textview = null;
    target.query_type_textview = null;
    target.product_prize = null;
    target.titles = null;
    target.addcomment = null;
    target.description = null;
    target.file_upload_imageview = null;
    target.addTicketImageContainer = null;
    target.empty_comment_text = null;
    target.comment_user = null;
    target.product_image_imageview = null;
    target.mImageViewBackButton = null;
  }
}
