/*
 * Maps the sex radio buttons of the second registration screen onto the view model's stepIndex:
 * man gives 1, woman gives 0 and unknown gives -1.
 */
package kr.co.allabex.allabex.ui.registration

import android.widget.RadioGroup
import kr.co.allabex.allabex.R

class FraudReg2SexCheckListener(private val fragment: FraudReg2Fragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, id: Int) {
        // Any other id leaves stepIndex unchanged.
        when(id) {
            R.id.radio_sex_man -> {
                fragment.viewModel.stepIndex.value = 1
            }
            R.id.radio_sex_woman -> {
                fragment.viewModel.stepIndex.value = 0
            }
            R.id.radio_sex_unknown -> {
                fragment.viewModel.stepIndex.value = -1
            }
        }
    }

}
