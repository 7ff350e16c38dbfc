package com.melrovex.app.features.oba.ui.obaInfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;

import me.relex.circleindicator.CircleIndicator;

public class ObaInfoActivity_ViewBinding implements Unbinder {
    private ObaInfoActivity target;

    @UiThread
    public ObaInfoActivity_ViewBinding(ObaInfoActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ObaInfoActivity_ViewBinding(ObaInfoActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or of another type. The string names the field in that error.
        target.txtWorking = Utils.findRequiredViewAsType(source, R.id.txtWorking, "field 'txtWorking'", TextView.class);
        target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.imgThumbnail, "field 'imgThumbnail'", ImageView.class);
        target.layThumbnail = Utils.findRequiredViewAsType(source, R.id.layThumbnail, "field 'layThumbnail'", FrameLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.image_gallery, "field 'viewPager'", ViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ObaInfoActivity target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtWorking = null;
        target.imgThumbnail = null;
        target.layThumbnail = null;
        target.viewPager = null;
        target.circleIndicator = null;
    }
}
