/*
 * Handles a finished email-change response from an RxJava stream for EmailChangeViewModel: the
 * progress dialog is hidden, the result is logged, its decoded message is shown when present, and
 * true is posted to resetEvent. A null result only hides the progress and is logged.
 */
package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import timber.log.Timber

class EmailChangeResponseHandler(
    private val viewModel: EmailChangeViewModel
) : Consumer<ApiResult> {

    @Throws(Exception::class)
    override fun accept(result: ApiResult?) {
        viewModel.showProgress(ProgressDialogModel(isShowing = false, isCancelable = false))
        Timber.d("onChangeEmail result : %s", result)

        result?.let {

            it.decodedMsg?.let {
                viewModel.showMessage(it)
            }

            if (result.resultCode != null && result.resultCode == 1) {
                viewModel.resetEvent.postValue(true)

            } else {
                viewModel.resetEvent.postValue(true)
            }
        }
    }

}
