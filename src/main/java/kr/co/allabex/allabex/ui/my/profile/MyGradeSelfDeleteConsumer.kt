/*
 * Handles the reply to a grade self-delete request. It shows the decoded message if there is one,
 * then reloads the grades when the result code is 1. A null reply only gets logged.
 */
package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import timber.log.Timber

class MyGradeSelfDeleteConsumer(private val viewModel: MyGradeViewModel) : Consumer<ApiResult?> {
    override fun accept(response: ApiResult?) {
        Timber.d("onGradeSelfDelete result : %s", response)
        if (response != null) {
            val msg = response.decodedMsg
            msg?.let { viewModel.showMessage(it) }

            val resultCode = response!!.resultCode
            // Only a code of exactly 1 reloads; a null or any other code leaves the list as it is.
            if (resultCode != null && resultCode == 1) {
                viewModel.loadGrades()
            }
        }
    }
}
