/*
 * Handles the result of loading a Pangle rewarded ad for a RewardAdController. On success it
 * stores the ad, ends the session, attaches a PangleRewardListener with the same adInfo and
 * callback, and shows the ad at once. On failure it ends the session and shows a notice dialog.
 */
package kr.co.allabex.allabex.ui.ads

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.utils.DialogHelper
import timber.log.Timber

class PangleRewardLoadListener(
    private val activity: RewardAdController,
    private val adInfo: AdInfo?,
    private val callback: AdLoadCallback?,
) : PAGRewardedAdLoadListener {
    override fun onAdLoaded(ad: PAGRewardedAd) {
        activity.pangleAd = ad
        Timber.d("pangle onRewardVideoCached")
        activity.stopSession()
        if (activity.pangleAd != null) {
            ad.setAdInteractionListener(PangleRewardListener(activity, adInfo, callback))
            ad.show(activity)
        }
    }

    override fun onError(code: Int, message: String) {
        activity.stopSession()
        // Only the first error text is kept, so later errors show the stored message.
        if (activity.loadErrorMessage == null) {
            activity.loadErrorMessage =
                String.format(activity.getString(R.string.ads_init_error), code, message)
        }
        // No dialog is shown if the activity is already finishing.
        if (!activity.isFinishing) {
            DialogHelper.showSingleButtonDialog(
                activity,
                titleRes = R.string.dialog_title_notice,
                mainText = activity.loadErrorMessage ?: "",
                confirmTextRes = R.string.ok,
                callback = NoOpAction,
            )
        }

    }

}
