// Stands in for Firebase Analytics (service, not served): events are dropped.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) { return INSTANCE; }

    /**
     * Every event is dropped in this stub, while Firebase Analytics records it for upload.
     */
    public void logEvent(String name, Bundle params) {}

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_CONTENT = "select_content";
        public static final String SHARE = "share";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
    }
}
