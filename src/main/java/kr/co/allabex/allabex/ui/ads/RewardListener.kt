/*
 * When the AdMob rewarded ad reports an earned reward, this sets the controller's rewardEarned
 * flag to true. Type 0 and every other type act alike.
 */
package kr.co.allabex.allabex.ui.ads

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class RewardListener(val activity: RewardAdController, val type: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) { when (type) {
        0 -> { /* 보상에 필요한 작업 */ activity.rewardEarned = true }
        else -> { /* 보상에 필요한 작업 */ activity.rewardEarned = true }
    } }
}
