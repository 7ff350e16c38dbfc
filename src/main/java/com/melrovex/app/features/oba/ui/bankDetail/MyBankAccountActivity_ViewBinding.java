package com.melrovex.app.features.oba.ui.bankDetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.app.R;

/**
 * Binds the activity's views and click handlers. Every lookup is required, so a missing id or a
 * view of the wrong type fails here, not later as a null field.
 */
public class MyBankAccountActivity_ViewBinding implements Unbinder {
    private MyBankAccountActivity target;

    private View viewTxtEditBank;
    private View viewTxtAddNewBank;
    private View viewTxtSaveBank;
    private View viewTxtCancel;
    private View viewTxtRemoveBank;
    private View viewTxtUploadCancelChq;
    private View viewAddBankDetails;
    private View viewImgRemoveCancelChq;

    @UiThread
    public MyBankAccountActivity_ViewBinding(MyBankAccountActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBankAccountActivity_ViewBinding(final MyBankAccountActivity target, View source) {
        this.target = target;

        target.txtIfsc = Utils.findRequiredViewAsType(source, R.id.txtIfsc, "field 'txtIfsc'", EditText.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
        target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'txtNumber'", EditText.class);

        // The same view is assigned to the target field and also kept here, so unbind can still
        // detach its listener after the target field has been cleared.
        View view = Utils.findRequiredView(source, R.id.txtEditBank, "field 'txtEdit' and method 'OnClick'");
        target.txtEdit = Utils.castView(view, R.id.txtEditBank, "field 'txtEdit'", TextView.class);
        viewTxtEditBank = view;
        // ButterKnife's debouncing listener ignores repeat clicks until the current one has been
        // handled, so a rapid double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes to the single OnClick. The view passed in is the
                // only way to tell which one was tapped.
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.txtAddNewBank, "field 'txtAddNewBank' and method 'OnClick'");
        target.txtAddNewBank = Utils.castView(view, R.id.txtAddNewBank, "field 'txtAddNewBank'", TextView.class);
        viewTxtAddNewBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.txtSaveBank, "field 'txtSaveBank' and method 'OnClick'");
        target.txtSaveBank = Utils.castView(view, R.id.txtSaveBank, "field 'txtSaveBank'", TextView.class);
        viewTxtSaveBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'OnClick'");
        target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
        viewTxtCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.txtRemoveBank, "field 'txtRemoveBank' and method 'OnClick'");
        target.txtRemoveBank = Utils.castView(view, R.id.txtRemoveBank, "field 'txtRemoveBank'", TextView.class);
        viewTxtRemoveBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // The layout id is txtUploadCancelChq but the field is txtCancelChq. Renaming either one
        // means changing this lookup too.
        view = Utils.findRequiredView(source, R.id.txtUploadCancelChq, "field 'txtCancelChq' and method 'OnClick'");
        target.txtCancelChq = Utils.castView(view, R.id.txtUploadCancelChq, "field 'txtCancelChq'", TextView.class);
        viewTxtUploadCancelChq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        target.imgCancelChq = Utils.findRequiredViewAsType(source, R.id.imgCancelChq, "field 'imgCancelChq'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.addBankDetails, "field 'addBankDetails' and method 'OnClick'");
        target.addBankDetails = Utils.castView(view, R.id.addBankDetails, "field 'addBankDetails'", Button.class);
        viewAddBankDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        target.layCancelChq = Utils.findRequiredViewAsType(source, R.id.layCancelChq, "field 'layCancelChq'", LinearLayout.class);
        target.layAddEdit = Utils.findRequiredViewAsType(source, R.id.layAddEdit, "field 'layAddEdit'", LinearLayout.class);
        target.laySaveCancel = Utils.findRequiredViewAsType(source, R.id.laySaveCancel, "field 'laySaveCancel'", LinearLayout.class);
        target.layAddNewBank = Utils.findRequiredViewAsType(source, R.id.layAddNewBank, "field 'layAddNewBank'", LinearLayout.class);
        target.layBankDetails = Utils.findRequiredViewAsType(source, R.id.layBankDetails, "field 'layBankDetails'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.imgRemoveCancelChq, "field 'imgRemoveCancelChq' and method 'OnClick'");
        target.imgRemoveCancelChq = Utils.castView(view, R.id.imgRemoveCancelChq, "field 'imgRemoveCancelChq'", ImageView.class);
        viewImgRemoveCancelChq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        target.layImageCancelChq = Utils.findRequiredViewAsType(source, R.id.layImageCancelChq, "field 'layImageCancelChq'", CardView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        // The layout id is spelled loading_backgroung while the field is loading_back. The
        // resource constant and this line must change together.
        target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_backgroung, "field 'loading_back'", LinearLayout.class);
        target.loading_text_one = Utils.findRequiredViewAsType(source, R.id.loading_text_one, "field 'loading_text_one'", TextView.class);
        target.loading_text_two = Utils.findRequiredViewAsType(source, R.id.loading_text_two, "field 'loading_text_two'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this so the listeners below are detached.
     */
    @CallSuper
    @Override
    public void unbind() {
        MyBankAccountActivity target = this.target;
        // A second call throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before any field is touched.
        this.target = null;

        // Nulling the fields drops the activity's references to views of a layout that is going
        // away.
        target.txtIfsc = null;
        target.txtName = null;
        target.txtNumber = null;
        target.txtEdit = null;
        target.txtAddNewBank = null;
        target.txtSaveBank = null;
        target.txtCancel = null;
        target.txtRemoveBank = null;
        target.txtCancelChq = null;
        target.imgCancelChq = null;
        target.addBankDetails = null;
        target.layCancelChq = null;
        target.layAddEdit = null;
        target.laySaveCancel = null;
        target.layAddNewBank = null;
        target.layBankDetails = null;
        target.imgRemoveCancelChq = null;
        target.layImageCancelChq = null;
        target.scroll = null;
        target.loading_back = null;
        target.loading_text_one = null;
        target.loading_text_two = null;

        // Each listener captures target. Removing the listeners breaks the link from the views
        // back to the activity.
        viewTxtEditBank.setOnClickListener(null);
        viewTxtEditBank = null;
        viewTxtAddNewBank.setOnClickListener(null);
        viewTxtAddNewBank = null;
        viewTxtSaveBank.setOnClickListener(null);
        viewTxtSaveBank = null;
        viewTxtCancel.setOnClickListener(null);
        viewTxtCancel = null;
        viewTxtRemoveBank.setOnClickListener(null);
        viewTxtRemoveBank = null;
        viewTxtUploadCancelChq.setOnClickListener(null);
        viewTxtUploadCancelChq = null;
        viewAddBankDetails.setOnClickListener(null);
        viewAddBankDetails = null;
        viewImgRemoveCancelChq.setOnClickListener(null);
        viewImgRemoveCancelChq = null;
    }
}
