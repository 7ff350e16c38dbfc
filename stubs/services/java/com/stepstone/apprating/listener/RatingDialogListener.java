// Stand-in for the app rating dialog library (not served by any registry): told which button
// of the rating dialog was pressed.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
