package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult6

class SignUpResponseConsumer2(
    private val viewModel: SignUpViewModel,
) : Consumer<ApiResult6> {

    /**
     * All handling is done by onSignUpResponse; this only adapts the callback.
     */
    override fun accept(result: ApiResult6) {
        viewModel.onSignUpResponse(result)
    }
}
