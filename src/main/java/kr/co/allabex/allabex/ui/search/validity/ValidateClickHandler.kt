/*
 * Once the ad is ready, runs the validity check. The passwordEdit text is passed as the user name
 * and the accountEdit text as the phone number.
 */
package kr.co.allabex.allabex.ui.search.validity

import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.ads.AdLoadCallback

class ValidateClickHandler(val activity: AccountValidityActivity) : AdLoadCallback {
    override fun onAdReady(adInfo: AdInfo?) {
        activity.viewModel.checkAccountValidity(
            activity.binding.passwordEdit.text.toString(),
            activity.binding.accountEdit.text.toString()
        )
    }
}
