/*
 * Base ViewModel giving screens shared channels for progress dialogs, messages and toasts. Every
 * setter uses postValue, so it may be called from any thread; observers get the value later on the
 * main thread, and only the latest is kept if several arrive first.
 */
package kr.co.allabex.allabex.ui.base

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.utils.Event

open class BaseViewModel : ViewModel() {

    private val gson = Gson()

    val messageLiveData = MutableLiveData<Event<*>>()
    val progressDialog = MutableLiveData<ProgressDialogModel>()
    val progressDismissal = MutableLiveData<ProgressDialogModel>()

    val errorMessages = MutableLiveData<Event<*>>()
    val toastMessages = MutableLiveData<Event<*>>()
    val boolResult = MutableLiveData<Event<Boolean>>()

    /**
     * Null is the value ProgressDialogHandler and ProgressCancelHandler treat as a dismissal.
     */
    fun resetProgress() {
        showProgress(null)
        postCancelProgress(null)
    }

    fun postCancelProgress(model: ProgressDialogModel?) {
        progressDismissal.postValue(model)
    }


    fun showToast(message: String) {
        if(message.isNotEmpty())
            toastMessages.postValue(Event(message))
    }

    fun showProgress(model: ProgressDialogModel?) {
        progressDialog.postValue(model)
    }

    fun showProgressDialog(model: ProgressDialogModel?) = showProgress(model)

    /**
     * A resource id of 0 is dropped here, as are null or empty strings in showMessage, so
     * messageLiveData carries either an Int or a non-empty String.
     */
    fun showMessageRes(@StringRes msgRes: Int) {
        if(msgRes != 0)   messageLiveData.postValue(Event(msgRes))
    }

    fun showMessage(message: String?) {
        message?.let {
            if (message.isNotEmpty()) messageLiveData.postValue(Event(message))
        }
    }

}
