/*
 * Shows the survey thank-you string as a short toast with the feedback service's context; the
 * feedback consumers post it to the main looper.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import android.widget.Toast
import kr.co.allabex.allabex.R

class ThankYouToastRunnable(private val service: SendSpamFeedbackService) : Runnable {
    private val messageResId = R.string.thankyou_for_survey

    override fun run() {
        Toast.makeText(service.context, messageResId, Toast.LENGTH_SHORT).show()
    }
}
