/*
 * Starts the member-out request with the confirm checkbox state and false.
 */
package kr.co.allabex.allabex.ui.my.profile

/**
 * The checkbox is read each time the lambda is invoked, not when it is built.
 */
class MemberOutLambda(private val activity: MemberOutActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.requestMemberOut(activity.binding.confirmCheckBox.isChecked, false)
    }
}
