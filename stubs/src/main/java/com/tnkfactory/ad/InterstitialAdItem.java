// Stands in for the TNK Factory ad SDK's InterstitialAdItem (ad service, not served): load reports NO_AD
// unless a test set AdConfiguration.fillForTests; the placeholder ad's show runs shown and closed.
package com.tnkfactory.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAdItem implements AdItem {
    private final String placementId;
    private AdListener listener;

    public InterstitialAdItem(Context context, String placementId) { this.placementId = placementId; }

    public void setListener(AdListener listener) { this.listener = listener; }

    @Override public String getPlacementId() { return placementId; }

    public void load() {
        boolean fill = AdConfiguration.fillForTests;
        post(() -> {
            if (listener == null) return;
            if (fill) listener.onLoad(this);
            else listener.onError(this, AdError.NO_AD);
        });
    }

    @Override public void show() {
        post(() -> {
            if (listener == null) return;
            listener.onShow(this);
            listener.onClose(this, 0);
        });
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
