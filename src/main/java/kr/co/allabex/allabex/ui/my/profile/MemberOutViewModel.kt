/*
 * Runs the account-withdrawal flow: requestMemberOut checks that a survey answer is selected and
 * the terms are agreed, then either calls withdraw directly or asks the UI for confirmation
 * through confirmRequest. withdraw sends the stored resultCode and the selected answer id to the
 * repository and routes the response into success, reason-error or validation-message events. The
 * resultCode field is state shared between calls: a -4 or -5 response changes it, and the next
 * withdraw call sends the new value.
 */
package kr.co.allabex.allabex.ui.my.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.OutReason
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber
import kotlinx.coroutines.flow.distinctUntilChanged

class MemberOutViewModel(private val userRepository: UserRepository) :
    BaseViewModel() {

    val nickName = userRepository.getNickName().distinctUntilChanged().asLiveData()
    val surveyAnswers = MutableLiveData<ArrayList<OutReason>>()
    val memberOutSuccess = MutableLiveData<Event<Boolean>>()
    val reasonError = MutableLiveData<Event<Any?>>()
    val validationMessage = MutableLiveData<Event<String?>>()
    val confirmRequest = MutableLiveData<Event<Boolean>>()
    var resultCode: Int = 0
    var memberOutMessage: String? = null
    /**
     * Returns the uid of the first checked answer, or null when the list is unset or nothing is
     * checked.
     */
    fun getSelectedAnswerId(): Int? = surveyAnswers.value?.find { it.checked }?.uid

    fun requestMemberOut(hasAgreed: Boolean, hasApiAgreed: Boolean) {

        if (surveyAnswers.value?.any { it.checked } != true) {
            showMessageRes(R.string.warn_member_out_survey)
            return
        }
        // Because the check above guarantees a checked answer exists, this rejects only when that
        // answer's uid is null.
        if (getSelectedAnswerId() == null) {
            showMessageRes(R.string.warn_member_out_survey)
            return
        }
        if (!hasAgreed) {
            showMessageRes(R.string.warn_member_out_not_agreed)
            return
        }

        // Without API agreement, this only posts a confirmation event; withdraw is not called from
        // this branch.
        if (hasApiAgreed) {
            withdraw()
        } else {
            confirmRequest.postValue(Event(true))
        }
    }

    fun withdraw() {

        userRepository.fetchMemberOut(resultCode, getSelectedAnswerId())
            .subscribe({
                // The also block hands the response to handleAuthResult and passes the same object
                // on to let. A null response skips both.
                it?.also {
                    ArticleUtils.ArticleCodec.handleAuthResult(
                        "allabex/app/MemberInfo.php",
                        it,
                        userRepository
                    )
                }?.let {
                    val message = it.decodedMsg
                    when (it.resultCode) {
                        1 -> {
                            userRepository.clearData()
                            memberOutSuccess.postValue(Event(true))
                            if (!message.isNullOrEmpty()) {
                                showMessage(message)
                            }
                        }
                        -4, -5 -> {
                            // For example, -5 stores 2 and -4 stores 1. The stored value becomes
                            // the first argument of the next fetchMemberOut call.
                            resultCode = if (it.resultCode == -5) 2 else 1
                            reasonError.postValue(Event(message))
                        }
                        else -> {
                            if (!message.isNullOrEmpty()) {
                                validationMessage.postValue(Event(message))
                            }
                        }
                    }
                }
            }, {
                // Failures are only logged; no LiveData is posted, so the UI gets no event.
                Timber.e(it)
            })
    }

}
