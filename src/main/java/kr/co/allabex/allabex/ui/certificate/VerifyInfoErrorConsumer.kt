/*
 * Error handler for the verify-info request: logs the Throwable, clears progress and shows a fixed
 * failure toast. A value that is not a Throwable fails the cast.
 */
package kr.co.allabex.allabex.ui.certificate

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class VerifyInfoErrorConsumer(private val model: CertVerifyViewModel) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val ex = t as Throwable
        model.apply {
            Timber.e(ex)
            resetProgress()
            showToast("확인 정보 요청을 실패했습니다.")
        }
    }
}
