package com.melrovex.app.features.discovery.lang;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.custom.CustomViewTextHtmlView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

public class LanguageActivity_ViewBinding implements Unbinder {
    private LanguageActivity target;

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target) {
        // With no explicit root, views are searched from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type. The message names the field.
        target.txt_hindi = Utils.findRequiredViewAsType(source, R.id.hindi, "field 'txt_hindi'", CustomViewTextHtmlView.class);
        target.english = Utils.findRequiredViewAsType(source, R.id.english, "field 'english'", CustomViewTextHtmlView.class);
        target.canada = Utils.findRequiredViewAsType(source, R.id.canada, "field 'canada'", CustomViewTextHtmlView.class);
        target.txt_lang_Header = Utils.findRequiredViewAsType(source, R.id.txt_lang_Header, "field 'txt_lang_Header'", CustomViewTextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.txt_lang_description = Utils.findRequiredViewAsType(source, R.id.txt_lang_description, "field 'txt_lang_description'", CustomViewTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the binder keeps no hold on
        // the activity afterwards.
        this.target = null;

        target.txt_hindi = null;
        target.english = null;
        target.canada = null;
        target.txt_lang_Header = null;
        target.avatar = null;
        target.txt_lang_description = null;
    }
}
