/*
 * Observes navigation events from the third registration screen. On a true payload it moves to the
 * fourth screen, carrying the registration model and the modify flag.
 */
package kr.co.allabex.allabex.ui.registration

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class FraudReg3NavigateObserver(private val fragment: FraudReg3Fragment) : (Event<*>) -> Unit {
    override fun invoke(data: Event<*>) {
        (data.getContentIfNotHandled() as? Boolean)?.let {
            if (it) {
                Timber.i("complete Observer, data : ${fragment.viewModel.fraudRegModel}")
                val data = bundleOf(Pair("fraudRegData", fragment.viewModel.fraudRegModel),
                    Pair("isModify", fragment.viewModel.modify))
                fragment.findNavController().navigate(
                    R.id.action_FraudRegFragment3_to_FraudRegFragment4,
                    data
                )
            }
        }
    }

}
