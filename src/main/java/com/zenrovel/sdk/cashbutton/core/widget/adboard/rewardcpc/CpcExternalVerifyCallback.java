package com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc;

import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRewardExternalCpc;

/** Applies a verified external CPC click: the host moves on to the next banner. */
public final class CpcExternalVerifyCallback {
    private CpcExternalVerifyCallback() {
    }

    public static void applyExternalResult(CpcExternalApiView view, ResRewardExternalCpc result) {
        if (view.getCpcListener() != null) view.getCpcListener().requestNextCpc();
    }
}
