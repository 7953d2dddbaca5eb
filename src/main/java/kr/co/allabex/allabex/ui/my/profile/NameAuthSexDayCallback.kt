/*
 * Receives the result of a picker activity and writes the picked position into the view model of
 * NameAuthActivity. The resultType given at construction chooses the branch: 0 stores the raw
 * position in attemptCount, and any other value stores it in birthText as a two-digit, one-based
 * string. A result other than RESULT_OK, a missing intent or a missing pos extra changes nothing.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

class NameAuthSexDayCallback(activity: NameAuthActivity, private val resultType: Int) : ActivityResultCallback<ActivityResult> {
    private val activity: NameAuthActivity

    init {
        this.activity = activity
    }

    override fun onActivityResult(result: ActivityResult) {
        // Stays null unless an OK result carries data; -1 is the default returned when the pos
        // extra is absent.
        var position: Int? = null

        when (resultType) {
            0 -> {
                Timber.d("startForSelectSex, result code : " + result.resultCode)
                if (result.resultCode == RESULT_OK) {
                    result.data?.let {
                        position = it.getIntExtra("pos", -1)
                    }

                    position?.let {
                        if (it != -1) {
                            activity.viewModel.attemptCount.setValue(it)
                        }
                    }
                }
                return
            }
            else -> {
                Timber.d("startForSelectDay, result code : " + result.resultCode)
                if (result.resultCode == RESULT_OK) {
                    result.data?.let {
                        position = it.getIntExtra("pos", -1)
                    }

                    position?.let {
                        if (it != -1) {
                            // The index is zero-based, so position 0 becomes "01" and position 30
                            // becomes "31".
                            activity.viewModel.birthText
                                .setValue(String.format("%02d", it + 1))
                        }
                    }
                }
                return
            }
        }
    }
}
