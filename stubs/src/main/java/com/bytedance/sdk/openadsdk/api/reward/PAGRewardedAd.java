// Stands in for the Pangle ads SDK's PAGRewardedAd (ad service, not served): loadAd reports no fill
// (code 20001) unless a test set PAGSdk.fillForTests; the placeholder ad's show runs shown, reward, dismissed (no reward when a test set PAGSdk.closeEarlyForTests).
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGRewardedAd {
    private PAGRewardedAdInteractionListener listener;

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener callback) {
        boolean fill = PAGSdk.fillForTests;
        PAGSdk.post(() -> {
            if (fill) callback.onAdLoaded(new PAGRewardedAd());
            else callback.onError(20001, "no ad");
        });
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        PAGSdk.post(() -> {
            PAGRewardedAdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShowed();
            if (!PAGSdk.closeEarlyForTests) l.onUserEarnedReward(new PAGRewardItem(1, "reward"));
            l.onAdDismissed();
        });
    }
}
