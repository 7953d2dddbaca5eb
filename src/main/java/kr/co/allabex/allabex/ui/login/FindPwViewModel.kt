/*
 * Sends a password-lookup request through UserRepository and turns the reply into a temporary
 * password that the screen can show. requestFindPw shows a non-cancelable progress dialog,
 * subscribes to fetchMemberFindPw and clears that progress on both success and error. A reply with
 * resultCode 1 and non-empty content is decoded, parsed as a JSON array of FindPwContent, and the
 * first element's msg is posted to tempPasswordData.
 */
package kr.co.allabex.allabex.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.FindPwContent
import kr.co.allabex.allabex.api.model.InquiryRequest
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import timber.log.Timber

class FindPwViewModel(val userRepository: UserRepository) : BaseViewModel() {
    val gson: Gson = Gson()

    val popDismiss = MutableLiveData<Any>()

    /**
     * This is the writable backing field; postValue is used so it can be set from whatever thread
     * the subscription runs on.
     */
    val tempPasswordData = MutableLiveData<String>()
    val tempPassword: LiveData<String> = tempPasswordData

    fun requestFindPw(type: String, email: String?, name: String?, phone: String?) {
        showProgress(ProgressDialogModel(isCancelable = false))
        userRepository.fetchMemberFindPw(InquiryRequest(type, email, name, phone))
            .subscribe({ data ->
                resetProgress()
                // Any decodedMsg is shown as a message, whatever the result code is.
                if (data != null) {
                    data.decodedMsg?.let {
                        showMessage(it)
                    }
                    data.resultCode?.let {
                        if (it == 1) {
                            data.content?.let {
                                if (it.isNotEmpty()) {
                                    try {
                                        // Only element 0 is read. An empty array throws an index
                                        // exception, which is caught below together with any
                                        // decode or parse failure.
                                        val content = gson.fromJson(ApiUtils.decodeArticle(data.content, "onMemberFindPw"), Array<FindPwContent>::class.java)[0]
                                        content.msg?.let { m ->
                                            if (m.isNotEmpty()) {
                                                tempPasswordData.postValue(content.msg)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // On failure, nothing is posted, so no password dialog
                                        // appears.
                                        Timber.e(e)
                                    }
                                }
                            }
                        }
                    }
                }
            }, { t ->
                Timber.e(t)
                // The error path also resets progress, so the blocking dialog does not stay open.
                resetProgress()
            })
    }
}
