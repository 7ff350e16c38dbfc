/*
 * Binding runs once, in the constructor: each view is looked up by id under the given root and
 * cast into the matching field of OnboardingActivity. unbind reverses this by dropping the
 * activity reference and nulling every bound field. It may be called only once.
 */
package com.melrovex.app.features.splash.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.CraftsEditTextRegular;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the views of OnboardingActivity into its fields by id and clears them again in unbind.
 */
public class OnboardingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private OnboardingActivity target;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type.
    target.gifViewLay = Utils.findRequiredViewAsType(source, R.id.gifViewLay, "field 'gifViewLay'", RelativeLayout.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", VideoView.class);
    // Field names differ from the ids: emailInput holds the view with the mobile-or-guest id, and
    // viewPager holds a LinearLayout.
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.mEdittextMobileuserOrGuestUser, "field 'emailInput'", CraftsEditTextRegular.class);
    target.getStartedInstantly = Utils.findRequiredViewAsType(source, R.id.mButtonStartInstantlyOnboarding, "field 'getStartedInstantly'", FloatingActionButton.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutOnBoardingRoot, "field 'rootLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutViewPager, "field 'viewPager'", LinearLayout.class);
    target.skipOnboarding = Utils.findRequiredViewAsType(source, R.id.mTextViewSkipOnboarding, "field 'skipOnboarding'", ProximaNovaTextViewRegular.class);
    target.img_google = Utils.findRequiredViewAsType(source, R.id.img_google, "field 'img_google'", ImageView.class);
    target.img_facebook = Utils.findRequiredViewAsType(source, R.id.img_facebook, "field 'img_facebook'", ImageView.class);
    target.login_button = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'login_button'", LoginButton.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
    target.privacypolicy = Utils.findRequiredViewAsType(source, R.id.privacypolicy, "field 'privacypolicy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared. Nulling the fields means the
    // activity holds no views after unbind.
    this.target = null;

    target.gifViewLay = null;
    target.gifView = null;
    target.emailInput = null;
    target.getStartedInstantly = null;
    target.rootLayout = null;
    target.viewPager = null;
    target.skipOnboarding = null;
    target.img_google = null;
    target.img_facebook = null;
    target.login_button = null;
    target.parent_layout = null;
    target.privacypolicy = null;
  }
}
