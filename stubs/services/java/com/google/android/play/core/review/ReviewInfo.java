// Stand-in for the Play In-App Review API: the token a review flow is launched with.
package com.google.android.play.core.review;

public final class ReviewInfo {
    private ReviewInfo() {
    }
}
