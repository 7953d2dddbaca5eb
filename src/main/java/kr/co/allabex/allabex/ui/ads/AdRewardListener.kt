/*
 * When the AdMob rewarded ad reports an earned reward, this stores a new AdInfo on the controller,
 * with advalue as title and type as url. Both type2 branches do the same thing.
 */
package kr.co.allabex.allabex.ui.ads

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class AdRewardListener(val activity: RewardAdController, val advalue: String, val type: String, val type2: Int) :OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) { when (type2) {
        0 -> { activity.rewardInfo = AdInfo().apply { title = advalue; url = this@AdRewardListener.type  } }
        else -> { activity.rewardInfo = AdInfo().apply { title = advalue; url = this@AdRewardListener.type  } }
    } }
}
