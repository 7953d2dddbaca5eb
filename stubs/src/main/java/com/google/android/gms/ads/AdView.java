// Stands in for Google Mobile Ads' AdView (ad service, not served): a plain view. loadAd reports no fill
// to the listener, or, when a test set MobileAds.fillForTests, shows a grey "Ad" placeholder and reports
// loaded and an impression.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize size) { adSize = size; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }

    public void loadAd(AdRequest request) {
        boolean fill = MobileAds.fillForTests;
        MobileAds.post(() -> {
            if (fill) {
                setText("Ad");
                setBackgroundColor(Color.LTGRAY);
                if (adSize != null) setMinHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
            }
            if (adListener == null) return;
            if (fill) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            } else {
                adListener.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public void destroy() { adListener = null; }
}
