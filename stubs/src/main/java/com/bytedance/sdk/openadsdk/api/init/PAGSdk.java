// Stands in for the Pangle ads SDK (PAGSdk; ad service, not served): init succeeds at once. Loads report
// no fill unless a test sets fillForTests, which hands back a plain placeholder ad.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {
    /** Set by tests only: loads succeed with a placeholder ad instead of reporting no fill. */
    public static volatile boolean fillForTests = false;
    /** Set by tests only: the person closes the placeholder rewarded ad before its reward. */
    public static volatile boolean closeEarlyForTests = false;
    private static boolean initialized;

    private PAGSdk() {}

    public interface PAGInitCallback {
        void success();
        void fail(int code, String msg);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        initialized = true;
        post(callback::success);
    }

    public static boolean isInitSuccess() { return initialized; }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
