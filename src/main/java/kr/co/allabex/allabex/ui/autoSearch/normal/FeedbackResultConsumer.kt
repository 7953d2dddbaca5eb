/*
 * Handles a spam-feedback response. A non-null result with a non-empty decodedMsg shows that text
 * as a toast. A null or empty message gets the thank-you toast. A null result shows nothing.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult

class FeedbackResultConsumer(
    private val service: SendSpamFeedbackService
) : Consumer<ApiResult?> {
    override fun accept(t: ApiResult?) {
        if (t != null) {
            val feedbackResponse = t.decodedMsg
            if (feedbackResponse.isNullOrEmpty()) {
                val thankYouToast = ThankYouToastRunnable(service)
                Handler(Looper.getMainLooper()).post(thankYouToast)
            } else {
                Handler(Looper.getMainLooper()).post(Runnable {
                    Toast.makeText(service.context, feedbackResponse, Toast.LENGTH_SHORT).show()
                })
            }
        }
        // Runs for every outcome, including a null result; the toasts were only queued on the main
        // looper, so they run after this call returns.
        service.stopSelf()
    }
}
