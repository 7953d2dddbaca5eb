package com.fennera.manager;

import android.util.Log;

/** The ad module's debug log. */
public final class LogPrint {
    public static void d(String msg) {
        Log.d("Fennera", msg);
    }
}
