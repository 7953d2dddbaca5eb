/*
 * Rx success handler for a detail request. It clears progress, shows any decoded server message,
 * and sets the view model's postSuccess flag when the result code is 1.
 */
package kr.co.allabex.allabex.ui.message.detail

import io.reactivex.rxjava3.functions.Consumer

import kr.co.allabex.allabex.api.model.ApiResult

import timber.log.Timber

class DetailSuccessConsumer(private val viewModel: MsgDetailViewModel) : Consumer<Any?> {
    override fun accept(apiResult: Any?) {
        // A null result is allowed; every later step reads it through safe calls and is skipped.
        val response = apiResult as ApiResult?
        viewModel.resetProgress()

        response?.decodedMsg?.let(viewModel::showMessage)

        try {
            if (response?.resultCode == 1) {
                // postValue lets the flag be set from a non-main thread, and observers receive
                // only the latest posted value.
                viewModel.postSuccess.postValue(true)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
