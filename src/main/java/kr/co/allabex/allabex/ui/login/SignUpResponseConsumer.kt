/*
 * Passes each sign-up reply to SignUpViewModel.onSignUpResponse, which checks its result code.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.MemberCheckResult

class SignUpResponseConsumer(private val viewModel: SignUpViewModel) : Consumer<MemberCheckResult> {
    override fun accept(t: MemberCheckResult) {
        viewModel.onSignUpResponse(t)
    }
}
