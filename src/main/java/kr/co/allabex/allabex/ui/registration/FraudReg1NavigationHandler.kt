/*
 * When the Event yields true, packs the view model's bbsId, fraudRegData and isModify into a
 * bundle. It then navigates from the first registration fragment to the second.
 */
package kr.co.allabex.allabex.ui.registration

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.utils.Event

internal class FraudReg1NavigationHandler (
    private val fragment: FraudReg1Fragment
) : Function1<Any?, Unit> {
    override operator fun invoke(input: Any?) {
        val event = input as Event<*>
        val value = event.getContentIfNotHandled() as Boolean?
        if (value != null && value) {
            val viewModel = fragment.viewModel
            // The keys bbsid, fraudRegData and isModify are what the second screen receives.
            // bundleOf stores each value by its runtime type.
            val args = bundleOf(
                "bbsid" to viewModel.bbsId,
                "fraudRegData" to viewModel.fraudRegData,
                "isModify" to viewModel.isModify
            )
            fragment.findNavController().navigate(
                R.id.action_FraudRegFragment1_to_FraudRegFragment2,
                args
            )
        }
    }
}
