package com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc.common

import com.zenrovel.sdk.cashbutton.core.widget.adboard.rewardcpc.BannerView

/** Host of a reward CPC banner: sizes and shows it, or asks for the next one. */
internal interface RewardCpcListener {
    fun setSize(width: Int, height: Int)
    fun setShow(show: Boolean)
    fun showBannerPointText(show: Boolean)
    fun onSuccess(banner: BannerView)
    fun requestNextCpc()
}
