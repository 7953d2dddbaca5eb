package com.fennera.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.fennera.manager.FenneraHttpService;
import com.fennera.manager.LogPrint;
import com.fennera.manager.SpManager;
import com.fennera.manager.Utils;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import org.json.JSONException;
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

    /** The ad server: the fennera.server setting (this machine in tests), else the one the SDK's URLs name. */
    static String server() {
        return System.getProperty("fennera.server", Url.DOMAIN_PROTOCOL + "www.ad-server.example");
    }

    /** Asks the ad server for the unit's ads; callback gets the answer (null when it failed) on the main thread. */
    public static void requestAd(Context context, String unitId, Map<String, String> params, boolean isBacon,
                                 int imageSizeLimit, boolean isTest, AdResponse callback) {
        Handler main = new Handler(Looper.getMainLooper());
        FenneraHttpService.get(context, server() + "/servlet/API/ver2.0/JSON/sNo/" + unitId, params).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onResponse(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject body = null;
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) body = new JSONObject(r.body().string());
                } catch (JSONException e) {
                    LogPrint.d("ad answer is no JSON: " + e);
                } catch (IOException e) {
                    LogPrint.d("ad answer could not be read: " + e);
                }
                JSONObject answer = body;
                main.post(() -> callback.onResponse(answer));
            }
        });
    }

    public static void requestAdData(Context context, String unitId, Map<String, String> params, boolean isBacon,
                                     int imageSizeLimit, boolean isTest, AdResponse callback) {
        requestAd(context, unitId, params, isBacon, imageSizeLimit, isTest, callback);
    }
}
