/*
 * Runs when CommonUtils.requestAd delivers the interstitial's answer on the main thread, and
 * shares state with the dialog. The loadedNotified and finished flags on that dialog keep the
 * listener from hearing the same outcome twice.
 */
package com.fennera.sdk;

import com.fennera.manager.SpManager;
import org.json.JSONArray;
import org.json.JSONObject;

/** Takes the interstitial's ad response: caches a filled one for show(), else reports no fill once. */
public final class AdDataCallback implements CommonUtils.AdResponse {
    public final InterstitialDialog dialog;

    public AdDataCallback(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject body) {
        JSONArray client = body == null ? null : body.optJSONArray("client");
        // Only the first client entry is looked at. A null body, a missing client array, a null
        // first element or a missing data array all count as no fill.
        JSONArray data = client == null || client.optJSONObject(0) == null ? null : client.optJSONObject(0).optJSONArray("data");
        if (data != null && data.length() > 0) {
            SpManager.setString(dialog.context, "Key.INTERSTITIAL_CACHE_DATA", body.toString());
            SpManager.setLong(dialog.context, "Key.INTERSTITIAL_CACHE_DATA_TIME", System.currentTimeMillis());
            if (dialog.adListener != null && !dialog.loadedNotified) {
                dialog.loadedNotified = true;
                dialog.adListener.onLoadedAdInfo(true, "");
            }
        } else if (dialog.adListener != null && !dialog.finished) {
            // finished is set before the listener runs, so anything the listener starts already
            // sees the dialog as finished.
            dialog.setFinished(true);
            dialog.adListener.onLoadedAdInfo(false, "No fill");
        }
    }
}
