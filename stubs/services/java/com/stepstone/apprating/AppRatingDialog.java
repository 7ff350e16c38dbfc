// Stand-in for the app rating dialog library (not served by any registry): a dialog with a star
// rating, a note for the chosen rating and an optional comment box. The buttons are reported to
// the target fragment, or else to the activity, when it is a RatingDialogListener.
package com.stepstone.apprating;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.ArrayList;
import java.util.List;

public final class AppRatingDialog {
    private final FragmentActivity activity;
    private final Builder data;
    private Fragment targetFragment;

    private AppRatingDialog(FragmentActivity activity, Builder data) {
        this.activity = activity;
        this.data = data;
    }

    public AppRatingDialog setTargetFragment(Fragment fragment, int requestCode) {
        this.targetFragment = fragment;
        return this;
    }

    public void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);

        TextView title = addText(content, data.title, data.titleTextColor);
        title.setTextSize(20);
        addText(content, data.description, data.descriptionTextColor);

        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setRating(data.defaultRating);
        if (data.starColor != 0) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, data.starColor)));
        }
        content.addView(ratingBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView note = addText(content, noteFor(data.defaultRating), data.noteDescriptionTextColor);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> note.setText(noteFor((int) rating)));

        EditText comment = new EditText(activity);
        if (data.commentInputEnabled) {
            comment.setHint(data.hint);
            if (data.hintTextColor != 0) {
                comment.setHintTextColor(ContextCompat.getColor(activity, data.hintTextColor));
            }
            if (data.commentTextColor != 0) {
                comment.setTextColor(ContextCompat.getColor(activity, data.commentTextColor));
            }
            if (data.commentBackgroundColor != 0) {
                comment.setBackgroundColor(ContextCompat.getColor(activity, data.commentBackgroundColor));
            }
            content.addView(comment);
        }

        // A plain AlertDialog is shown, not a dialog fragment as in the library, so the dialog and
        // the chosen rating are not restored when the activity is recreated.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setCancelable(data.cancelable)
                .setPositiveButton(data.positiveButtonText, (d, which) ->
                        listener(l -> l.onPositiveButtonClicked((int) ratingBar.getRating(), comment.getText().toString())))
                .setNegativeButton(data.negativeButtonText, (d, which) -> listener(RatingDialogListener::onNegativeButtonClicked))
                .setNeutralButton(data.neutralButtonText, (d, which) -> listener(RatingDialogListener::onNeutralButtonClicked))
                .create();
        dialog.setCanceledOnTouchOutside(data.canceledOnTouchOutside);
        if (data.windowAnimation != 0 && dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = data.windowAnimation;
        }
        dialog.show();
    }

    private TextView addText(LinearLayout parent, String text, int colorRes) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? TextView.GONE : TextView.VISIBLE);
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(activity, colorRes));
        }
        parent.addView(view);
        return view;
    }

    private String noteFor(int rating) {
        return rating >= 1 && rating <= data.noteDescriptions.size() ? data.noteDescriptions.get(rating - 1) : "";
    }

    private interface Call {
        void on(RatingDialogListener listener);
    }

    private void listener(Call call) {
        if (targetFragment instanceof RatingDialogListener) {
            call.on((RatingDialogListener) targetFragment);
        } else if (activity instanceof RatingDialogListener) {
            call.on((RatingDialogListener) activity);
        }
    }

    public static final class Builder {
        private String positiveButtonText;
        private String negativeButtonText;
        private String neutralButtonText;
        private List<String> noteDescriptions = new ArrayList<>();
        private int defaultRating;
        private String title;
        private String description;
        private boolean commentInputEnabled = true;
        private String hint;
        private int starColor;
        private int noteDescriptionTextColor;
        private int titleTextColor;
        private int descriptionTextColor;
        private int hintTextColor;
        private int commentTextColor;
        private int commentBackgroundColor;
        private int windowAnimation;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder setPositiveButtonText(String text) {
            positiveButtonText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            negativeButtonText = text;
            return this;
        }

        public Builder setNeutralButtonText(String text) {
            neutralButtonText = text;
            return this;
        }

        /** One note for each rating, from 1 star up. */
        public Builder setNoteDescriptions(List<String> notes) {
            noteDescriptions = notes;
            return this;
        }

        public Builder setDefaultRating(int rating) {
            defaultRating = rating;
            return this;
        }

        public Builder setTitle(String text) {
            title = text;
            return this;
        }

        public Builder setDescription(String text) {
            description = text;
            return this;
        }

        public Builder setCommentInputEnabled(boolean enabled) {
            commentInputEnabled = enabled;
            return this;
        }

        public Builder setHint(String text) {
            hint = text;
            return this;
        }

        public Builder setStarColor(int colorRes) {
            starColor = colorRes;
            return this;
        }

        public Builder setNoteDescriptionTextColor(int colorRes) {
            noteDescriptionTextColor = colorRes;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            titleTextColor = colorRes;
            return this;
        }

        public Builder setDescriptionTextColor(int colorRes) {
            descriptionTextColor = colorRes;
            return this;
        }

        public Builder setHintTextColor(int colorRes) {
            hintTextColor = colorRes;
            return this;
        }

        public Builder setCommentTextColor(int colorRes) {
            commentTextColor = colorRes;
            return this;
        }

        public Builder setCommentBackgroundColor(int colorRes) {
            commentBackgroundColor = colorRes;
            return this;
        }

        public Builder setWindowAnimation(int styleRes) {
            windowAnimation = styleRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            canceledOnTouchOutside = canceled;
            return this;
        }

        public AppRatingDialog create(FragmentActivity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
