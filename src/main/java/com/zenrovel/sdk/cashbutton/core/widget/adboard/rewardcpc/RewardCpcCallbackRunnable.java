package com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc;

import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRewardCpcClick;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRewardExternalCpc;
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess;

/**
 * Applies a CPC verify response to its banner. Both fields are cast by caseId: 0 expects
 * CpcApiDoYouAdView with ResRewardCpcClick, and any other value expects CpcExternalApiView with
 * ResRewardExternalCpc. A mismatch throws ClassCastException when run.
 */
public final class RewardCpcCallbackRunnable implements Runnable {
    public final int caseId;
    public final EnvelopeSuccess response;
    public final BannerView bannerView;

    public RewardCpcCallbackRunnable(BannerView bannerView, EnvelopeSuccess envelopeSuccess, int i) {
        this.caseId = i;
        this.bannerView = bannerView;
        this.response = envelopeSuccess;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        EnvelopeSuccess envelopeSuccess = this.response;
        BannerView bannerView = this.bannerView;
        switch (i) {
            case 0:
                CpcBannerVerifyCallback.applyClickResult((CpcApiDoYouAdView) bannerView, (ResRewardCpcClick) envelopeSuccess);
                return;
            default:
                CpcExternalVerifyCallback.applyExternalResult((CpcExternalApiView) bannerView, (ResRewardExternalCpc) envelopeSuccess);
                return;
        }
    }
}
