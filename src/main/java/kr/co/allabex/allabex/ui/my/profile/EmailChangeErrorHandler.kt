package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import timber.log.Timber

class EmailChangeErrorHandler(
    private val viewModel: EmailChangeViewModel
) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(it: Throwable) {

        // The progress is hidden, as on a response, and the failure is shown as a message.
        viewModel.showProgress(ProgressDialogModel(isShowing = false, isCancelable = false))
        viewModel.showMessageRes(R.string.server_fail)
        Timber.e(it)
    }
}
