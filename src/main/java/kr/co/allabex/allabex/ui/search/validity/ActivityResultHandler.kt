package kr.co.allabex.allabex.ui.search.validity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kr.co.allabex.allabex.api.model.Institution

/**
 * Takes the bank picked in BankSpinnerActivity; BankInfoUpdater then shows it in the footer. The
 * result is ignored unless it is RESULT_OK and carries the "selectedData" bank the spinner returns.
 */
class ActivityResultHandler(private val activity: AccountValidityActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val bank = result.data?.getParcelableExtra<Institution>("selectedData") ?: return
            activity.viewModel.accountLiveData.postValue(bank)
        }
    }
}
