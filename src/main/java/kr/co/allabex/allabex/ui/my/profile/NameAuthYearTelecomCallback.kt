/*
 * Receives the result of a picker activity and writes it into the view model of NameAuthActivity.
 * When resultType is 0, the selectedData string extra goes into nameText. Any other type stores
 * the raw pos extra in resendCount. Results other than RESULT_OK, a missing intent, or a missing
 * extra change nothing.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

class NameAuthYearTelecomCallback(private val activity: NameAuthActivity, private val resultType: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        var position: Int? = null

        when (resultType) {
            0 -> {
                Timber.d("startForSelectYear, result code : " + result.resultCode)
                if (result.resultCode == RESULT_OK) {
                    result.data?.let {
                        // This branch reads a string extra instead of a position, so position
                        // stays null here.
                        val name: String? = it.getStringExtra("selectedData")
                        name?.let { activity.viewModel.nameText.setValue(name) }
                    }
                }
                return@onActivityResult
            }
            else -> {
                Timber.d("startForSelectTelecom, result code : " + result.resultCode)
                if (result.resultCode == RESULT_OK) {
                    result.data?.let {
                        position = it.getIntExtra("pos", -1)
                    }

                    position?.let {
                        // A value of -1 means the pos extra was missing, so resendCount is left
                        // unchanged.
                        if (it != -1) {
                            activity.viewModel.resendCount.setValue(it)
                        }
                    }
                }
                return@onActivityResult
            }
        }
    }
}
