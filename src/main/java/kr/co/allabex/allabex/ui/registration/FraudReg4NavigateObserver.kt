/*
 * Routes a navigation event from the fourth registration screen to one of two destinations. In
 * both cases it forwards the modify flag taken from its own arguments.
 */
package kr.co.allabex.allabex.ui.registration

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.utils.Event

class FraudReg4NavigateObserver(private val fragment: FraudReg4Fragment) : (Event<*>) -> Unit {
    override fun invoke(data: Event<*>) {
        (data.getContentIfNotHandled() as? Boolean)?.let {
            if (it) {
                // Go straight to completion when safe call is allowed or the user is not logged in
                if (fragment.viewModel.allowSafeCall.value == true ||
                    fragment.viewModel.tokenRepo.isLoggedIn().not()) {
                    // getBoolean gives false for a missing isModify key, and null comes through
                    // when there are no arguments. Missing notify content sends empty strings for
                    // both messages.
                    fragment.findNavController().navigate(
                        R.id.action_FraudRegFragment4_to_FraudRegFragmentComplete,
                        bundleOf(
                            Pair("isModify", fragment.arguments?.getBoolean("isModify")),
                            Pair("centerMsg", fragment.viewModel.fraudNotifyContent?.centerMsg?:""),
                            Pair("bottomMsg", fragment.viewModel.fraudNotifyContent?.bottomMsg?:"")
                            ))
                } else {
                    // In this branch allowSafeCall is false or null with a logged-in user, and
                    // that value is passed on unchanged.
                    val data = bundleOf(Pair("allowSafeCall", fragment.viewModel.allowSafeCall.value),
                        Pair("isModify", fragment.arguments?.getBoolean("isModify")))
                    fragment.findNavController().navigate(
                        R.id.action_FraudRegFragment4_to_FraudRegFragment5,
                        data
                    )
                }
            }
        }
    }

}
