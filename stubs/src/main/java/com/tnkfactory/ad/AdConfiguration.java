// Stands in for the TNK Factory ad SDK's AdConfiguration (ad service, not served). fillForTests (tests only)
// makes interstitial loads hand back a plain placeholder ad instead of reporting no fill.
package com.tnkfactory.ad;

import android.content.Context;

public final class AdConfiguration {
    public static volatile boolean fillForTests = false;
    static boolean coppa;

    private AdConfiguration() {}

    public static void setCOPPA(Context context, boolean value) { coppa = value; }
}
