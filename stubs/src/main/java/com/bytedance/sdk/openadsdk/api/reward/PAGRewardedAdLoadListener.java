// Stands in for the Pangle ads SDK's PAGRewardedAdLoadListener (ad service, not served).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {
    void onAdLoaded(PAGRewardedAd ad);
    void onError(int code, String message);
}
