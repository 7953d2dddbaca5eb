package com.fennera.sdk;

import android.content.Context;

/** The page a script ad is loaded into: a plain placeholder box of the ad's size. */
public final class SciptSource {
    /** size is "WIDTH_HEIGHT", e.g. "320_480". */
    public static String getAdHtml(Context context, String script, String size) {
        String[] wh = size.split("_");
        return "<html><body style=\"margin:0\"><div data-ad=\"" + script + "\" style=\"width:" + wh[0]
                + "px;height:" + wh[1] + "px;background:#eeeeee\"></div></body></html>";
    }

    /** parts is the script name split on "_": [type, width, height]. */
    public static String getSizedAdHtml(Context context, String script, String[] parts) {
        return getAdHtml(context, script, parts.length >= 3 ? parts[1] + "_" + parts[2] : "320_480");
    }
}
