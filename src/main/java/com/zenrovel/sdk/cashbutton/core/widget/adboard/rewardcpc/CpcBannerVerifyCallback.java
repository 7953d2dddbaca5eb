package com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc;

import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRewardCpcClick;

/** Applies a verified CPC click: the banner is done, the host moves on to the next one. */
public final class CpcBannerVerifyCallback {
    private CpcBannerVerifyCallback() {
    }

    public static void applyClickResult(CpcApiDoYouAdView view, ResRewardCpcClick result) {
        if (view.getCpcListener() != null) view.getCpcListener().requestNextCpc();
    }
}
