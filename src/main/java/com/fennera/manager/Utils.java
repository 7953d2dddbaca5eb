package com.fennera.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import java.util.Random;
import org.json.JSONArray;
import org.json.JSONException;

public final class Utils {
    public static int convertDpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static boolean isConnectNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** baconData is the stored JSON array of bacon URL sets; anything else counts as none. */
    public static int getBaconCount(String baconData) {
        try {
            return TextUtils.isEmpty(baconData) ? 0 : new JSONArray(baconData).length();
        } catch (JSONException e) {
            return 0;
        }
    }

    /** One bacon entry, picked at random, as JSON text; "" when there is none. */
    public static String getRandomBacon(String baconData) {
        int count = getBaconCount(baconData);
        if (count == 0) return "";
        try {
            return new JSONArray(baconData).getJSONObject(new Random().nextInt(count)).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /** The ad server's impression counter is a service the app can't reach: the impression is only logged. */
    public static void sendAdImpression(Context context, String url, String increaseViewKey, String target, int count) {
        LogPrint.d("impression " + url + " key=" + increaseViewKey + " target=" + target + " x" + count);
    }

    /**
     * Opens url in a browser (for bacon, in the default one, which takes the direct link) and
     * returns the package that opened it, or null.
     */
    public static String getBrowserPackageName(Context context, String url, boolean isBacon) {
        if (TextUtils.isEmpty(url)) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String packageName = info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
        if (!isBacon && packageName != null && !"android".equals(packageName)) intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogPrint.d("no browser for " + url);
            return null;
        }
        return packageName;
    }

    /** Pins a home-screen shortcut named siteName that opens link, then opens link. */
    public static void makeShortCutAndShow(Context context, String siteName, String img, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ShortcutManagerCompat.requestPinShortcut(context, new ShortcutInfoCompat.Builder(context, "bacon_" + siteName)
                    .setShortLabel(siteName).setIntent(intent)
                    .setIcon(IconCompat.createWithResource(context, context.getApplicationInfo().icon)).build(), null);
        }
        getBrowserPackageName(context, link, true);
    }
}
