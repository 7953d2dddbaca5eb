// Stands in for Google Mobile Ads (AdMob) MobileAds, a service that can't be had here: initialisation
// completes at once; every load reports no fill unless a test sets fillForTests, which makes loads hand back
// a plain placeholder ad so the loaded/shown/rewarded/closed branches can run too.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public final class MobileAds {
    /** Set by tests only: loads succeed with a placeholder ad instead of reporting no fill. */
    public static volatile boolean fillForTests = false;
    /** Set by tests only: the person closes the placeholder rewarded ad before its reward. */
    public static volatile boolean closeEarlyForTests = false;
    static boolean appMuted;

    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(Collections::emptyMap));
    }

    public static void setAppMuted(boolean muted) { appMuted = muted; }

    /** Ad callbacks come on the main thread, after the call that asked for them returns. */
    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /** The error a load reports when there is no ad to show (code 3, as the SDK's "no fill"). */
    public static LoadAdError noFill() { return new LoadAdError(3, "No fill."); }
}
