package com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc

import android.content.Context
import com.zenrovel.sdk.cashbutton.core.entity.settings.RewardCPCSetting
import com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc.common.RewardCpcListener
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/**
 * Reward CPC banner served by the ad partner's API. Its ads come from that partner, which this
 * build does not reach: requestAD asks the host for the next banner.
 */
internal class CpcApiDoYouAdView(
    context: Context,
    override val setting: RewardCPCSetting?,
    override var cpcListener: RewardCpcListener?,
) : BannerView(context) {
    override fun requestAD() {
        LogTracer.i { "CpcApiDoYouAdView -> requestAD -> no fill" }
        cpcListener?.requestNextCpc()
    }

    override fun onPause() {}
    override fun onResume() {}
    override fun release() = removeAllViews()
}

/** Reward CPC banner from an external network; like CpcApiDoYouAdView it has no ads in this build. */
internal class CpcExternalApiView(
    context: Context,
    override val setting: RewardCPCSetting?,
    override var cpcListener: RewardCpcListener?,
) : BannerView(context) {
    override fun requestAD() {
        LogTracer.i { "CpcExternalApiView -> requestAD -> no fill" }
        cpcListener?.requestNextCpc()
    }

    override fun onPause() {}
    override fun onResume() {}
    override fun release() = removeAllViews()
}
