/*
 * Forwards a sign-up member-check result straight to the view model's onSignUpResponse and adds no
 * handling of its own.
 */
package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.MemberCheckResult

class SignUpResponseConsumer2(
    private val viewModel: SignUpViewModel,
) : Consumer<MemberCheckResult> {

    override fun accept(result: MemberCheckResult) {
        viewModel.onSignUpResponse(result)
    }
}
