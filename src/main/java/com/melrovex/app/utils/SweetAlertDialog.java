/*
 * Builds a dialog whose texts and listeners are stored by chained setters and only applied to the
 * inflated layout in onCreate. onCreate runs when the dialog is first created, so the title,
 * message and button texts must be set before it is first shown; later text changes do not reach
 * the views. Listeners, by contrast, are read from their fields at click time, so they can still
 * be changed after showing.
 */
package com.melrovex.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.melrovex.app.R;

/**
 * A confirmation dialog: title, message, a confirm button and, when set, a cancel button. The
 * buttons call their listeners, or close the dialog when they have none.
 */
public class SweetAlertDialog extends Dialog {

    /**
     * Receives the dialog itself, so a handler can close it with dismiss or dismissWithAnimation.
     */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private String titleText;
    private String contentText;
    private String confirmText;
    private String cancelText;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    /** The type (3, a warning, in every caller) only names the dialog's purpose. */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content has
        // been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sweet_alert_dialog);
        ((TextView) findViewById(R.id.sweet_title)).setText(titleText);
        ((TextView) findViewById(R.id.sweet_content)).setText(contentText);
        Button confirm = findViewById(R.id.sweet_confirm);
        // With no confirm text, the layout's own label stays.
        if (confirmText != null) {
            confirm.setText(confirmText);
        }
        confirm.setOnClickListener(v -> onButton(confirmClickListener));
        Button cancel = findViewById(R.id.sweet_cancel);
        // A null cancel text hides the button, even if a cancel listener was given.
        cancel.setVisibility(cancelText == null ? View.GONE : View.VISIBLE);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> onButton(cancelClickListener));
    }

    /**
     * When a listener is set, the dialog stays open unless the listener dismisses it.
     */
    private void onButton(OnSweetClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelButton(String text, OnSweetClickListener listener) {
        cancelText = text;
        cancelClickListener = listener;
        return this;
    }

    /**
     * Closes at once, exactly as dismiss does.
     */
    public void dismissWithAnimation() {
        dismiss();
    }
}
