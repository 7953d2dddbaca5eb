/*
 * Stores a yes/no radio answer for one checklist row into the view model's mFraudItems list, at
 * the row position fixed when the listener was built; checked ids other than radio_yes and
 * radio_no are ignored.
 */
package kr.co.allabex.allabex.ui.verification

import android.widget.RadioGroup
import kr.co.allabex.allabex.R
import timber.log.Timber

class FraudCheckListener(
    private val mViewModel: FraudVerifyViewModel,
    private val mPosition: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val list = mViewModel.mFraudItems
        when (checkedId) {
            R.id.radio_yes -> {
                try {
                    // Any failure, such as a position beyond the size of mFraudItems, is only
                    // logged, so a tap on a row with no matching item changes nothing.
                    list.get(mPosition).checkedYes = true
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            R.id.radio_no -> {
                try {
                    list.get(mPosition).checkedYes = false
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
