/*
 * Ad callback that, once an ad is ready, opens FraudUrlDetailActivity and passes the view model's
 * selectedCode as the "uid" extra.
 */
package kr.co.allabex.allabex.ui.search.fraudAllList

import android.content.Intent
import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.ads.AdLoadCallback
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudUrlDetailActivity

class FraudUrlOpener internal constructor(val activity: FraudAllListActivity) : AdLoadCallback {
    override fun onAdReady(info: AdInfo?) {
        val intent = Intent(activity, FraudUrlDetailActivity::class.java).apply {
            putExtra("uid", activity.viewModel.selectedCode)
        }
        activity.startActivity(intent)
    }

}
