/*
 * Handles the password-change response for PwChangeViewModel: the result is logged, its decoded
 * message is shown when present, and true is posted to memberInfoLoaded, which PwChangeActivity
 * observes to close. A null result is only logged.
 */
package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import timber.log.Timber

class MemberInfoResponseHandler(
    private val viewModel: PwChangeViewModel
) : Consumer<ApiResult> {

    @Throws(Exception::class)
    override fun accept(result: ApiResult?) {

        Timber.d("onMemberInfoResponse result : %s", result)

        result?.let {

            it.decodedMsg?.let {
                viewModel.showMessage(it)
            }

            if (result.resultCode != null && result.resultCode == 1) {
                viewModel.memberInfoLoaded.postValue(true)

            } else {
                viewModel.memberInfoLoaded.postValue(true)
            }
        }
    }

}
