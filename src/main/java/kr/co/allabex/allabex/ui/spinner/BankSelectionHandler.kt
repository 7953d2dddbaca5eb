/*
 * When the observed selection becomes non-null, returns the chosen bank institution as the
 * "selectedData" extra with RESULT_OK and closes the activity.
 */
package kr.co.allabex.allabex.ui.spinner

import android.app.Activity.RESULT_OK
import android.content.Intent

internal class BankSelectionHandler(private val activity: BankSpinnerActivity) :
    (Int?) -> Unit {
    override fun invoke(number: Int?) {
        // 값이 바뀔때마다 호출
        if (number != null) {
            with(activity) {
                val returnIntent = Intent()
                // The extra is read from selectedPosition, not from the observed number; a null
                // position or list puts a null extra.
                returnIntent.putExtra("selectedData", viewModel.selectedPosition.value
                    ?.let { viewModel.items.value?.get(it)?.second })
                setResult(RESULT_OK, returnIntent)
                finish()
            }

        }
    }
}
