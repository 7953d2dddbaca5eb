// Stands in for the AdPopcorn SSP ad SDK's banner view (ad service, not served): loadAd reports no ad
// (SSPErrorCode.NO_AD) unless a test set AdPopcornSSP.fillForTests; then it shows a grey "Ad" placeholder.
package com.igaworks.ssp.part.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.igaworks.ssp.AdPopcornSSP;
import com.igaworks.ssp.AdSize;
import com.igaworks.ssp.BannerAnimType;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener;
import java.util.HashMap;

/**
 * Only setAdSize and setBannerEventCallbackListener keep their argument; the placement, refresh,
 * timeout, animation and mediation setters ignore theirs, so no placement picks the ad and nothing
 * refreshes, whereas the AdPopcorn SDK uses them to request and refresh banners.
 */
public class AdPopcornSSPBannerAd extends FrameLayout {
    private IBannerEventCallbackListener listener;
    private AdSize adSize = AdSize.BANNER_320x50;
    private boolean displayed;

    public AdPopcornSSPBannerAd(Context context) { super(context); }

    public void setAutoBgColor(boolean auto) {}
    public void setPlacementId(String placementId) {}
    public void setPlacementAppKey(String appKey) {}
    public void setAdSize(AdSize size) { adSize = size; }
    public void setBannerAnimType(BannerAnimType type) {}
    public void setRefreshTime(int seconds) {}
    public void setNetworkScheduleTimeout(int seconds) {}
    public void setMediationExtras(HashMap<String, Object> extras) {}
    public void setBannerEventCallbackListener(IBannerEventCallbackListener l) { listener = l; }

    /** 0: no network has served this banner. */
    public int getCurrentNetwork() { return 0; }
    public boolean isDisplayed() { return displayed; }

    public void loadAd() {
        boolean fill = AdPopcornSSP.fillForTests;
        AdPopcornSSP.post(() -> {
            if (fill) {
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad");
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setBackgroundColor(Color.LTGRAY);
                float d = getResources().getDisplayMetrics().density;
                removeAllViews();
                addView(placeholder, new LayoutParams((int) (adSize.width * d), (int) (adSize.height * d)));
                displayed = true;
                if (listener != null) listener.OnBannerAdReceiveSuccess();
            } else if (listener != null) {
                listener.OnBannerAdReceiveFailed(new SSPErrorCode(SSPErrorCode.NO_AD, "No ad"));
            }
        });
    }

    public void stopAd() { displayed = false; }
}
