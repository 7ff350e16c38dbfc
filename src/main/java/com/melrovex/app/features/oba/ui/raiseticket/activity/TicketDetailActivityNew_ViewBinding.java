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
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

public class TicketDetailActivityNew_ViewBinding implements Unbinder {
  private TicketDetailActivityNew target;

  @UiThread
  public TicketDetailActivityNew_ViewBinding(TicketDetailActivityNew target) {
    // Searches the whole window decor view, so it must be called after setContentView. onCreate
    // binds right after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDetailActivityNew_ViewBinding(TicketDetailActivityNew target, View source) {
    this.target = target;

    // Each id and type here must match the @BindView declarations. For example, addcomment and
    // close_ticket must be CustomViewButtonView in the layout.
    target.textback = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'textback'", RelativeLayout.class);
    target.mticketDetailBottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.mticketDetailBottomButtonLayout, "field 'mticketDetailBottomButtonLayout'", LinearLayout.class);
    target.query_type_textview = Utils.findRequiredViewAsType(source, R.id.query_type, "field 'query_type_textview'", CustomViewTextView.class);
    target.ticketStatus = Utils.findRequiredViewAsType(source, R.id.ticketStatus, "field 'ticketStatus'", CustomViewTextView.class);
    target.addcomment = Utils.findRequiredViewAsType(source, R.id.addcomment, "field 'addcomment'", CustomViewButtonView.class);
    target.created_at = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'created_at'", CustomViewTextView.class);
    target.ajent_status = Utils.findRequiredViewAsType(source, R.id.ajent_status, "field 'ajent_status'", CustomViewTextView.class);
    target.ticketId = Utils.findRequiredViewAsType(source, R.id.ticket_id, "field 'ticketId'", CustomViewTextView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", CustomViewTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'description'", CustomViewTextView.class);
    target.file_upload_imageview = Utils.findRequiredViewAsType(source, R.id.ticket_image, "field 'file_upload_imageview'", ImageView.class);
    target.empty_comment_text = Utils.findRequiredViewAsType(source, R.id.empty_comment_text, "field 'empty_comment_text'", TextView.class);
    target.comment_user = Utils.findRequiredViewAsType(source, R.id.enter_text, "field 'comment_user'", EditText.class);
    target.mImageViewBackButton = Utils.findRequiredViewAsType(source, R.id.mImageViewBackButton, "field 'mImageViewBackButton'", AppCompatImageView.class);
    target.close_ticket = Utils.findRequiredViewAsType(source, R.id.close_ticket, "field 'close_ticket'", CustomViewButtonView.class);
  }

  /**
   * One-shot: a second call throws because target is already cleared. Nulling every view field
   * stops the activity from holding views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    TicketDetailActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textback = null;
    target.mticketDetailBottomButtonLayout = null;
    target.query_type_textview = null;
    target.ticketStatus = null;
    target.addcomment = null;
    target.created_at = null;
    target.ajent_status = null;
    target.ticketId = null;
    target.titles = null;
    target.description = null;
    target.file_upload_imageview = null;
    target.empty_comment_text = null;
    target.comment_user = null;
    target.mImageViewBackButton = null;
    target.close_ticket = null;
  }
}
