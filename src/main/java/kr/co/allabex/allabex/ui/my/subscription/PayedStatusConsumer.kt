/*
 * Rx success callback for purchase registration. A resultCode of 1 posts Event(true) to
 * premiumResult. A null result or any other code posts nothing and leaves the progress state
 * untouched.
 */
package kr.co.allabex.allabex.ui.my.subscription

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class PayedStatusConsumer(private val model: PremiumSubsViewModel): Consumer<ApiResult?>  {
    override fun accept(apiResult5: ApiResult?) {
        if (apiResult5?.resultCode == 1) {
            try {
                model.premiumResult.postValue(Event(true))
            } catch (e: Exception) {
                Timber.e(e)
                model.premiumResult.postValue(Event(false))
            }
        }
    }
}
