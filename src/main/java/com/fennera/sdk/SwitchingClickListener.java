/*
 * Runs when the ending popup's ad answer arrives on the main thread, and stores a filled body with
 * its time under the ending cache keys.
 */
package com.fennera.sdk;

import com.fennera.manager.SpManager;
import org.json.JSONArray;
import org.json.JSONObject;

/** Takes the ending popup's ad response: caches a filled one for show(), else reports no fill. */
public final class SwitchingClickListener implements CommonUtils.AdResponse {
    public final EndingDialog dialog;

    public SwitchingClickListener(EndingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject body) {
        JSONArray client = body == null ? null : body.optJSONArray("client");
        // Only client[0].data is checked. A null body, a missing client array or an empty data
        // array counts as unfilled.
        JSONArray data = client == null || client.optJSONObject(0) == null ? null : client.optJSONObject(0).optJSONArray("data");
        boolean filled = data != null && data.length() > 0;
        if (filled) {
            SpManager.setString(dialog.context, "Key.ENDING_CACHE_DATA", body.toString());
            SpManager.setLong(dialog.context, "Key.ENDING_CACHE_DATA_TIME", System.currentTimeMillis());
        }
        // Unlike the interstitial's handler, no flag guards this call, so the listener hears every
        // response, filled or not.
        if (dialog.adListener != null) dialog.adListener.onLoadedAdInfo(filled, filled ? "" : "No fill");
    }
}
