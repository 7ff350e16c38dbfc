package com.melrovex.app.features.common;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog shown while a request runs.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }
}
