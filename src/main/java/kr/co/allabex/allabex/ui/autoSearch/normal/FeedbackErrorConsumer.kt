/*
 * Logs a failed spam-feedback request, still posts the thank-you toast to the main looper, and
 * then stops the feedback service.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FeedbackErrorConsumer(
    private val service: SendSpamFeedbackService
) : Consumer<Throwable>{
    override fun accept(t: Throwable) {
        Timber.e(t)
        val thankYouToast = ThankYouToastRunnable(service)
        Handler(Looper.getMainLooper()).post(thankYouToast)
        service.stopSelf()
    }
}
