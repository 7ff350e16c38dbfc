package com.melrovex.app.features.common.presenters;

import android.util.SparseArray;

import com.melrovex.app.features.common.utils.CoachMarksManager;
import com.melrovex.app.features.common.views.CoachmarkView;

/**
 * Shows a screen's coach marks that the user has not closed yet, one at a time: a mark shows when
 * its control comes on screen and no other mark is showing, and hides when the control goes.
 */
public class CoachmarkPresenterImpl implements CoachmarksPresenter {

    private static final int NONE = -1;

    private final CoachmarkView coachmarkView;
    private final String screenName;
    private final SparseArray<String> coachMarks;
    private int shownIndex = NONE;

    public CoachmarkPresenterImpl(CoachmarkView coachmarkView, String screenName) {
        this.coachmarkView = coachmarkView;
        this.screenName = screenName;
        coachMarks = CoachMarksManager.getInstance().getCoachMarks(screenName);
    }

    /**
     * Leaves a coach mark out while this screen is open, for a control it does not offer now. The
     * mark is not taken as seen.
     */
    public void removeCoachMark(int index) {
        coachMarks.remove(index);
    }

    @Override
    public void onCoachmarkedViewVisible(int index) {
        if (shownIndex == NONE && coachMarks.indexOfKey(index) >= 0 && coachmarkView.isCoachmarkedViewVisible(index)) {
            shownIndex = index;
            coachmarkView.showCoachmark(index);
        }
    }

    @Override
    public void onCoachmarkHidden(int index) {
        if (shownIndex == index) {
            shownIndex = NONE;
            coachmarkView.dismissCoachmark(index);
        }
    }

    @Override
    public void onCoachmarkDismissed(int index) {
        coachMarks.remove(index);
        CoachMarksManager.getInstance().markShown(screenName, index);
        onCoachmarkHidden(index);
    }

    @Override
    public String getCoachmarkText(int index) {
        return coachMarks.get(index);
    }
}
