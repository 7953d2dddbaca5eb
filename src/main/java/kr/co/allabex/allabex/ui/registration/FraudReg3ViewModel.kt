/*
 * Extends the image-attachment view model with the fraud report being edited. submitAttachments
 * copies the current images and the selected positions into that report, then fires uploadAlert.
 */
package kr.co.allabex.allabex.ui.registration

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.data.model.FraudRegModel
import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.ui.attachImage.AttachImageViewModel
import kr.co.allabex.allabex.utils.Event

class FraudReg3ViewModel(
    val fraudRegRpository: FraudRegRepository
) : AttachImageViewModel() {

    var fraudRegModel: FraudRegModel? = null
    var modify: Boolean = false

    val uploadAlert = MutableLiveData<Event<Boolean>>()

    val fileAlertText = MutableLiveData<String>()

    val errorEvent = MutableLiveData<Event<*>>()

    /**
     * The lists are appended to, not replaced, so calling this twice adds the same items twice. If
     * fraudRegModel is null, nothing is stored, but uploadAlert still fires.
     */
    fun submitAttachments() {
        if (fraudRegModel?.attachedItemList == null) {
            fraudRegModel?.attachedItemList = ArrayList()
        }
        items.value?.forEach { item ->
            fraudRegModel?.attachedItemList?.add(item)
        }

        if (fraudRegModel?.deleteUidList == null) {
            fraudRegModel?.deleteUidList = ArrayList()
        }

        fraudRegModel?.deleteUidList?.addAll(selectedPositions)

        // postValue makes this call safe from any thread, but observers receive the value only on
        // a later main-thread pass.
        uploadAlert.postValue(Event(true))
    }
}
