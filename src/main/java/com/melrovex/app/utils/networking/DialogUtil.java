package com.melrovex.app.utils.networking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melrovex.app.R;

/**
 * Small dialogs and keyboard handling shared by the screens.
 */
public class DialogUtil {

    /**
     * Tells the user that there is no network connection: in a dialog over an activity, or in a
     * toast when the caller holds only the application's context, which cannot show dialogs.
     */
    public static void showNoNetworkAlert(Context context) {
        if (!(context instanceof Activity)) {
            ToastUtils.showToast(context, R.string.no_internet);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.noNetwork)
                .setMessage(R.string.no_internet)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void showOrHideKeyboard(Activity activity, EditText editText, boolean show) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            editText.requestFocus();
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
