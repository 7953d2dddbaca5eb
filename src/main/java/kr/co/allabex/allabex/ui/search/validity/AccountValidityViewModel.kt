/*
 * Holds the state of the account validity screen and runs the validity request.
 * checkAccountValidity shows a non-cancelable progress dialog and sends the selected bank code
 * with the user name and phone number. On success it hides the progress and posts the decoded
 * message as a one-shot Event for the activity's alert dialog. On error it hides the progress and
 * logs the error.
 */
package kr.co.allabex.allabex.ui.search.validity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.api.model.Bank
import kr.co.allabex.allabex.api.model.Institution
import kr.co.allabex.allabex.api.model.PremiumDialogInfo
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class AccountValidityViewModel(
    val fraudRegRepository: FraudRegRepository,
    private val fraudSearchRepository: FraudSearchRepository,
    val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * The currently selected institution. A null value means no bank is chosen.
     */
    val accountLiveData = MutableLiveData<Institution>()
    val bankListSource: LiveData<List<Bank>>
    val bankListLiveData: MutableLiveData<List<Bank>>

    val showAlertDialog = MutableLiveData<Event<String>>()
    var isPremiumUser: Boolean = false
    var dialogInfo: PremiumDialogInfo? = null

    init {
        // bankListSource is the same object as bankListLiveData, exposed as read-only LiveData.
        bankListLiveData = MutableLiveData<List<Bank>>()
        bankListSource = bankListLiveData
    }

    fun checkAccountValidity(userName: String, phoneNumber: String) {
        showProgress(ProgressDialogModel(isCancelable = false))
        // Is null when no institution is selected, and is passed on unchanged in that case.
        val bankCode = accountLiveData.value?.bankCode
        val source = fraudSearchRepository.fetchAccountValidity(bankCode, userName, phoneNumber)
        source.subscribe(
                { result ->
                    resetProgress()
                    if (result != null) {
                        val decodedMessage = result.decodedMsg
                        // A null code or any code except -1 shows the message. For example, code 0
                        // shows it and code -1 shows nothing. No dialog appears when the message
                        // is null.
                        if (result.resultCode == null || result.resultCode != -1) {
                            if (decodedMessage != null) {
                                showAlertDialog.postValue(
                                    Event(
                                        decodedMessage
                                    )
                                )
                            }
                        }
                    }
                }, { throwable: Throwable ->
                    resetProgress()
                    // Errors only close the progress dialog and are logged, with no alert shown to
                    // the user.
                    Timber.e(throwable)
                }
        )
    }
}
