// Stands in for the AdPopcorn SSP ad SDK (IGAWorks; ad service, not served): init completes at once.
// Banner loads report no fill unless a test sets fillForTests, which shows a plain placeholder banner.
package com.igaworks.ssp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdPopcornSSP {
    /** Set by tests only: banner loads succeed with a placeholder instead of reporting no fill. */
    public static volatile boolean fillForTests = false;
    private static boolean initialized;

    private AdPopcornSSP() {}

    public interface SdkInitListener {
        void onInitializationFinished();
    }

    public static void init(Context context, String appKey, SdkInitListener listener) {
        initialized = true;
        post(() -> { if (listener != null) listener.onInitializationFinished(); });
    }

    public static boolean isInitialized(Context context) { return initialized; }

    public static void destroy() { initialized = false; }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
