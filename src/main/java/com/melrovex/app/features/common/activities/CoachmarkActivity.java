package com.melrovex.app.features.common.activities;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.base.BaseView;
import com.melrovex.app.features.common.presenters.CoachmarksPresenter;
import com.melrovex.app.features.common.views.CoachmarkView;
import com.melrovex.app.features.discovery.home.BaseActivity;

/**
 * Base of the product list and home screens, which show coach marks. The screen reports the
 * controls the marks point at as they come on screen (onCoachmarkedViewVisible) and go
 * (onCoachMarkHidden); its presenter, given with setCoachmarksPresenter, decides which mark
 * shows. A mark is a bubble below its control; tapping it closes it for good. Each time the
 * screen comes to the front its name and getLoggableFields() are written to the crash log.
 */
public abstract class CoachmarkActivity extends BaseActivity<BasePresenter<BaseView>> implements CoachmarkView {

    /** The controls of coach marks now on screen, by coach-mark index. */
    protected SparseArray<View> coachmarkedViewVisibility = new SparseArray<>();
    private CoachmarksPresenter coachmarksPresenter;
    private PopupWindow coachmarkWindow;

    public void setCoachmarksPresenter(CoachmarksPresenter coachmarksPresenter) {
        this.coachmarksPresenter = coachmarksPresenter;
    }

    public void onCoachmarkedViewVisible(View view, int index) {
        coachmarkedViewVisibility.put(index, view);
        if (coachmarksPresenter != null) {
            coachmarksPresenter.onCoachmarkedViewVisible(index);
        }
    }

    public void onCoachMarkHidden(int index) {
        coachmarkedViewVisibility.remove(index);
        if (coachmarksPresenter != null) {
            coachmarksPresenter.onCoachmarkHidden(index);
        }
    }

    @Override
    public boolean isCoachmarkedViewVisible(int index) {
        View view = coachmarkedViewVisibility.get(index);
        return view != null && view.isShown();
    }

    @Override
    public void onCoachMarkVisibleInChildView(View view, int index) {
        onCoachmarkedViewVisible(view, index);
    }

    @Override
    public void showCoachmark(final int index) {
        TextView bubble = new TextView(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.medium_space);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color));
        bubble.setTextColor(ContextCompat.getColor(this, R.color.light_color));
        bubble.setText(coachmarksPresenter.getCoachmarkText(index));
        bubble.setOnClickListener(v -> coachmarksPresenter.onCoachmarkDismissed(index));
        coachmarkWindow = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coachmarkWindow.showAsDropDown(coachmarkedViewVisibility.get(index));
    }

    @Override
    public void dismissCoachmark(int index) {
        if (coachmarkWindow != null) {
            coachmarkWindow.dismiss();
            coachmarkWindow = null;
        }
    }

    /**
     * What the screen shows, for the crash log; null for nothing beyond the screen's name.
     */
    protected Bundle getLoggableFields() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StringBuilder line = new StringBuilder(getClass().getSimpleName());
        Bundle fields = getLoggableFields();
        if (fields != null) {
            for (String key : fields.keySet()) {
                line.append(' ').append(key).append('=').append(fields.get(key));
            }
        }
        FirebaseCrashlytics.getInstance().log(line.toString());
    }

    @Override
    protected void onDestroy() {
        if (coachmarkWindow != null) {
            coachmarkWindow.dismiss();
        }
        super.onDestroy();
    }
}
