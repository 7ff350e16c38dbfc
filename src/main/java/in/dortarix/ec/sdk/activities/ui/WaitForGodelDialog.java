package in.dortarix.ec.sdk.activities.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import in.dortarix.ec.sdk.R;

public class WaitForGodelDialog extends Dialog {
    public WaitForGodelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // requestFeature must run before setContentView, or the window throws an exception.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wait_for_godel_dialog);
    }
}
