/*
 * Error handler for the verify request: logs the Throwable, clears progress and shows the same
 * failure text that CertVerifyCompleteConsumer uses for parse errors.
 */
package kr.co.allabex.allabex.ui.certificate

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class VerifyRequestErrorConsumer(private val model: CertVerifyViewModel) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val ex = t as Throwable

        model.apply {
            Timber.e(ex)
            resetProgress()
            showToast("확인 요청을 실패했습니다.")
        }
    }
}
