/*
 * Observes a one-shot Event and, when its content is true, navigates with
 * action_FraudRegFragment2_to_FraudRegFragment3. It passes the view model's userName, regModel and
 * isModify in a bundle.
 */
package kr.co.allabex.allabex.ui.registration

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.utils.Event

class NavigateToFragment3Observer(private val fragment: FraudReg2Fragment) : (Event<*>) -> Unit {

    override fun invoke(event: Event<*>) {
        // The content is cast to Boolean?, so null or false content skips navigation.
        if (event.getContentIfNotHandled() as Boolean? == true) {
            // userName travels under the key "bbsid", and the receiving screen must read it by
            // that key.
            val result = bundleOf(
                "bbsid" to fragment.viewModel.userName,
                "fraudRegData" to fragment.viewModel.regModel,
                "isModify" to fragment.viewModel.isModify,
            )
            fragment.findNavController()
                .navigate(
                    R.id.action_FraudRegFragment2_to_FraudRegFragment3,
                    result
                )
        }
    }

}
