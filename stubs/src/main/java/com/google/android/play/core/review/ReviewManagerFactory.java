// Stands in for Play In-App Review's ReviewManagerFactory (Play device service, not served here): the
// request gives a review info and the review flow completes at once, as when the user closes it.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {}

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override public Task<ReviewInfo> requestReviewFlow() { return Tasks.forResult(new ReviewInfo() {}); }
            @Override public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) { return Tasks.forResult(null); }
        };
    }
}
