package com.fennera.manager;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad module's settings and caches, kept in its own preferences file. Missing strings read as "". */
public final class SpManager {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("fennera", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) { return prefs(context).getString(key, ""); }
    public static void setString(Context context, String key, String value) { prefs(context).edit().putString(key, value).apply(); }
    public static boolean getBoolean(Context context, String key) { return prefs(context).getBoolean(key, false); }
    public static void setBoolean(Context context, String key, boolean value) { prefs(context).edit().putBoolean(key, value).apply(); }
    public static long getLong(Context context, String key) { return prefs(context).getLong(key, 0L); }
    public static void setLong(Context context, String key, long value) { prefs(context).edit().putLong(key, value).apply(); }

    /** The popup's background dim (0.0 clear to 1.0 opaque); negative when none was configured. */
    public static float getFloat(Context context) { return prefs(context).getFloat("Key.POPUP_DIM_AMOUNT", -1f); }
}
