package kr.co.allabex.allabex.ui.message.detail

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** 에러 콜백 (진행 상태 해제 후 에러 로그) */
class MsgDetailLoadErrorConsumer(private val viewModel: MsgDetailViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Only progress is reset here; loading and finishEvent are left as they are.
        viewModel.resetProgress()
        Timber.e(e)
    }
}
