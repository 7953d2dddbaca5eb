/*
 * Handles the expert sign-up reply. It runs auth handling, shows any decoded message, posts true
 * to navigateToNext on result code 1, and shows server_fail when auth handling returns null.
 * Everything runs synchronously in accept.
 */
package kr.co.allabex.allabex.ui.help.expert

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import timber.log.Timber

class MemberSignUpResponseConsumer(private val viewModel: ExpertRegViewModel) :
    Consumer<ApiResult> {
    override fun accept(w: ApiResult?) {
        Timber.d("onMemberSignUp result : %s", w)

        val output = w?.let { result ->
            ApiUtils.handleAuthResult(
                "allabex/app/MemberExpertSignup.php",
                result,
                viewModel.userRepository
            )
        }
        w?.decodedMsg?.let { msg -> viewModel.showMessage(msg) }
        // A null reply falls into else, so it never triggers navigation.
        when (w?.resultCode) {
            1 -> {
                viewModel.navigateToNext.postValue(true)
            }
            else -> {

            }
        }
        // output is also null for a null reply, so this guard keeps server_fail for replies that
        // exist.
        if (w != null) {
            when (output) {
                null -> viewModel.showMessageRes(R.string.server_fail)
                else -> {

                }
            }
        }
    }

}
