/*
 * Calls requestMemberOut on the activity's view model with the confirm checkbox state and true.
 */
package kr.co.allabex.allabex.ui.my.profile

class MemberOutConfirmAction(private val activity: MemberOutActivity) : () -> Unit {

    override operator fun invoke() {
        activity.viewModel.requestMemberOut(activity.binding!!.confirmCheckBox.isChecked, true)
    }

}
