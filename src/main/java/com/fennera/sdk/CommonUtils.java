package com.fennera.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.fennera.manager.SpManager;
import com.fennera.manager.Utils;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public final class CommonUtils {
    /** Receives an ad response: client[0].data holds the ads; null is no fill. */
    public interface AdResponse {
        void onResponse(JSONObject body);
    }

    public static boolean isActivityVisible(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    /** "12000" gives "12,000"; text that is not a number is returned as it is. */
    public static String getCommaNumeric(String price) {
        try {
            return new DecimalFormat("#,###").format(Long.parseLong(price.trim()));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static Map<String, String> getDefaultParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("package", context.getPackageName());
        params.put("os", "android");
        params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        params.put("au_id", SpManager.getString(context, "Key.AUID"));
        return params;
    }

    public static String getParameter(String url, String key) {
        String value = TextUtils.isEmpty(url) ? null : Uri.parse(url).getQueryParameter(key);
        return value == null ? "" : value;
    }

    /** Records when an AT ad of siteCode was last shown. */
    public static void setApFrequency(Context context, String siteCode) {
        SpManager.setLong(context, "Key.AP_FREQUENCY_" + siteCode, System.currentTimeMillis());
    }

    /** One bacon set, picked at random from the stored list; "" when none is stored. */
    public static String getBaconAppData(Context context) {
        return Utils.getRandomBacon(SpManager.getString(context, "Key.BACON_URL_LIST_DATA"));
    }

    /** The image's average colour as 0xRRGGBB. */
    public static int setPalette(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0) & 0xFFFFFF;
    }

    /** Set by tests only: the server answers one plain placeholder ad instead of no fill. */
    public static volatile boolean fillForTests = false;

    /** The ad server is a service the app can't reach: every request answers no fill (or the test placeholder), on the main thread. */
    public static void requestAd(Context context, String unitId, Map<String, String> params, boolean isBacon,
                                 int imageSizeLimit, boolean isTest, AdResponse callback) {
        JSONObject body = null;
        if (fillForTests) try {
            body = new JSONObject("{\"client\":[{\"target\":\"\",\"data\":[{\"pcode\":\"placeholder\",\"pnm\":\"Ad\",\"purl\":\"\"}]}]}");
        } catch (org.json.JSONException ignored) {
        }
        JSONObject answer = body;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(answer));
    }

    public static void requestAdData(Context context, String unitId, Map<String, String> params, boolean isBacon,
                                     int imageSizeLimit, boolean isTest, AdResponse callback) {
        requestAd(context, unitId, params, isBacon, imageSizeLimit, isTest, callback);
    }
}
