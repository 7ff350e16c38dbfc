package com.melrovex.app.features.common.presenters;

/**
 * What a coach-marked screen tells its presenter about the controls its coach marks point at.
 */
public interface CoachmarksPresenter {

    void onCoachmarkedViewVisible(int index);

    void onCoachmarkHidden(int index);

    /**
     * The user closed the coach mark: it is not shown again.
     */
    void onCoachmarkDismissed(int index);

    String getCoachmarkText(int index);
}
