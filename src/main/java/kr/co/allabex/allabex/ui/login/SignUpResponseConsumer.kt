package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult6

/**
 * Passes every sign-up response, success or failure, to onSignUpResponse.
 */
class SignUpResponseConsumer(private val viewModel: SignUpViewModel) : Consumer<ApiResult6> {
    override fun accept(t: ApiResult6) {
        viewModel.onSignUpResponse(t)
    }
}
