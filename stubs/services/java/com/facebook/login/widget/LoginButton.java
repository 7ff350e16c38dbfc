// Stand-in for the Facebook SDK (login): the "log in with Facebook" button. No Facebook account
// can sign in here; the button is a plain button whose clicks the app handles itself.
package com.facebook.login.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class LoginButton extends AppCompatButton {
    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("Continue with Facebook");
        }
    }
}
