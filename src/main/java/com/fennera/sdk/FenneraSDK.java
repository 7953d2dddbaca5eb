/*
 * Holds a single instance tied to the application context. Calls before the first non-null context
 * return null, and later calls ignore their argument.
 */
package com.fennera.sdk;

import android.content.Context;

/** The ad module's process-wide instance, made on first use. */
public final class FenneraSDK {
    private static FenneraSDK instance;
    public final Context context;

    private FenneraSDK(Context context) {
        this.context = context;
    }

    public static synchronized FenneraSDK get(Context context) {
        if (instance == null && context != null) instance = new FenneraSDK(context.getApplicationContext());
        return instance;
    }
}
