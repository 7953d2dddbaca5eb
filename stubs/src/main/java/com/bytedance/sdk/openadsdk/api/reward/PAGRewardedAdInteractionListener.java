// Stands in for the Pangle ads SDK's PAGRewardedAdInteractionListener (ad service, not served).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
    void onAdShowed();
    void onAdClicked();
    void onAdDismissed();
    void onUserEarnedReward(PAGRewardItem item);
    void onUserEarnedRewardFail(int code, String errorMsg);
}
